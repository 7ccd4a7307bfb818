// Compile-only stand-in for a WorkManager/Room internal.
package g7;

import android.content.Context;
import android.database.Cursor;

public final class a_2 {
    public static void i(Context context) {
    }

    /**
     * Gives null here, unlike Room's query helper, which returns the query's cursor.
     */
    public static Cursor I(b2.y_2 db, b2.a0_2 query) {
        return null;
    }
}
