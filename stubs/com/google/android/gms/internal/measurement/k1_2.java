// Stand-in for the analytics measurement client: runs event operations and keeps the logged events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class k1_2 {
    public final List<u1> events = Collections.synchronizedList(new ArrayList<>());

    public void f(u1 operation) {
        operation.run();
    }
}
