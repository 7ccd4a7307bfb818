// Compile-only stand-in for a Kotlin stdlib helper.
package qc;

import java.util.List;

public final class n_2 {
    public static List G(Iterable items) {
        return null;
    }
}
