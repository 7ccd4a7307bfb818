// Stand-in for the engine's GL state: the matrix stacks and the tracked GL switches.
package gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import matrix.MatrixStack;

public final class GlContext {
    public static int currentFramebuffer;

    public final MatrixStack projectionStack = new MatrixStack();
    public final MatrixStack modelStack = new MatrixStack();
    public boolean depthTestEnabled;
    public boolean ditherEnabled;
    private final float[] mvp = new float[16];

    public static void bindFramebuffer(int id) {
        currentFramebuffer = id;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id);
    }

    public float[] getMvpMatrix() {
        Matrix.multiplyMM(mvp, 0, projectionStack.values, projectionStack.top, modelStack.values, modelStack.top);
        return mvp;
    }

    // GL's own start state.
    public void resetState() {
        depthTestEnabled = false;
        ditherEnabled = true;
    }

    // The 2D defaults: alpha blending on.
    public void applyDefaults() {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }
}
