// Stand-in for the engine's scene-created callback: the service and the next step of the start chain.
package callback;

import livewallpaper.BaseWallpaperService;

public final class CreateSceneCallback {
    public final BaseWallpaperService service;
    public final PopulateSceneCallback next;

    public CreateSceneCallback(BaseWallpaperService service, PopulateSceneCallback next) {
        this.service = service;
        this.next = next;
    }
}
