// Compile-only stand-in for a Firebase measurement internal.
package com.google.android.gms.measurement.internal;

import app.runtime.AppRuntime;

public class AppMeasurementDynamiteService {
    public AppRuntime w;
}
