/*
 * Holds one named configuration value with a default and an optional supplier, and resolves it on
 * demand. resolve prefers a caller-supplied value, then falls back to the default, to the cached
 * value on the main thread, or to a fresh supplier read on other threads. A read off the main
 * thread first refreshes the cache of every flag in Flags.ALL. The static refreshLock is shared by
 * all flags, so main-thread reads and cache writes are serialized across the whole set.
 */
package app.runtime;

import com.google.android.gms.internal.ads.ev0;

import java.util.List;

import threads.ThreadUtil;

public final class ConfigFlag {
    /**
     * Shared by every ConfigFlag, so a main-thread read never overlaps a cache write during a
     * refresh.
     */
    public static final Object refreshLock = new Object();
    public final FlagSupplier fallback;
    public final Object defaultValue;
    public final Object lock = new Object();
    public final String name;
    /**
     * Holds the last supplier result from a refresh. It stays null before any refresh, when there
     * is no supplier, or when the supplier threw, and main-thread reads then fall back to
     * defaultValue.
     */
    public volatile Object cachedValue = null;

    public ConfigFlag(String name, Object defaultValue, FlagSupplier fallback) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallback = fallback;
    }

    /**
     * A non-null argument always wins; for example, resolve(5L) returns 5L without consulting the
     * cache or the supplier.
     */
    public final Object resolve(Object value) {
        // Waits for any current holder of the lock before reading.
        synchronized (this.lock) {
        }
        if (value != null) {
            return value;
        }
        if (ev0.e == null) {
            return this.defaultValue;
        }
        synchronized (refreshLock) {
            // The main thread never calls a supplier; it only reads the cache.
            if (ThreadUtil.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // Refreshes the cached value of every flag, then reads this one directly.
        try {
            // A supplier that throws IllegalStateException or SecurityException leaves that flag's
            // cache at null instead of stopping the refresh.
            for (ConfigFlag configFlag : (List<ConfigFlag>) Flags.ALL) {
                if (ThreadUtil.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object refreshed = null;
                try {
                    FlagSupplier supplier = configFlag.fallback;
                    if (supplier != null) {
                        refreshed = supplier.get();
                    }
                } catch (IllegalStateException | SecurityException unused) {
                }
                synchronized (refreshLock) {
                    configFlag.cachedValue = refreshed;
                }
            }
        } catch (SecurityException unused) {
        }
        // After the refresh, this flag's own supplier is called again, and its result is returned
        // instead of cachedValue.
        FlagSupplier supplier = this.fallback;
        if (supplier == null) {
            return this.defaultValue;
        }
        try {
            return supplier.get();
        } catch (SecurityException e) {
            return this.defaultValue;
        } catch (IllegalStateException e2) {
            return this.defaultValue;
        }
    }
}
