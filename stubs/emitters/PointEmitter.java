// Stand-in for the engine's point particle emitter.
package emitters;

public final class PointEmitter {
    public float centerX;
    public float centerY;
}
