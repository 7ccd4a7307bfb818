// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface tm {
    void b(String name, Map params);
}
