// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import java.util.List;

import app.ads.TextureRegion;
import session.SessionHelper;

public class ServiceContext extends BaseComponent {
    public Object runtime;
    public TextureRegion eventInterceptor;
    public boolean registering;
    public int attempts;

    public Prefs getPrefs() {
        return null;
    }

    public List getPendingTriggers() {
        return null;
    }

    public void processTriggers() {
    }

    public SessionHelper getSessionHelper() {
        return null;
    }

    public void applyEnabled(Boolean enabled, boolean fromUser) {
    }

    public ScreenTracker getScreenTracker() {
        return null;
    }

    public ServiceSettings getConfig() {
        return null;
    }
}
