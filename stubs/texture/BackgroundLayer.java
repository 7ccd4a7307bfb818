// Stand-in for the engine's render texture: an offscreen target that begin() binds, saving the framebuffer and viewport it replaces.
package texture;

import android.opengl.GLES20;
import android.opengl.Matrix;

import atlas.TextureAtlas;
import color.RgbaColor;
import gl.GlContext;
import matrix.MatrixStack;
import options.TextureOptions;

public final class BackgroundLayer extends TextureAtlas {
    public int framebufferId;
    public int previousFramebufferId;
    public int previousViewportX;
    public int previousViewportY;
    public int previousViewportWidth;
    public int previousViewportHeight;

    public BackgroundLayer(TextureManager manager, int width, int height) {
        super(manager, width, height, TextureOptions.DEFAULT);
    }

    public void init(GlContext glContext) {
        int[] ids = new int[1];
        // Unlike the engine's render texture, the texture is never attached to this framebuffer
        // nor its status checked, so drawing after begin() need not land in the texture.
        GLES20.glGenFramebuffers(1, ids, 0);
        framebufferId = ids[0];
        load(glContext);
    }

    // Pushes a projection and a model matrix; the caller pops both when it is done.
    public void begin(GlContext glContext, RgbaColor clearColor) {
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        previousViewportX = viewport[0];
        previousViewportY = viewport[1];
        previousViewportWidth = viewport[2];
        previousViewportHeight = viewport[3];
        previousFramebufferId = GlContext.currentFramebuffer;
        GlContext.bindFramebuffer(framebufferId);
        GLES20.glViewport(0, 0, width, height);
        MatrixStack projection = glContext.projectionStack;
        projection.push();
        Matrix.orthoM(projection.values, projection.top, 0, width, 0, height, -1, 1);
        glContext.modelStack.push();
        glContext.modelStack.loadIdentity();
        GLES20.glClearColor(clearColor.red, clearColor.green, clearColor.blue, clearColor.alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
