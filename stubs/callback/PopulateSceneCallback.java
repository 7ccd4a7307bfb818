// Stand-in for the engine's scene-populated callback: the service and the next step of the start chain.
package callback;

import game.GameCreatedCallback;
import livewallpaper.BaseWallpaperService;

public final class PopulateSceneCallback {
    public final BaseWallpaperService service;
    public final GameCreatedCallback next;

    public PopulateSceneCallback(BaseWallpaperService service, GameCreatedCallback next) {
        this.service = service;
        this.next = next;
    }
}
