// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import android.database.sqlite.SQLiteDatabase;

public class EventHelper extends BaseComponent {
    public EventHelper(MeasurementService service) {
    }

    public void onStart() {
    }

    public void checkReady() {
    }

    public boolean isAvailable() {
        return false;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }
}
