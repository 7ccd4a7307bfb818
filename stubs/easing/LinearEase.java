// Stand-in for the engine's linear ease.
package easing;

import curves.EaseFunction;

public final class LinearEase implements EaseFunction {
    private static final LinearEase INSTANCE = new LinearEase();

    public static LinearEase getInstance() {
        return INSTANCE;
    }

    @Override
    public float get(float elapsed, float duration) {
        return duration <= 0 ? 1 : elapsed / duration;
    }
}
