// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

import client.ClientInfo;

public final class fi0 {
    public static int y;

    public static void m(SQLiteDatabase database, ClientInfo info) {
    }
}
