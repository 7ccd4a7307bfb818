/*
 * Provider whose d() builds an mo0 from the component's a() result and the shared tu.a options.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements vk1 {
    public final dl1 a;

    public oo0(ly appComponent) {
        this.a = appComponent;
    }

    @Override
    public final Object d() {
        su options = tu.a;
        cv0.X(options);
        return new mo0(((ly) a).a(), options);
    }
}
