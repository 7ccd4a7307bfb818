// Stand-in for the engine's options: the camera and the render settings.
package options;

import device.RenderDevice;
import viewport.SceneContext;

public final class RenderOptions {
    public final SceneContext camera;
    public final RenderDevice renderDevice = new RenderDevice();

    public RenderOptions(SceneContext camera) {
        this.camera = camera;
    }
}
