// Stand-in for the engine's live-wallpaper service: builds the engine through the subclass, runs its scene chain and hands the wallpaper's touches and surface to the engine.
package livewallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import atlas.TextureAtlas;
import callback.CreateSceneCallback;
import callback.PopulateSceneCallback;
import engine.BaseRenderer;
import game.GameCreatedCallback;
import shader.BaseShaderProgram;
import wallpaper.RendererListener;

public abstract class BaseWallpaperService extends WallpaperService implements RendererListener {
    public BaseRenderer engine;
    public GLSurfaceView.Renderer renderer;
    public boolean gameCreated;

    // Sets engine and renderer.
    public abstract void onCreateGame();

    public abstract void createResources(CreateSceneCallback callback);

    @Override
    public Engine onCreateEngine() {
        onCreateGame();
        createResources(new CreateSceneCallback(this, new PopulateSceneCallback(this, new GameCreatedCallback(this))));
        return new GameEngine();
    }

    public synchronized void onResume() {
        engine.running = true;
    }

    public synchronized void onPause() {
        engine.running = false;
    }

    public void resumeGame() {
        onResume();
    }

    public void notifyGameCreated() {
        gameCreated = true;
    }

    // A new GL surface has lost the old textures and programs: they load again.
    public void onGlSurfaceCreated() {
        if (gameCreated) {
            for (Object texture : engine.textureManager.textures.toArray()) {
                ((TextureAtlas) texture).requestUpdate();
            }
            for (Object program : engine.shaderManager.programs) {
                ((BaseShaderProgram) program).linked = false;
            }
        }
    }

    public class GameEngine extends Engine {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            engine.onTouchEvent(event);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            renderer.onSurfaceCreated(null, null);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            renderer.onSurfaceChanged(null, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                onResume();
            } else {
                onPause();
            }
        }
    }
}
