// Stand-in for the engine's GL matrix stack: 4x4 matrices in one array, top is the offset of the current one.
package matrix;

import android.opengl.Matrix;

public final class MatrixStack {
    public final float[] values = new float[16 * 32];
    public int top;

    public MatrixStack() {
        Matrix.setIdentityM(values, 0);
    }

    public void push() {
        System.arraycopy(values, top, values, top + 16, 16);
        top += 16;
    }

    public void loadIdentity() {
        Matrix.setIdentityM(values, top);
    }
}
