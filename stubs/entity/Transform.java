// Stand-in for the engine's entity transformation: maps a point through a matrix.
package entity;

import android.graphics.Matrix;

public final class Transform {
    public final Matrix matrix = new Matrix();

    public void transform(float[] point) {
        matrix.mapPoints(point);
    }
}
