// Stand-in for the engine's sine in-out ease.
package motion;

import curves.EaseFunction;

public final class EaseCurve implements EaseFunction {
    /**
     * Left null in this stub, whereas the engine's ease creates its shared instance on first
     * request.
     */
    public static EaseCurve instance;

    @Override
    public float get(float elapsed, float duration) {
        float share = duration <= 0 ? 1 : elapsed / duration;
        return (float) (0.5 - 0.5 * Math.cos(Math.PI * share));
    }
}
