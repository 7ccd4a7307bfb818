// Stand-in for the engine's renderer listener: the service the GL renderer reports the surface to.
package wallpaper;

public interface RendererListener {
}
