// Stand-in for the small holder the atlas builder keeps with each tiled source: rows (x), source (y), tiled region (z), columns (w).
package androidx.activity.result;

public final class i_2 {
    public final int x;
    public final Object y;
    public final Object z;
    public final int w;

    public i_2(int x, Object y, Object z, int w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
