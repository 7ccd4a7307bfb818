// Stand-in for the engine's texture options: the texture filter.
package options;

import android.opengl.GLES20;

public final class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions(GLES20.GL_NEAREST);
    public static final TextureOptions SMOOTH = new TextureOptions(GLES20.GL_LINEAR);
    public static final TextureOptions STANDARD = new TextureOptions(GLES20.GL_LINEAR);

    public final int filter;

    private TextureOptions(int filter) {
        this.filter = filter;
    }
}
