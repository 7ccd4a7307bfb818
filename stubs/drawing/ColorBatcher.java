// Stand-in for the engine's colour background: clears the frame with its colour.
package drawing;

import android.opengl.GLES20;

import color.RgbaColor;
import gl.GlContext;
import viewport.SceneContext;

public final class ColorBatcher {
    public final RgbaColor color;

    public ColorBatcher(RgbaColor color) {
        this.color = color;
    }

    public void draw(GlContext glContext, SceneContext sceneContext) {
        GLES20.glClearColor(color.red, color.green, color.blue, color.alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
