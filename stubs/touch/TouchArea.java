// Stand-in for the engine's touch area.
package touch;

import input.PointerEvent;

public interface TouchArea {
    boolean onAreaTouched(PointerEvent event, float x, float y);
}
