/*
 * Flattens a map of collections into one stream of values. The outer iterator w walks the entries
 * of the owner's map z, and the inner iterator y walks the collection of the current entry. y
 * starts as y21.INSTANCE and is replaced each time it runs out. remove() deletes the value from
 * its collection, drops the map entry once that collection is empty, and decrements the owner's
 * counter A.
 */
package com.google.android.gms.internal.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class l11 implements Iterator<Object> {
    public final j11 z;
    public final Iterator w;
    public Collection x;
    public Iterator y;

    public l11(j11 owner) {
        this.z = owner;
        this.w = owner.z.entrySet().iterator();
        x = null;
        // Starting from y21.INSTANCE lets the first b() call move straight to the first map entry.
        y = y21.INSTANCE;
    }

    public final boolean a() {
        return w.hasNext() || y.hasNext();
    }

    public final Object b() {
        if (!y.hasNext()) {
            // Moving to the next entry replaces both x and y, so c() always acts on the collection
            // that the last value came from.
            Map.Entry entry = (Map.Entry) w.next();
            entry.getKey();
            x = (Collection) entry.getValue();
            y = x.iterator();
        }
        return y.next();
    }

    /**
     * This must follow a b() call, since x stays null until then and requireNonNull would throw.
     */
    public final void c() {
        y.remove();
        Objects.requireNonNull(x);
        if (x.isEmpty()) {
            w.remove();
        }
        z.A--;
    }

    @Override public final boolean hasNext() {
        return a();
    }

    @Override
    public final Object next() {
        return b();
    }

    @Override
    public final void remove() {
        c();
    }
}
