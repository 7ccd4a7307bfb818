// Stand-in for the engine's entity: a scene-graph node with parent, children, position, scale, rotation, colour, modifiers and update handlers.
package entity;

import animations.Animation;
import app.push.IconDeque;
import color.RgbaColor;
import gl.GlContext;
import scene.Scene;
import updates.UpdateHandler;
import viewport.SceneContext;

import java.util.ArrayList;

public class BaseEntity implements Node, Attachable {
    public static final float[] SCRATCH_COORDINATES = new float[2];

    public Attachable parent;
    public IconDeque children;
    public ArrayList modifiers;
    public ArrayList updateHandlers;
    public float x;
    public float y;
    public float rotation;
    public float baseScale = 1;
    public final RgbaColor color = new RgbaColor(1, 1, 1, 1);
    // Set by the app; the stand-in keeps no cached transform.
    public boolean localTransformDirty;
    public boolean parentTransformDirty;
    public boolean disposed;
    // Read by the engine for its scene only.
    public boolean touchEnabled;
    public boolean updateEnabled;
    public boolean drawEnabled;

    public BaseEntity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScale(float scale) {
        baseScale = scale;
    }

    @Override
    public void setParent(Attachable parent) {
        this.parent = parent;
    }

    public void checkCanAttach(BaseEntity child) {
        if (child.parent != null) {
            throw new IllegalStateException("The entity already has a parent.");
        }
    }

    public void attachChild(BaseEntity child) {
        checkCanAttach(child);
        if (children == null) {
            children = new IconDeque(4);
        }
        children.add(child);
        child.setParent(this);
    }

    public boolean detachChild(Attachable child) {
        if (children == null || !children.remove(child)) {
            return false;
        }
        child.setParent(null);
        return true;
    }

    public void registerModifier(Animation modifier) {
        if (modifiers == null) {
            modifiers = new ArrayList();
        }
        modifiers.add(modifier);
    }

    public void registerUpdateHandler(UpdateHandler handler) {
        if (updateHandlers == null) {
            updateHandlers = new ArrayList();
        }
        updateHandlers.add(handler);
    }

    // Handlers, then modifiers, then children; lists are copied first because callbacks add to them.
    public void onUpdate(float seconds) {
        if (updateHandlers != null) {
            for (Object handler : updateHandlers.toArray()) {
                ((UpdateHandler) handler).onUpdate(seconds);
            }
        }
        if (modifiers != null) {
            for (Object modifier : modifiers.toArray()) {
                ((Animation) modifier).advance(seconds, this);
            }
            modifiers.removeIf(modifier -> ((Animation) modifier).finished);
        }
        if (children != null) {
            for (Object child : children.toArray()) {
                ((BaseEntity) child).onUpdate(seconds);
            }
        }
    }

    public void onDraw(GlContext glContext, SceneContext sceneContext) {
        if (children != null) {
            for (Object child : children.toArray()) {
                ((BaseEntity) child).onDraw(glContext, sceneContext);
            }
        }
    }

    public void onAreaAttached(Scene scene) {
    }

    public void reset() {
        rotation = 0;
        baseScale = 1;
        color.set(RgbaColor.DEFAULT_COLOR);
    }

    // Detaches every child.
    public void cleanUp() {
        if (children != null) {
            for (int i = children.size() - 1; i >= 0; i--) {
                ((Attachable) children.remove(i)).setParent(null);
            }
        }
    }

    public void dispose() {
        disposed = true;
        if (children != null) {
            for (Object child : children.toArray()) {
                ((BaseEntity) child).dispose();
            }
        }
    }

    public final Transform getInverseTransform() {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(baseScale, baseScale);
        matrix.postRotate(rotation);
        matrix.postTranslate(x, y);
        Transform inverse = new Transform();
        matrix.invert(inverse.matrix);
        return inverse;
    }
}
