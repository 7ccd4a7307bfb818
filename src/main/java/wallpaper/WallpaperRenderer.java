/*
 * Connects the GLSurfaceView renderer callbacks to the engine and to the wallpaper service. Frame
 * drawing and surface creation both lock on the GlContext class, so they never overlap. Surface
 * creation resets the cached GL state, turns off depth testing and dithering, then notifies the
 * service. A size change updates the engine viewport, rescales the camera bounds, resets the
 * projection matrix and resizes the service's scrolling wallpaper sprite.
 */
package wallpaper;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.quanedor.jesus.WallpaperService;

import engine.BaseRenderer;

import device.RenderDevice;

import gl.GlContext;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import livewallpaper.BaseWallpaperService;

import log.EngineLog;

import viewport.SceneContext;

public final class WallpaperRenderer implements GLSurfaceView.Renderer {
    public final BaseRenderer engine;
    public final RendererListener listener;
    public final GlContext drawContext;

    public WallpaperRenderer(final app.push.WallpaperRenderer engine, SurfaceConfig config, RendererListener listener) {
        this.engine = engine;
        this.listener = listener;
        this.drawContext = new GlContext();
        // Calling getClass only forces a NullPointerException when the options hold no render
        // device.
        this.engine.options.renderDevice.getClass();
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        synchronized (GlContext.class) {
            try {
                this.engine.onDrawFrame(this.drawContext);
            } catch (InterruptedException e) {
                EngineLog.error("GLThread interrupted!", e);
            }
        }
    }

    @Override
    public final void onSurfaceChanged(final GL10 gl10, final int width, final int height) {
        this.engine.viewportWidth = width;
        this.engine.viewportHeight = height;
        SceneContext sceneContext = this.engine.camera;
        int surfaceHeight = sceneContext.surfaceHeight;
        // Both stored sizes at zero mean no size was recorded yet, so the first call only stores
        // the new size and leaves the view bounds alone.
        if (surfaceHeight == 0 && sceneContext.surfaceWidth == 0) {
            sceneContext.surfaceWidth = width;
            sceneContext.surfaceHeight = height;
        } else {
            int surfaceWidth = sceneContext.surfaceWidth;
            if (surfaceWidth != width || surfaceHeight != height) {
                if (sceneContext.resizeWithSurface) {
                    // Scales the visible area around its center by the change of the surface size.
                    float minX = sceneContext.minX;
                    float maxX = sceneContext.maxX;
                    float centerX = (minX + maxX) * 0.5F;
                    float minY = sceneContext.minY;
                    float maxY = sceneContext.maxY;
                    float centerY = (minY + maxY) * 0.5F;
                    // Example: bounds 0..800 with the surface width shrinking from 800 to 400 give
                    // centerX 400 and halfWidth 800 * 0.5 * 0.5 = 200, so the bounds become
                    // 200..600 and scene units per pixel stay the same.
                    float halfWidth = (maxX - minX) * ((float) width / surfaceWidth) * 0.5F;
                    float halfHeight = (maxY - minY) * ((float) height / surfaceHeight) * 0.5F;
                    sceneContext.minX = centerX - halfWidth;
                    sceneContext.maxX = centerX + halfWidth;
                    sceneContext.minY = centerY - halfHeight;
                    sceneContext.maxY = centerY + halfHeight;
                }
                sceneContext.surfaceWidth = width;
                sceneContext.surfaceHeight = height;
            }
        }
        GLES20.glViewport(0, 0, width, height);
        // Only the top projection matrix is reset to identity; the stack depth is unchanged.
        Matrix.setIdentityM((float[]) this.drawContext.projectionStack.values, this.drawContext.projectionStack.top);
        if (listener != null) {
            WallpaperService service = (WallpaperService) listener;
            EngineLog.debug(service.getClass().getSimpleName() + ".onSurfaceChanged(Width=" + width + ",  Height=" + height + ") @(Thread: '" + Thread.currentThread().getName() + "')");
            try {
                // The sprite is anchored at the camera's top-left corner, read after the rescale
                // above.
                service.touchOffsetX = service.camera.minX;
                service.touchOffsetY = service.camera.minY;
                // The surface width goes into baseHeight and the height into baseWidth; the code
                // below copies them under the same names.
                WallpaperService.baseHeight = width;
                WallpaperService.baseWidth = height;
                if (service.orientation != 1) {
                    service.scrollController.sprite.setPosition(service.touchOffsetX, service.touchOffsetY);
                } else {
                    // In orientation 1 the sprite is shifted right by an offset stored in
                    // preferences, which defaults to 0.
                    service.scrollController.sprite.setPosition(service.touchOffsetX + (float) prefs.PreferenceManager.getInstance().preferences.getInt(app.push.AppConfig.wallpaperImage, 0), service.touchOffsetY);
                }
                float heightScale;
                if (service.orientation == 1) {
                    heightScale = 1.5f;
                } else {
                    heightScale = 1.0f;
                }
                // When the image is taller than wide in orientation 2, only the controller's base
                // sizes are stored and the sprite keeps its old size.
                if (service.scrollController.imageWidth < service.scrollController.imageHeight && service.orientation == 2) {
                    service.scrollController.baseHeight = WallpaperService.baseWidth;
                    service.scrollController.baseWidth = WallpaperService.baseHeight;
                    return;
                }
                // Each size change is followed by updateVertices so the geometry matches; in
                // orientation 1 the width is the stored width times 1.5.
                service.scrollController.sprite.height = WallpaperService.baseWidth;
                service.scrollController.sprite.updateVertices();
                service.scrollController.sprite.width = WallpaperService.baseHeight * heightScale;
                service.scrollController.sprite.updateVertices();
                service.scrollController.baseHeight = WallpaperService.baseWidth;
                service.scrollController.baseWidth = WallpaperService.baseHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onSurfaceCreated(final GL10 gl10, final EGLConfig eglConfig) {
        synchronized (GlContext.class) {
            RenderDevice renderDevice;
            renderDevice = this.engine.options.renderDevice;
            // The cache is reset first, so the flag checks below call glDisable only when the
            // fresh state marks that capability as on.
            this.drawContext.resetState();
            if (this.drawContext.depthTestEnabled) {
                this.drawContext.depthTestEnabled = false;
                // GL_DEPTH_TEST
                GLES20.glDisable(2929);
            }
            this.drawContext.applyDefaults();
            renderDevice.getClass();
            if (this.drawContext.ditherEnabled) {
                this.drawContext.ditherEnabled = false;
                // GL_DITHER
                GLES20.glDisable(3024);
            }
            if (listener != null) {
                ((BaseWallpaperService) listener).onGlSurfaceCreated();
            }
        }
    }
}
