/*
 * Links and binds a GLSL program that draws textured geometry with a fixed ripple center. link
 * binds a_position to attribute 0 and a_textureCoordinates to attribute 3 before the base link,
 * then looks up uniform locations, so it must run before bind. bind disables attribute array 1,
 * then sets the MVP matrix, sampler unit 0 and center (0.5, 0.5), and unbind enables array 1
 * again.
 */
package wallpaper.scene;

import android.opengl.GLES20;

import callbacks.SceneCallback;

import gl.GlContext;

import shader.BaseShaderProgram;

// Shader program with center and time uniforms
public final class RippleShaderProgram extends BaseShaderProgram
{
    /**
     * Static, so all instances share it and the latest link overwrites it; until a link sets it,
     * -1 makes glUniform2f do nothing, since GL ignores location -1.
     */
    public static int centerLocation = -1;

    public int timeLocation;
    public int mvpLocation;
    public int textureLocation;

    @Override
    public final void bind(GlContext glContext, SceneCallback attributes) {
        GLES20.glDisableVertexAttribArray(1);

        super.bind(glContext, attributes);

        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, (glContext.getMvpMatrix()), 0);
        GLES20.glUniform1i(textureLocation, 0);

        GLES20.glUniform2f(centerLocation, 0.5f, 0.5f);
    }

    @Override
    public final void link(GlContext glContext) {
        // Bind shader program attributes to specific locations
        GLES20.glBindAttribLocation(programId, 0, "a_position");
        GLES20.glBindAttribLocation(programId, 3, "a_textureCoordinates");
        super.link(glContext);

        // Retrieve shader uniform variable locations
        mvpLocation = getUniformLocation("u_modelViewProjectionMatrix");
        textureLocation = getUniformLocation("u_texture_0");
        centerLocation = getUniformLocation("center");
        timeLocation = getUniformLocation("time");
    }

    @Override
    public final void unbind() {
        GLES20.glEnableVertexAttribArray(1);
    }

    public RippleShaderProgram(String vertexSource, String fragmentSource) {
        super(vertexSource, fragmentSource);
    }
}
