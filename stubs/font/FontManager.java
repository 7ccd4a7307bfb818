// Stand-in for the engine's font manager: the loaded fonts.
package font;

import java.util.ArrayList;

public final class FontManager {
    public final ArrayList fonts = new ArrayList();
}
