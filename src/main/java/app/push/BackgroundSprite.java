/*
 * A sprite that covers the offscreen layer. Before each draw it gives the scene's ripple shader a
 * time value taken from scene.scale and a center point scaled to 0..1.
 */
package app.push;

import android.opengl.GLES20;

import region.TextureRegion;
import buffers.BufferManager;
import gl.GlContext;
import sprites.Sprite;
import wallpaper.scene.ImageLoader;
import wallpaper.scene.RippleShaderProgram;
import wallpaper.scene.WallpaperScene;
import viewport.SceneContext;

import com.quanedor.jesus.WallpaperService;

public final class BackgroundSprite extends Sprite {
   public final WallpaperService wallpaperService;

   public BackgroundSprite(WallpaperService service, TextureRegion region, BufferManager bufferManager) {
      super(0.0F, 0.0F, region, bufferManager);
      this.wallpaperService = service;
   }

   @Override
   public final void preDraw(GlContext glContext, SceneContext sceneContext) {
      super.preDraw(glContext, sceneContext);
      WallpaperService service = this.wallpaperService;
      WallpaperScene scene = service.scene;
      float scale = scene.scale;
      // Same range guard as WallpaperRenderer, so the uniforms are only set on frames that take
      // the ripple path.
      if (scale >= 0.0F && scale < 100000.0F) {
         int timeLocation = scene.program.timeLocation;
         GLES20.glUniform1f(timeLocation, scale);
         scene = service.scene;
         RippleShaderProgram program = scene.program;
         program.getClass();
         int centerLocation = RippleShaderProgram.centerLocation;
         ImageLoader theme = scene.theme;
         float x = theme.scaleWidth;
         float width = WallpaperService.baseHeight;
         // Divides by the same extents WallpaperRenderer uses for its ortho projection, and y is
         // taken from the other edge: scaleWidth 240 over 480 gives 0.5, and scaleHeight 200 over
         // 800 gives 1 - 0.25 = 0.75.
         float centerX = x / width;
         float y = theme.scaleHeight;
         float height = WallpaperService.baseWidth;
         float centerY = 1.0F - y / height;
         GLES20.glUniform2f(centerLocation, centerX, centerY);
      }
   }
}
