/*
 * Packs many unrelated helpers into one class, and the tag fixed by the constructor decides how
 * the two untyped slots first and second are read. Each method casts those slots to the types its
 * own role stored there, so it must only be called on a holder built for that role. For example,
 * the bitmap key-pool methods need tag 5, the hash cache needs tag 6, the download-model store
 * needs tag 24 and the interstitial methods need tag 25. Methods that touch a shared map or
 * SparseArray lock on the slot holding it, except the work-spec methods, which use first as a
 * separate lock object. toString also switches on tag.
 */
package app.ads;

import a2.j0_2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import b2.a0_2;
import b2.y_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.c50;
import com.google.android.gms.internal.ads.cv0;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.y4_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanedor.wintersnow.R;

import g6.k1_2;

import j.u0_2;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.atomic.AtomicInteger;

import o9.g1_2;

import app.runtime.d1_2;
import app.runtime.e2_2;
import app.runtime.i3_2;
import app.runtime.k0_2;
import app.runtime.l0_2;
import app.runtime.w_2;
import app.runtime.z1_2;

import r0.b2_2;
import r0.d2_2;

import app.ads.b_2;
import app.ads.c_2;
import app.ads.d_2;
import app.ads.i_2;
import app.ads.k_2;
import app.ads.n_2;

/**
 * Implements several callback interfaces at once, but each interface's methods only work for the
 * tag whose constructor filled first and second with matching types; a mismatch shows up as a
 * ClassCastException at the first cast.
 */
