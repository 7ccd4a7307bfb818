// Stand-in for the engine's EGL config chooser; the GL renderer takes it and needs nothing from it.
package wallpaper;

public final class SurfaceConfig {
}
