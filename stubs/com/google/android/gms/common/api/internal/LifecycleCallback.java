// Compile-only stand-in for Play Services' LifecycleCallback.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public void c(Bundle savedState) {
    }

    public void d() {
    }

    public void f() {
    }

    public void g() {
    }
}
