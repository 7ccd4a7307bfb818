/*
 * Draws each frame either directly or, when water is on and the scene scale is in range, into an
 * offscreen BackgroundLayer. That layer is then drawn full screen by a BackgroundSprite through
 * the ripple shader. The layer and the sprite are built on the first such frame and reused while
 * the scene's textureReady flag stays set. After drawing into the layer, the renderer pops the
 * matrices the layer pushed and restores the previous framebuffer and viewport before drawing the
 * sprite. If a direct draw fails, the wallpaper falls back to "p1".
 */
package app.push;

import android.opengl.GLES20;
import android.opengl.Matrix;

import color.RgbaColor;
import engine.BaseRenderer;
import gl.GlContext;
import matrix.MatrixStack;
import options.RenderOptions;
import region.TextureRegion;
import wallpaper.scene.WallpaperScene;
import texture.BackgroundLayer;
import viewport.SceneContext;

import com.quanedor.jesus.WallpaperService;

import org.andengine.opengl.util.GLMatrixStack.GLMatrixStackUnderflowException;

public final class WallpaperRenderer extends BaseRenderer {
    public BackgroundLayer backgroundLayer;
    public BackgroundSprite backgroundSprite;
    public final WallpaperService service;

    public WallpaperRenderer(WallpaperService service, RenderOptions options, int mode) {
        super(options, mode);
        this.service = service;
    }

    @Override
    public final void onDrawFrame(GlContext glContext) {
        boolean waterEnabled = AppConfig.waterEnabled;
        if (waterEnabled) {
            WallpaperScene scene = service.scene;
            float scale = scene.scale;
            if (scale >= 0.0F && scale < 100000.0F) {
                // Clearing textureReady on the scene makes the next ripple frame build a new layer
                // and sprite, sized to the current camera.
                if (!scene.textureReady) {
                    SceneContext sceneContext = service.camera;
                    BackgroundLayer newLayer = new BackgroundLayer(service.engine.textureManager, sceneContext.width, sceneContext.height);

                    try {
                        // An init failure is only logged; the layer is still stored and used
                        // below.
                        newLayer.init(glContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    this.backgroundLayer = newLayer;
                    // The region spans the whole layer, from 0,0 to its width and height, so the
                    // sprite shows the entire offscreen image.
                    BackgroundSprite sprite = new BackgroundSprite(service, new TextureRegion(newLayer, 0.0F, 0.0F, newLayer.width, newLayer.height), service.engine.bufferManager);
                    WallpaperScene currentScene = service.scene;
                    // The sprite uses the scene's ripple program, whose uniforms
                    // BackgroundSprite.preDraw sets.
                    sprite.shaderProgram = currentScene.program;
                    this.backgroundSprite = sprite;
                    currentScene.textureReady = true;
                }

                try {
                    // begin, given the clear color, starts drawing into the layer; the base
                    // renderer then draws the scene there, and the pops below undo what begin
                    // pushed.
                    this.backgroundLayer.begin(glContext, RgbaColor.CLEAR_COLOR);
                    super.onDrawFrame(glContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                BackgroundLayer layer = this.backgroundLayer;
                layer.getClass();
                // Pop the matrices pushed for the layer and restore its previous framebuffer and viewport
                MatrixStack modelView = glContext.modelStack;
                // Each matrix takes 16 floats, so a pop moves top back by 16. For example, top 16
                // becomes 0 and is allowed, but top 0 would become -16 and throws.
                int modelViewOffset = modelView.top - 16;
                if (modelViewOffset <= -16) {
                    throw new GLMatrixStackUnderflowException();
                }

                modelView.top = modelViewOffset;
                GlContext.bindFramebuffer(layer.previousFramebufferId);
                MatrixStack projection = glContext.projectionStack;
                int projectionOffset = projection.top - 16;
                if (projectionOffset <= -16) {
                    throw new GLMatrixStackUnderflowException();
                }

                projection.top = projectionOffset;
                GLES20.glViewport(layer.previousViewportX, layer.previousViewportY, layer.previousViewportWidth, layer.previousViewportHeight);
                // Draw the layer full screen through the ripple shader
                projection.push();
                projection.loadIdentity();
                float right = WallpaperService.baseHeight;
                float top = WallpaperService.baseWidth;
                // The ortho spans baseHeight by baseWidth, the same extents preDraw divides by, so
                // the sprite fills the screen.
                Matrix.orthoM((float[])projection.values, projection.top, 0.0F, right, 0.0F, top, -1.0F, 1.0F);
                this.backgroundSprite.onDraw(glContext, this.camera);
                int restoredOffset = projection.top - 16;
                if (restoredOffset <= -16) {
                    throw new GLMatrixStackUnderflowException();
                }

                projection.top = restoredOffset;
                // Returning skips the direct draw below, so the scene is drawn only once per
                // frame.
                return;
            }
        }

        try {
            super.onDrawFrame(glContext);
        } catch (Exception e) {
            // Falls back to "p1" and applies it through onCallEffect so later frames draw a known
            // image.
            e.printStackTrace();
            AppConfig.wallpaperImage = "p1";
            service.scene.onCallEffect(AppConfig.wallpaperImage);
        }

    }
}
