// Compile-only stand-in for a Firebase measurement internal.
package com.google.android.gms.internal.measurement;

import java.lang.reflect.Constructor;
import java.util.LinkedList;

import androidx.datastore.preferences.protobuf.h_2;

public final class y4_2 implements xa.m_2 {
    public Object x;

    public static void t(LinkedList subscribers, h_2 event) {
    }

    public y4_2(Object owner, Constructor constructor) {
    }
}
