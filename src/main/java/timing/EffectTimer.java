package timing;

import wallpaper.scene.WallpaperScene;

/**
 * The auto-change timer's holder: the scene the timer runs on (target), the WallpaperScene it
 * changes (owner) and the timer handler while one is set (handler).
 */
public final class EffectTimer {
    public Object target;
    public WallpaperScene owner;
    /**
     * Object-typed, so users cast; null by default until a handler is set.
     */
    public Object handler;
}
