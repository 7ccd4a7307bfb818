// Stand-in for the engine's render settings (dithering, multisampling); the renderer only looks it up.
package device;

public final class RenderDevice {
}
