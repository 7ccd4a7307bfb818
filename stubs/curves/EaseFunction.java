// Stand-in for the engine's ease function: the share of the change done after elapsed of duration seconds.
package curves;

public interface EaseFunction {
    float get(float elapsed, float duration);
}