public final class TaggedHolder
        implements k3.j_2,
                q5.b_2,
                n6.b_2,
                c0_2,
                r0.t_2,
                qb.b_2 {
    /**
     * Role selector, set once by every constructor and read in this class only by toString.
     */
    public final int tag;
    /**
     * First untyped slot, whose type depends on tag: for example the lock object for the work-spec
     * map, the SparseArray of download models, or the InterstitialAd read by showInterstitial.
     */
    public Object first;
    /**
     * Second untyped slot, paired with first for each tag: for example the Activity for tag 25 or
     * the SparseArray of connection lists for tag 24.
     */
    public Object second;

    /**
     * Tag 25 keeps the activity in second and starts an ad load at once; first is left null here,
     * and showInterstitial only logs while it is null.
     */
    public TaggedHolder(Activity activity) {
        this.tag = 25;
        this.second = activity;
        loadInterstitial();
    }

    /**
     * Kind 19 just keeps the context. Any other kind passes the context to g7.a_2.i, stores its
     * Resources in first, and stores in second the package name owning a known string resource,
     * which getStringResource uses to resolve names.
     */
    public TaggedHolder(Context context, int kind) {
        this.tag = kind;
        switch (kind) {
            case 19:
                this.first = context;
                this.second = null;
                break;
            default:
                g7.a_2.i(context);
                Resources resources = context.getResources();
                this.first = resources;
                this.second = resources.getResourcePackageName(
                        R.string.common_google_play_services_unknown_issue);
                break;
        }
    }

    /**
     * Tag 0: first is the database that getLongValue queries and insertItem writes through, and
     * second is a b_2 built from this holder and that same database.
     */
    public TaggedHolder(WorkDatabase workDatabase) {
        this.tag = 0;
        this.first = workDatabase;
        this.second = new b_2(this, workDatabase, 1);
    }

    /**
     * Tag 23: first maps a type or raw class to the value newInstanceCreator checks, and second is
     * the ab.b_2.a accessor given constructors that are not accessible.
     */
    public TaggedHolder(Map map) {
        this.tag = 23;
        this.second = ab.b_2.a;
        this.first = map;
    }

    /**
     * The order is reversed here: obj2 goes to first and obj to second. Roles such as the z1_2
     * service with its i3_2 trigger, the Handler dispatcher, the rollout ids and the inset
     * listener can only get their slot contents through these two generic constructors.
     */
    public TaggedHolder(Object obj, Object obj2, int kind) {
        this.tag = kind;
        this.first = obj2;
        this.second = obj;
    }

    public TaggedHolder(Object obj, int kind, Object obj2) {
        this.tag = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Tag 11 caches delegate.e() in first for toString; a RemoteException is logged and leaves
     * first null, so toString then returns null.
     */
    public TaggedHolder(k1_2 delegate) {
        this.tag = 11;
        this.second = delegate;
        String value;
        try {
            value = delegate.e();
        } catch (RemoteException e) {
            k6.g_2.e("", e);
            value = null;
        }
        this.first = value;
    }

    public TaggedHolder(androidx.fragment.app.Fragment fragment) {
        this.tag = 8;
        sc.k_2.h(fragment, "fragment");
        this.first = fragment;
    }

    /**
     * Slot setup by kind. Kind 5 builds the key pool and k_2 store used by a, b and removeLast.
     * Kind 6 pairs the a4.i_2 cache read by getOrComputeHash with the pool computeHash borrows
     * from. Kinds 9, 13 and 21 leave both slots null. Kind 20 holds two counters, and kind 24 the
     * model and connection SparseArrays. Any other kind gets a plain lock object plus the
     * insertion-ordered work-spec map.
     */
    public TaggedHolder(int kind) {
        this.tag = kind;
        switch (kind) {
            case 5:
                this.first = new k3.c_2(0);
                this.second = new k_2(5);
                break;
            case 6:
                this.first = new a4.i_2(1000L);
                this.second = b4.d_2.a(10, new h9.c_2(27, this));
                break;
            case 9:
            case 13:
            case 21:
                break;
            case 20:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                break;
            case 24:
                this.first = new SparseArray<>();
                this.second = new SparseArray<>();
                break;
            default:
                this.first = new Object();
                this.second = new LinkedHashMap<>();
                break;
        }
    }

    public TaggedHolder(TextView textView) {
        this.tag = 1;
        this.first = textView;
    }

    /**
     * Tag 22: Collections.synchronizedMap makes each single get or put lock internally, but
     * iterating the map still needs an outside lock on it.
     */
    public TaggedHolder(ea.c_2 owner) {
        this.tag = 22;
        this.second = Collections.synchronizedMap(new HashMap<>());
        this.first = owner;
    }

    /**
     * Borrows a holder from the tag-6 pool, lets key feed its bytes into the holder's digest, and
     * hex-encodes the result. The holder goes back to the pool in finally, even when hashing
     * throws.
     */
    public String computeHash(g3.e_2 key) {
        l3.h_2 temp;
        String sha256;

        q0.c_2 hashHolderCache = (q0.c_2) this.second;
        temp = (l3.h_2) hashHolderCache.k();
        f5.b_2.b(temp);

        try {
            key.b(temp.w);
            byte[] bytes = temp.w.digest();
            // The char buffer is one shared static array, so encoding locks on it; without the
            // lock, two threads could interleave writes into the buffer before the String is
            // taken.
            char[] hashCodes = a4.m_2.b;
            synchronized (hashCodes) {
                // Two hex characters per digest byte
                int i = 0;
                for (int j = 0; j < bytes.length; j++) {
                    int value = bytes[j];
                    // The high nibble is written first: digest byte -85 (0xAB) masks to 171, so
                    // index 171 >>> 4 = 10 is used, then 171 & 15 = 11 for the next slot.
                    hashCodes[i++] = a4.m_2.a[(value & 255) >>> 4];
                    hashCodes[i++] = a4.m_2.a[value & 15];
                }
                // new String copies the buffer while the lock is still held, so later writers
                // cannot change the returned value.
                sha256 = new String(hashCodes);
            }
        } finally {
            hashHolderCache.a(temp);
        }
        return sha256;
    }

    /**
     * Formats a size and config; for example, describe(100, 50, ARGB_8888) gives "[100x50],
     * ARGB_8888". q and j both delegate here, so their output matches.
     */
    public static String describe(int i, int i2, Bitmap.Config config) {
        return "["
                + i
                + "x"
                + i2
                + "], "
                + config;
    }

    /**
     * Work-spec lookup, locked on first like every other access to this map.
     */
    public final boolean hasEntry(i_2 id) {
        synchronized (this.first) {
            return ((Map) this.second).containsKey(id);
        }
    }

    public final String q(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public String j(int i, int i2, Bitmap.Config config) {
        return describe(i, i2, config);
    }

    /**
     * Tag 5 prints a label and then the k_2 store, tag 11 returns the cached delegate string
     * (which may be null), and tag 23 prints the creator map; other tags fall back to
     * Object.toString.
     */
    public String toString() {
        switch (this.tag) {
            case 5:
                StringBuilder sb = new StringBuilder("AttributeStrategy:\n  ");
                sb.append((k_2) this.second);
                return sb.toString();
            case 11:
                return (String) this.first;
            case 23:
                return ((Map) this.first).toString();
            default:
                return super.toString();

        }
    }

    /**
     * Picks how to create instances of the type in typeToken, trying in order: a no-arg
     * constructor of the raw class, then a default collection or map chosen by the interfaces the
     * raw class implements, then an allocator that creates the object without running a
     * constructor. The first two steps return as soon as they succeed.
     */
    public xa.m_2 newInstanceCreator(bb.a_2 typeToken) {

        final Type javaType = typeToken.b;
        final Class rawType = typeToken.a;
        gc.b_2.v(((Map) this.first).get(javaType));
        gc.b_2.v(((Map) this.first).get(rawType));

        y4_2 constructorCreator = null;

        try {
            // Interfaces such as List or Map declare no constructor, so NoSuchMethodException
            // sends them to the defaults below; only that exception is caught.
            Constructor constructor = rawType.getDeclaredConstructor();
            // Constructors that are not accessible go through the accessor in second before y4_2
            // wraps them.
            if (!constructor.isAccessible()) {
                ((ab.b_2) this.second).a(constructor);
            }
            constructorCreator = new y4_2(this, constructor);
        } catch (NoSuchMethodException ignored) {
        }

        if (constructorCreator != null) {
            return constructorCreator;
        }

        xa.m_2 collectionCreator = null;

        if (Collection.class.isAssignableFrom(rawType)) {
            // Order matters: SortedSet and EnumSet are both tested before the general Set branch,
            // because each of them also matches Set.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                collectionCreator = new androidx.datastore.preferences.protobuf.h_2(2);

            } else {
                if (EnumSet.class.isAssignableFrom(rawType)) {
                    // EnumSet needs its element type, so javaType is handed to c_2 instead of
                    // using a fixed default.
                    collectionCreator =
                            new c_2(this, javaType, 23);
                } else if (Set.class.isAssignableFrom(rawType)) {
                    collectionCreator = new c50(2);

                } else if (Queue.class.isAssignableFrom(rawType)) {
                    // Queues that are not Sets get their own default, and any other Collection,
                    // such as List, falls to c50(3).
                    collectionCreator = new androidx.datastore.preferences.protobuf.h_2(3);

                } else {
                    collectionCreator = new c50(3);

                }
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is tested first because it also matches ConcurrentMap and
            // SortedMap below.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                collectionCreator = new androidx.datastore.preferences.protobuf.h_2(4);

            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                collectionCreator = new androidx.datastore.preferences.protobuf.h_2(0);

            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                collectionCreator = new c50(0);

            } else if (javaType instanceof ParameterizedType
                    && !String.class.isAssignableFrom(xa.d_2.e(xa.d_2.a(
                    ((ParameterizedType) javaType).getActualTypeArguments()[0])))) {
                // For example, Map<Integer, String> has a non-String key type and lands here,
                // while Map<String, X> or a raw Map falls through to c50(1).
                collectionCreator = new androidx.datastore.preferences.protobuf.h_2(1);

            } else {
                collectionCreator = new c50(1);
            }
        }

        // Types that are neither collections nor maps and have no no-arg constructor go on to the
        // allocator search below.
        if (collectionCreator != null) {
            return collectionCreator;
        }

        // No usable constructor: allocate instances without calling one
        r4.e_2 allocator = null;

        try {
            // First choice is Unsafe.allocateInstance, reached through the static theUnsafe field;
            // any exception, for example the class being absent, moves on to the next route.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new xa.p_2(allocateInstance, unsafe);
        } catch (Exception unsafeError) {
            try {
                // Second choice is ObjectStreamClass.newInstance with the constructor id of
                // Object, so no constructor of the target class runs.
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                newInstance.setAccessible(true);
                allocator = new xa.q_2(constructorId, newInstance);
            } catch (Exception streamClassError) {
                try {
                    // Third choice is ObjectInputStream.newInstance; if this also throws, ec.a_2
                    // becomes the allocator.
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new xa.r_2(newInstance);
                } catch (Exception inputStreamError) {
                    allocator = new ec.a_2();
                }
            }
        }

        // Ties the allocator to this holder and the requested type; a ka.t_2 is returned even when
        // every reflective route failed.
        ka.t_2 objectConstructor = new ka.t_2();
        objectConstructor.z = this;
        objectConstructor.x = rawType;
        objectConstructor.y = javaType;
        objectConstructor.w = allocator;

        return objectConstructor;
    }

    /**
     * Binds key to parameter 1 and reads column 0 of the first row. It returns null both when no
     * row matches and when long_value is SQL NULL, so callers cannot tell these apart.
     */
    public Long getLongValue(String key) {
        a0_2 statement = a0_2.l("SELECT long_value FROM Preference where `key`=?", 1);
        statement.u(key, 1);
        ((y_2) this.first).b();
        Cursor cursor = g7.a_2.I((y_2) this.first, statement);
        try {
            Long result;
            if (cursor.moveToFirst()) {
                Long value;
                if (cursor.isNull(0)) {
                    value = null;
                } else {
                    value = cursor.getLong(0);
                }

                result = value;
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            statement.m();
        }
    }

    /**
     * Checks the cache under the lock, hashes outside it so a slow digest does not block other
     * lookups, then stores the result under the lock again. Two threads that miss on the same key
     * may both hash it, and d also runs on a hit, with the value just read.
     */
    public final String getOrComputeHash(g3.e_2 key) {

        String hash;
        synchronized (this.first) {
            hash = (String) ((a4.i_2) this.first).a(key);

        }
        if (hash == null) {
            hash = computeHash(key);
        }
        synchronized (this.first) {
            ((a4.i_2) this.first).d(key, hash);
        }
        return hash;
    }

    /**
     * getIdentifier returns 0 for an unknown name, which becomes null here instead of a
     * Resources.NotFoundException from getString.
     */
    public String getStringResource(String key) {
        String packageName = (String) this.second;
        int resourceId = ((Resources) this.first).getIdentifier(key, "string", packageName);
        return resourceId != 0 ? ((Resources) this.first).getString(resourceId) : null;
    }

    /**
     * Stores the model under its w id and replaces any model already there.
     */
    public void putModel(vb.c_2 model) {
        synchronized ((SparseArray) this.first) {
            ((SparseArray) this.first).put(model.w, model);
        }
    }

    /**
     * The try/finally makes j() run whether or not u(item) throws, while n() is reached only after
     * u returns normally.
     */
    public void insertItem(d_2 item) {
        ((y_2) this.first).b();
        ((y_2) this.first).c();
        try {
            ((b2.e_2) this.second).u(item);
            ((y_2) this.first).n();
        } finally {
            ((y_2) this.first).j();
        }
    }

    /**
     * Loads with the application context rather than the activity, reads the ad unit id from
     * R.string.institals, and gives this holder to AdLoadListener.
     */
    public void loadInterstitial() {
        AdRequest adRequest = yb.d_2.j();
        Context context = ((Activity) this.second).getApplicationContext();
        String adUnitId = ((Activity) this.second).getResources().getString(R.string.institals);
        ads.AdLoadListener callback = new ads.AdLoadListener(this);
        InterstitialAd.load(context, adUnitId, adRequest, callback);
    }

    /**
     * With no k3.h_2 in second, a new array of exactly size bytes is returned; otherwise the array
     * comes from the pool's d(size, byte[].class).
     */
    public byte[] allocateBuffer(int size) {
        return this.second == null
                ? new byte[size]
                : (byte[]) ((k3.h_2) this.second).d(size, byte[].class);
    }

    /**
     * Sorts a failed trigger registration into one of three outcomes: re-queue now, retry with a
     * doubling delay, or drop it. When flag w_2.N0 is off, none of this runs: Z() is called, the
     * error is logged and the method returns.
     */
    public void handleRegisterError(Throwable th) {
        ((z1_2) this.second).w();
        ((z1_2) this.second).E = false;
        if (!((z1_2) this.second)
                .s()
                .J(null, w_2.N0)) {
            ((z1_2) this.second).Z();
            ((z1_2) this.second).i().B.b(th, "registerTriggerAsync failed with throwable");
            return;
        }
        // 1: retriable, 2: retry with backoff, 3: drop the URI
        int errorType;
        // When flag w_2.L0 is off, every error is treated as type 2.
        if (((z1_2) this.second)
                .s()
                .J(null, w_2.L0)) {
            z1_2 appMeasurementDynamiteService = (z1_2) this.second;
            String message = th.getMessage();
            appMeasurementDynamiteService.I = false;
            if (message != null) {
                // An IllegalStateException, a message mentioning garbage collection, or a
                // ServiceUnavailableException counts as retriable; I, cleared just above, is set
                // again only when the message mentions Background.
                if ((th instanceof IllegalStateException)
                        || message.contains("garbage collected")
                        || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        appMeasurementDynamiteService.I = true;
                    }
                    errorType = 1;
                } else if (!(th instanceof SecurityException)
                        || message.endsWith("READ_DEVICE_CONFIG")) {
                    // Other errors that are not SecurityExceptions, and SecurityExceptions whose
                    // message ends with READ_DEVICE_CONFIG, take the backoff path, while remaining
                    // SecurityExceptions are dropped. A null message also means backoff.
                    errorType = 2;
                } else {
                    errorType = 3;
                }
            } else {
                errorType = 2;
            }
        } else {
            errorType = 2;
        }
        switch (errorType) {
            // The trigger is re-queued in U() before F is checked, so it stays queued even when no
            // retry gets scheduled.
            case 2:
                ((z1_2) this.second).U().add((i3_2) this.first);
                // F is the next delay in seconds and doubles after each scheduled retry. Starting
                // from 1, the delays run 1, 2, 4, 8, 16, 32; F then becomes 64, exceeds 32, is
                // reset to 1, and only a log line is written.
                if (((z1_2) this.second).F > 32) {
                    ((z1_2) this.second).F = 1;
                    l0_2 appId = k0_2.C(((z1_2) this.second).x().G());
                    l0_2 error = k0_2.C(th.toString());
                    ((z1_2) this.second)
                            .i()
                            .E.a(appId,
                                    error, "registerTriggerAsync failed. May try later. App ID, throwable");
                    return;
                }
                l0_2 delayedAppId = k0_2.C(((z1_2) this.second)
                        .x().G());
                l0_2 delay = k0_2.C(String.valueOf(((z1_2) this.second).F));
                l0_2 delayedError = k0_2.C(th.toString());
                ((z1_2) this.second)
                        .i()
                        .E.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", delayedAppId,
                                delay, delayedError);
                z1_2 service = (z1_2) this.second;
                int delaySeconds = service.F;
                // The e2_2 task is created once per service and reused for every later backoff.
                if (service.G == null) {
                    service.G = new e2_2(service, (d1_2) service.w, 0);
                }
                // Converts the delay to milliseconds; for example, F = 8 schedules b(8000).
                service.G.b(delaySeconds * 1000);
                ((z1_2) this.second).F <<= 1;
                return;
            // Retriable errors re-queue the trigger without scheduling a delayed retry and reset
            // the backoff to 1.
            case 1:
                l0_2 retriableAppId = k0_2.C(((z1_2) this.second).x().G());
                l0_2 retriableError = k0_2.C(th.toString());
                ((z1_2) this.second)
                        .i()
                        .E.a(retriableAppId,
                                retriableError, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
                ((z1_2) this.second).F = 1;
                ((z1_2) this.second).U().add((i3_2) this.first);
                return;
            // A dropped URI is recorded through removeTrigger, and the backoff is reset before Z()
            // runs.
            case 3:
                k0_2 logger = ((z1_2) this.second).i();
                l0_2 droppedAppId = k0_2.C(((z1_2) this.second)
                        .x().G());
                logger.B.a(
                        droppedAppId,
                        th,
                        "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                this.removeTrigger();
                ((z1_2) this.second).F = 1;
                ((z1_2) this.second).Z();
                return;
            default:
        }
    }

    /**
     * Passes result to the h9.c_2 callback on the Handler's thread: code 0 posts an o0.a_2
     * carrying result.a, and any other code posts an f.d_2 carrying that code.
     */
    public void dispatchEvent(o0.g_2 result) {
        Runnable task;
        int code = result.b;
        if (code == 0) {
            h9.c_2 callback = (h9.c_2) this.first;
            task = new o0.a_2(
                    this,
                    callback,
                    result.a,
                    0);
        } else {
            h9.c_2 callback =
                    (h9.c_2) this.first;
            task = new f.d_2(
                    this,
                    callback,
                    code,
                    5,
                    0);
        }
        ((Handler) this.second).post(task);
    }

    /**
     * Collects the matching entries first and removes them after the scan, because removing
     * through the map while iterating its entrySet would break the iterator.
     */
    public List<q2.s_2> removeByWorkSpecId(String workSpecId) {
        sc.k_2.h(workSpecId, "workSpecId");
        synchronized (this.first) {
            LinkedHashMap defsToRemove = new LinkedHashMap();
            Iterator iterator = ((Map) this.second)
                    .entrySet()
                    .iterator();

            while (true) {
                while (true) {
                    Entry entry;
                    // Skips entries whose key's a field differs from workSpecId according to
                    // sc.k_2.b; each match is copied into defsToRemove.
                    do {
                        if (!iterator.hasNext()) {
                            // Iteration over the shared map is finished, so the collected keys can
                            // now be removed from it.
                            iterator = defsToRemove.keySet().iterator();

                            while (iterator.hasNext()) {
                                i_2 it = (i_2) iterator.next();
                                ((Map) this.second).remove(it);
                            }

                            return qc.n_2.G((Iterable) defsToRemove.values());
                        }

                        entry = (Entry) iterator.next();
                    } while (!sc.k_2.b(((i_2) entry.getKey()).a, workSpecId));

                    defsToRemove.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Returns the removed spec, or null if id was not registered.
     */
    public final q2.s_2 removeById(i_2 id) {
        sc.k_2.h(id, "id");
        synchronized (this.first) {
            return (q2.s_2) ((Map) this.second).remove(id);

        }
    }

    /**
     * After show, loadInterstitial starts at once, so another ad is requested for the next call;
     * while first is null, only a log line is written.
     */
    public void showInterstitial() {
        InterstitialAd mInterstitialAd = (InterstitialAd) this.first;
        if (mInterstitialAd != null) {
            mInterstitialAd.show((Activity) this.second);
            loadInterstitial();
        } else {
            Log.i("AdsManager", "mInterstitial is null");
        }
    }

    /** Tag 25: the splash has closed; the interstitial loaded meanwhile is shown. */
    public void onSplashClosed() {
        showInterstitial();
    }

    /**
     * The check and the insert happen under one lock, so concurrent callers for the same id get
     * the same q2.s_2.
     */
    public final q2.s_2 getOrCreate(i_2 id) {
        synchronized (this.first) {
            Map map = (Map) this.second;
            Object value = map.get(id);
            q2.s_2 workSpec;
            if (value == null) {
                workSpec = new q2.s_2(id);
                map.put(id, workSpec);
            } else {
                workSpec = (q2.s_2) value;
            }

            return workSpec;
        }
    }

    /**
     * Reads the SparseArray from u().G(), puts the trigger's x value under its y key, and hands
     * the modified array back through A().
     */
    public final void removeTrigger() {
        SparseArray sparseArray = ((z1_2) this.second)
                .u()
                .G();
        sparseArray.put(((i3_2) this.first).y,
                ((i3_2) this.first).x);
        ((z1_2) this.second)
                .u()
                .A(sparseArray);
    }

    /**
     * Looks up a stored bitmap by width, height and config. A key object is reused from keyPool's
     * queue when one is waiting, otherwise keyPool.x() creates one, and its fields are overwritten
     * before the lookup.
     */
    @Override
    public Bitmap a(int i, int i2, Bitmap.Config config) {
        k3.c_2 keyPool = (k3.c_2) this.first;
        k3.k_2 pooled = (k3.k_2) ((Queue) keyPool.w).poll();
        k3.b_2 key = (k3.b_2) pooled;
        if (pooled == null) {
            key = (k3.b_2) keyPool.x();
        }

        key.b = i;
        key.c = i2;
        key.d = config;
        return (Bitmap) ((k_2) this.second).c(key);
    }

    /**
     * This is a no-op, as are z, c, g, h, m, t, u and l; stored models and connection lists change
     * only through k, putModel, remove, n, s, d, r and e.
     */
    @Override
    public void y(int id, int extractorCount) {
    }

    @Override
    public void z(int id, long position) {
    }

    /**
     * Stores bitmap under a key built from its own width, height and config, obtained from the
     * pool the same way as in a().
     */
    @Override
    public void b(Bitmap bitmap) {
        k3.c_2 keyPool = (k3.c_2) this.first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        k3.k_2 pooled = (k3.k_2) ((Queue) keyPool.w).poll();
        k3.b_2 key = (k3.b_2) pooled;
        if (pooled == null) {
            key = (k3.b_2) keyPool.x();
        }

        key.b = width;
        key.c = height;
        key.d = config;
        ((k_2) this.second).i(key, bitmap);
    }

    @Override
    public int o(Bitmap bitmap) {
        return a4.m_2.c(bitmap);
    }

    @Override
    public void c(int id) {
    }

    /**
     * Clears the models only; the connection lists in second are kept.
     */
    @Override
    public void s() {
        synchronized (this.first) {
            ((SparseArray) this.first).clear();
        }
    }

    @Override
    public Bitmap removeLast() {
        return (Bitmap) ((k_2) this.second).j();
    }

    @Override
    public void g(int id, Exception error) {
    }

    /**
     * A null model is only logged. An existing id is replaced by a remove and a put under one
     * lock, so other readers that take the lock never see the id missing; a new id goes through
     * putModel.
     */
    @Override
    public void k(vb.c_2 model) {
        if (model == null) {
            i7.f_2.e(this, "update but model == null!");
        } else if (w(model.w) != null) {
            synchronized (this.first) {
                ((SparseArray) this.first).remove(model.w);
                ((SparseArray) this.first).put(model.w, model);
            }
        } else {
            putModel(model);
        }

    }

    /**
     * Returns a fresh ArrayList, which is empty when id has no connections, so callers can change
     * it without touching the stored list.
     */
    @Override
    public ArrayList v(int id) {
        ArrayList arrayList = new ArrayList();
        Object list;
        synchronized ((SparseArray) this.second) {
            list = (List) ((SparseArray) this.second).get(id);
        }
        if (list != null) {
            arrayList.addAll((Collection) list);
        }
        return arrayList;
    }

    @Override
    public qb.a_2 f() {
        return new qb.c_2(this);
    }

    @Override
    public vb.c_2 w(int downloadId) {
        synchronized (this.first) {
            return (vb.c_2) ((SparseArray) this.first).get(downloadId);
        }
    }

    /**
     * Creates the list for a download on first use, under the same lock on second that v, r and e
     * take.
     */
    @Override
    public void d(vb.a_2 connection) {
        int downloadId = connection.a;
        synchronized ((SparseArray) this.second) {
            Object list = (List) ((SparseArray) this.second).get(downloadId);
            if (list == null) {
                list = new ArrayList();
                ((SparseArray) this.second).put(downloadId, list);
            }
            ((List) list).add(connection);
        }
    }

    /**
     * Returns true whether or not a model was stored under id.
     */
    @Override
    public boolean remove(int id) {
        synchronized (this.first) {
            ((SparseArray) this.first).remove(id);
            return true;
        }
    }

    @Override
    public void h(int id) {
    }

    @Override
    public void m(int id, String text, long start, long end, int count) {
    }

    @Override
    public void n(int id) {
        remove(id);
    }

    @Override
    public void t(int id, long position) {
    }

    @Override
    public void u(int id, long total, String key, String name) {
    }

    /**
     * Sets d on the first connection whose b equals extractorCount; if none matches, or id has no
     * list, nothing changes.
     */
    @Override
    public void r(int id, int extractorCount, long value) {
        synchronized ((SparseArray) this.second) {
            Object threadStats = (List) ((SparseArray) this.second).get(id);
            if (threadStats != null) {
                Iterator iterator = ((List) threadStats).iterator();

                vb.a_2 stat;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    stat = (vb.a_2) iterator.next();
                } while (stat.b != extractorCount);

                stat.d = value;
            }
        }
    }

    /**
     * Drops all connections stored for id; the model in first is untouched.
     */
    @Override
    public void e(int id) {
        synchronized ((SparseArray) this.second) {
            ((SparseArray) this.second).remove(id);
        }
    }

    @Override
    public void l(int id, long position, Exception error) {
    }

    /**
     * Reads both providers on every call and builds a new p5.f_2 from them, so nothing is cached
     * here.
     */
    @Override
    public Object get() {
        Context testCounters = (Context) ((oc.a_2) this.first).get();
        Object conditionVariable = ((oc.a_2) this.second).get();
        return new p5.f_2(testCounters, (p5.d_2) conditionVariable);

    }

    /**
     * Recomputes the bottom sheet view's padding and margins from the incoming insets. Padding
     * that gets recomputed starts from the initial values in second rather than the view's current
     * padding, so repeated calls do not add insets twice.
     */
    @Override
    public d2_2 i(View view, d2_2 insets) {
        u0_2 listener = (u0_2) this.first;
        j0_2 initial = (j0_2) this.second;
        int addCallback = initial.b;
        int initialPadding = initial.d;
        int handleOnBackProgressed = initial.e;

        b2_2 compat = insets.a;
        k0.f_2 systemBarsInsets = compat.f(7);
        k0.f_2 imeInsets = compat.f(32);
        Object collapsedOffset = (BottomSheetBehavior) listener.x;
        ((BottomSheetBehavior) collapsedOffset).w = systemBarsInsets.b;
        boolean rtl = cv0.i(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingStart = view.getPaddingLeft();
        int paddingEnd = view.getPaddingRight();
        if (((BottomSheetBehavior) collapsedOffset).o) {
            ((BottomSheetBehavior) collapsedOffset).v = insets.a();
            paddingBottom = ((BottomSheetBehavior) collapsedOffset).v + handleOnBackProgressed;
        }

        if (((BottomSheetBehavior) collapsedOffset).p) {
            // RTL swaps which initial value goes on the left. For example, with b = 8, d = 16 and
            // a left inset of 24, left padding is 32 in LTR and 40 in RTL.
            paddingStart = (rtl ? initialPadding : addCallback) + systemBarsInsets.a;
        }

        if (((BottomSheetBehavior) collapsedOffset).q) {
            paddingEnd = (rtl ? addCallback : initialPadding) + systemBarsInsets.c;
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean shouldApplyWindowInsets = false;
        // Margins are written only when they differ, and setLayoutParams runs at most once, so
        // unchanged insets leave the layout params alone.
        if (((BottomSheetBehavior) collapsedOffset).s && marginLayoutParams.leftMargin != systemBarsInsets.a) {
            marginLayoutParams.leftMargin = systemBarsInsets.a;
            shouldApplyWindowInsets = true;
        }

        if (((BottomSheetBehavior) collapsedOffset).t && marginLayoutParams.rightMargin != systemBarsInsets.c) {
            marginLayoutParams.rightMargin = systemBarsInsets.c;
            shouldApplyWindowInsets = true;
        }

        // This branch sets the params itself, which also applies any left or right margin changed
        // above.
        if (((BottomSheetBehavior) collapsedOffset).u && marginLayoutParams.topMargin != systemBarsInsets.b) {
            marginLayoutParams.topMargin = systemBarsInsets.b;
            view.setLayoutParams((ViewGroup.LayoutParams) marginLayoutParams);
        } else if (shouldApplyWindowInsets) {
            view.setLayoutParams((ViewGroup.LayoutParams) marginLayoutParams);
        }

        // Top padding is kept as it is; only left, right and bottom come from the insets.
        view.setPadding(paddingStart, view.getPaddingTop(), paddingEnd, paddingBottom);
        if (listener.w) {
            ((BottomSheetBehavior) collapsedOffset).m = imeInsets.d;
        }

        // H() runs only when the bottom padding or m may have been updated above.
        if (((BottomSheetBehavior) collapsedOffset).o || listener.w) {
            ((BottomSheetBehavior) collapsedOffset).H();
        }

        return insets;
    }

    /**
     * Builds a g1_2 only when both ids are set; otherwise the exception message names each missing
     * id, for example " rolloutId variantId" when both are null.
     */
    public g1_2 buildRollout() {
        String rolloutId = (String) this.first;
        if (rolloutId != null) {
            String variantId = (String) this.second;
            if (variantId != null) {
                return new g1_2(rolloutId, variantId);
            }
        }
        StringBuilder sb = new StringBuilder();
        if ((String) this.first == null) {
            sb.append(" rolloutId");
        }
        if ((String) this.second == null) {
            sb.append(" variantId");
        }
        throw new IllegalStateException(sc.j_2.i("Missing required properties:", sb));
    }

    /**
     * Gets a builder from h() on the n_2 in first, sets receiver under the key held in second, and
     * marks that key true in the builder's z map.
     */
    @Override
    public n_2 p(com.google.android.gms.internal.measurement.n_2 receiver) {
        n_2 builder = ((n_2) this.first).h();
        String targetKey = (String) this.second;
        builder.i(targetKey, receiver);
        ((Map) builder.z).put(targetKey, true);
        return builder;
    }

    // Compile-only: the trigger-registration callback (app.runtime.DispatchTask kind 17) reads these.
    public Object owner;
    public Object trigger;

    public void onRegistered() {
    }

}
