// Stand-in for the engine's shader program: compiled and linked on first bind.
package shader;

import android.opengl.GLES20;

import callbacks.SceneCallback;
import gl.GlContext;

public class BaseShaderProgram {
    public final String vertexSource;
    public final String fragmentSource;
    public int programId;
    public boolean linked;

    public BaseShaderProgram(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }

    public void bind(GlContext glContext, SceneCallback attributes) {
        if (!linked) {
            programId = GLES20.glCreateProgram();
            GLES20.glAttachShader(programId, compile(GLES20.GL_VERTEX_SHADER, vertexSource));
            GLES20.glAttachShader(programId, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
            link(glContext);
        }
        GLES20.glUseProgram(programId);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        // This stub checks no compile or link status; the engine's shader program throws when
        // compiling or linking fails.
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void link(GlContext glContext) {
        GLES20.glLinkProgram(programId);
        linked = true;
    }

    public void unbind() {
    }

    public final int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(programId, name);
    }
}
