// Compile-only stand-in for a Firebase measurement internal.
package session;

import app.runtime.BaseComponent;
import app.runtime.Prefs;

public class SessionHelper extends BaseComponent {
    public Prefs getPrefs() {
        return null;
    }
}
