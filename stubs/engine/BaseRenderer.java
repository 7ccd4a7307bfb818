// Stand-in for the engine: managers, camera, scene and runnable queue; an update step, touch delivery and a frame that updates then draws.
package engine;

import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.tasks.RunnableQueue;
import buffers.BufferManager;
import font.FontManager;
import gl.GlContext;
import options.RenderOptions;
import scene.Scene;
import shader.ShaderManager;
import texture.TextureManager;
import viewport.SceneContext;

import java.util.concurrent.locks.ReentrantLock;

public class BaseRenderer {
    public final RenderOptions options;
    public final SceneContext camera;
    public final int framesPerSecond;
    public final TextureManager textureManager = new TextureManager();
    public final FontManager fontManager = new FontManager();
    public final ShaderManager shaderManager = new ShaderManager();
    public final BufferManager bufferManager = new BufferManager();
    public final RunnableQueue runnableQueue = new RunnableQueue();
    public final ReentrantLock renderLock = new ReentrantLock();
    public Scene scene;
    public int viewportWidth;
    public int viewportHeight;
    public boolean running;
    private long lastFrame;

    // framesPerSecond above 0 caps the frame rate.
    public BaseRenderer(RenderOptions options, int framesPerSecond) {
        this.options = options;
        this.camera = options.camera;
        this.framesPerSecond = framesPerSecond;
    }

    // The update step: queued runnables first, then the scene with its entities.
    public void onUpdate(float seconds) {
        runnableQueue.onUpdate(seconds);
        Scene scene = this.scene;
        if (scene != null && scene.updateEnabled) {
            scene.onUpdate(seconds);
        }
    }

    public void onTouchEvent(MotionEvent event) {
        Scene scene = this.scene;
        if (scene != null && scene.touchEnabled && scene.touchListener != null) {
            scene.touchListener.onTouchEvent(event);
        }
    }

    public void onDrawFrame(GlContext glContext) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        if (framesPerSecond > 0 && lastFrame != 0 && now - lastFrame < 1000 / framesPerSecond) {
            Thread.sleep(1000 / framesPerSecond - (now - lastFrame));
            now = SystemClock.uptimeMillis();
        }
        float seconds = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        renderLock.lockInterruptibly();
        try {
            if (running) {
                onUpdate(seconds);
            }
            GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
            Scene scene = this.scene;
            if (scene != null && scene.drawEnabled) {
                scene.onDraw(glContext, camera);
            }
        } finally {
            renderLock.unlock();
        }
    }
}
