// Stand-in for the ads SDK's AdLoadCallback: the base type of ad load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
}
