/*
 * Root entity of a scene graph. Each frame it may first fill the background in screen-sized
 * coordinates, then it draws its children under a projection built from the view bounds. Each
 * update runs queued runnables before the children update. hitTest maps a point into a touch
 * area's local space and asks the area whether it handled the touch. Both projection passes push a
 * matrix, draw, and pop it again, so the projection stack ends each frame at the depth it started.
 */
package scene;

import android.opengl.Matrix;
import android.util.SparseArray;

import app.push.IconDeque;
import app.tasks.RunnableQueue;

import color.RgbaColor;

import drawing.ColorBatcher;

import entity.BaseEntity;

import gl.GlContext;

import input.PointerEvent;

import matrix.MatrixStack;

import org.andengine.opengl.util.GLMatrixStack.GLMatrixStackUnderflowException;

import touch.TouchArea;

import viewport.SceneContext;

public class Scene extends BaseEntity {
    public final IconDeque bufferPool = new IconDeque(4);
    public final RunnableQueue runnableQueue = new RunnableQueue();
    public final ColorBatcher background = new ColorBatcher(RgbaColor.DEFAULT);
    public final SparseArray childAnchors = new SparseArray();
    public final SparseArray tagMap = new SparseArray();
    public final boolean autoCull = true;
    public boolean backgroundEnabled = true;
    public boolean paused = false;
    public SceneTouchListener touchListener;
    public boolean dirty = false;
    public boolean touchCaptured = false;

    public Scene() {
        super(0.0F, 0.0F);
    }

    /**
     * Returns Boolean.TRUE when the area handles the touch and null otherwise, never FALSE, so
     * callers must test for null. The shared scratch array is overwritten in place.
     */
    public static Boolean hitTest(float f, float f2, TouchArea area, PointerEvent event) {
        BaseEntity areaEntity = (BaseEntity) area;
        // Converts the scene coordinates into the area's local coordinates before testing it.
        float[] LOCAL_COORDINATES = BaseEntity.SCRATCH_COORDINATES;
        LOCAL_COORDINATES[0] = f;
        LOCAL_COORDINATES[1] = f2;
        areaEntity.getInverseTransform().transform(LOCAL_COORDINATES);
        if (area.onAreaTouched(event, LOCAL_COORDINATES[0], LOCAL_COORDINATES[1])) {
            return Boolean.TRUE;
        }
        return null;
    }

    @Override
    public final void onAreaAttached(Scene scene) {
    }

    @Override
    public final void reset() {
        super.reset();
    }

    @Override
    public final void onDraw(GlContext glContext, SceneContext sceneContext) {
        // The background draws in a projection from 0 to the view width and height with y growing
        // downward, whatever minX and minY are. With view bounds 100..900 by 50..530, it spans
        // 0..800 by 0..480.
        if (this.backgroundEnabled) {
            glContext.projectionStack.push();
            float f2 = sceneContext.maxX - sceneContext.minX;
            float f3 = sceneContext.maxY - sceneContext.minY;
            MatrixStack projectionStack = glContext.projectionStack;
            Matrix.orthoM((float[]) projectionStack.values, projectionStack.top, 0.0f, f2, f3, 0.0f, -1.0f, 1.0f);
            MatrixStack modelStack = glContext.modelStack;
            Matrix.setIdentityM((float[]) modelStack.values, modelStack.top);
            this.background.draw(glContext, sceneContext);
            // Pops the projection matrix pushed above.
            int top = projectionStack.top - 16;
            // Each matrix takes 16 floats, so a pop moves top back by 16; a result of -16 or lower
            // throws instead of storing an invalid top.
            if (top <= -16) {
                throw new GLMatrixStackUnderflowException();
            }
            projectionStack.top = top;
        }
        glContext.projectionStack.push();
        float f2 = sceneContext.minX;
        float f3 = sceneContext.maxX;
        float f = sceneContext.maxY;
        float f4 = sceneContext.minY;
        MatrixStack projectionStack = glContext.projectionStack;
        // Bottom is maxY and top is minY, so scene y grows downward and the view bounds map
        // straight onto the viewport; with minX 100 and maxX 900, a point at x 500 lands at the
        // horizontal center.
        Matrix.orthoM((float[]) projectionStack.values, projectionStack.top, f2, f3, f, f4, -1.0f, 1.0f);
        MatrixStack modelStack = glContext.modelStack;
        Matrix.setIdentityM((float[]) modelStack.values, modelStack.top);
        // Children draw with the model matrix reset to identity, so each entity's own transform
        // starts from the scene origin.
        super.onDraw(glContext, sceneContext);
        // Pops the projection matrix pushed above.
        int top = projectionStack.top - 16;
        if (top <= -16) {
            throw new GLMatrixStackUnderflowException();
        }
        projectionStack.top = top;
    }

    @Override
    public final void onUpdate(float f) {
        // Queued runnables run before the entity tree, with the same elapsed time f.
        this.runnableQueue.onUpdate(f);
        super.onUpdate(f);
    }
}
