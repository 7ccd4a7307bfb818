// Stand-in for the engine's game-created callback: the last step of the start chain.
package game;

import livewallpaper.BaseWallpaperService;

public final class GameCreatedCallback {
    public final BaseWallpaperService service;

    public GameCreatedCallback(BaseWallpaperService service) {
        this.service = service;
    }
}
