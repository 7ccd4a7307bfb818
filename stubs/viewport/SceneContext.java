// Stand-in for the engine's camera: the visible scene bounds and the surface size.
package viewport;

public final class SceneContext {
    public float minX;
    public float maxX;
    public float minY;
    public float maxY;
    public final int width;
    public final int height;
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean resizeWithSurface;

    public SceneContext(float x, float y, float width, float height) {
        this.minX = x;
        this.maxX = x + width;
        this.minY = y;
        this.maxY = y + height;
        this.width = (int) width;
        this.height = (int) height;
    }
}
