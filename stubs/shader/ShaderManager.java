// Stand-in for the engine's shader manager: the loaded programs.
package shader;

import java.util.ArrayList;

public final class ShaderManager {
    public final ArrayList programs = new ArrayList();

    public synchronized void loadProgram(BaseShaderProgram program) {
        if (!programs.contains(program)) {
            programs.add(program);
        }
    }
}
