// Stand-in for the engine's sprite: an entity of a given size showing a texture region, with a vertex buffer from the buffer manager.
package sprites;

import buffers.BufferManager;
import entity.BaseEntity;
import gl.GlContext;
import region.TextureRegion;
import shader.BaseShaderProgram;
import vertex.VertexBuffer;
import viewport.SceneContext;

public class Sprite extends BaseEntity {
    public float width;
    public float height;
    public final TextureRegion region;
    public final VertexBuffer vertexBuffer;
    public BaseShaderProgram shaderProgram;

    public Sprite(float x, float y, TextureRegion region, BufferManager bufferManager) {
        this(x, y, region.width, region.height, region, bufferManager);
    }

    public Sprite(float x, float y, float width, float height, TextureRegion region, BufferManager bufferManager) {
        super(x, y);
        this.width = width;
        this.height = height;
        this.region = region;
        this.vertexBuffer = new VertexBuffer(bufferManager);
    }

    public final VertexBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    // The stand-in draws no vertices, so there is nothing to rebuild.
    public final void updateVertices() {
    }

    /**
     * Does nothing here; the engine's sprite writes the colour into its vertex buffer.
     */
    public final void applyColor() {
    }

    public void preDraw(GlContext glContext, SceneContext sceneContext) {
        if (shaderProgram != null) {
            shaderProgram.bind(glContext, null);
        }
    }

    @Override
    public void onDraw(GlContext glContext, SceneContext sceneContext) {
        preDraw(glContext, sceneContext);
        if (shaderProgram != null) {
            shaderProgram.unbind();
        }
        super.onDraw(glContext, sceneContext);
    }

    @Override
    public void dispose() {
        super.dispose();
        vertexBuffer.manager.unload(vertexBuffer);
    }
}
