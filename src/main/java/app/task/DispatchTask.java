/*
 * Packs a job selector and up to three untyped operands into one immutable Runnable, so that work
 * can be posted to a Handler, executor or thread and run later. run() switches on the selector,
 * casts the operands to the types that branch expects, and performs the job: invoking callbacks,
 * loading stored settings, updating a database, sending binder transactions, or replaying
 * lifecycle steps. Branches share no state beyond the final fields set by a constructor. Case 2 is
 * the only branch that creates a further task: it computes a value on the current thread and posts
 * a kind 1 task to a Handler, which later delivers that value to a consumer.
 */
package app.task;

import adrequest.RequestBuilder;
import adrequest.RequestParams;

import analytics.AnalyticsLogger;
import analytics.AnalyticsRuntime;
import analytics.AnalyticsScheduler;
import analytics.InstallReferrerBinding;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.c1_2;

import messaging.CompletionCallback;

import client.ClientInfo;
import client.ClientLog;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.a01;
import com.google.android.gms.internal.ads.ao1;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.bd_2;
import com.google.android.gms.internal.ads.c01;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.cn1;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.cv0;
import com.google.android.gms.internal.ads.dm1;
import com.google.android.gms.internal.ads.ds1;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.eo1;
import com.google.android.gms.internal.ads.ev0;
import com.google.android.gms.internal.ads.f01;
import com.google.android.gms.internal.ads.fi0;
import com.google.android.gms.internal.ads.fo1;
import com.google.android.gms.internal.ads.fp1;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.ga0;
import com.google.android.gms.internal.ads.gp0;
import com.google.android.gms.internal.ads.hs1;
import com.google.android.gms.internal.ads.hu;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.i01;
import com.google.android.gms.internal.ads.j01;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.kw0;
import com.google.android.gms.internal.ads.l31;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.n01;
import com.google.android.gms.internal.ads.o21;
import com.google.android.gms.internal.ads.on1;
import com.google.android.gms.internal.ads.pl1;
import com.google.android.gms.internal.ads.pn1;
import com.google.android.gms.internal.ads.qj0;
import com.google.android.gms.internal.ads.qn1;
import com.google.android.gms.internal.ads.qt0;
import com.google.android.gms.internal.ads.qv0;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.r21;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.um1;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.vt0;
import com.google.android.gms.internal.ads.vv0;
import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.ads.x30;
import com.google.android.gms.internal.ads.xz0;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.z8_2;
import com.google.android.gms.internal.ads.zc_2;
import com.google.android.gms.internal.ads.zn1;
import com.google.android.gms.internal.ads.zz0;
import com.google.android.gms.internal.ads.zzaql;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.s4_2;

import completion.CompletionSource;

import config.ClientConfig;

import consumers.ValueConsumer;

import androidx.core.provider.FontCallback;  // not "fonts": that package would hide the runtime's fonts/ folder

import futures.ResultFuture;

import holders.CallbackHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import lifecycle.CallbackFragment;
import lifecycle.SupportCallbackFragment;

import messaging.DirectExecutor;
import messaging.MessageEnvelope;
import messaging.MessengerClient;

import model.RuntimeParams;
import model.WorkId;

import org.json.JSONException;
import org.json.JSONObject;

import querycallbacks.QueryCallback;

import queryinfo.QueryInfoGenerator;

import relay.EventRelay;

import requests.ReferrerRequest;

import runtime.AdRuntime;

import signals.CachedSignal;
import signals.SignalCache;
import signals.SignalRequester;

import tasks.PendingResult;

import transition.ViewStates;

import util.AdSharedPreferenceManagerImpl;
import util.UtilLog;

import web.CookieHelper;

import work.StartToken;
import work.WorkExecutionListener;
import work.WorkRuntime;

/** Runnable that performs one of several small jobs, selected by {@code kind}. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); 0 through 28 each have their own case, and every other value,
     * including negatives, reaches the default branch.
     */
    public final int kind;
    /**
     * The operands are untyped, and each branch casts them itself, so a task built with operands
     * that do not match its kind fails with ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The final int is accepted but never stored, so two tasks that differ only in that value
     * behave the same.
     */
    public DispatchTask(Object target, Object argument, Object extra, int kind, int unused) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Takes extra as its first parameter, unlike the other constructor; case 2 relies on this
     * order, so new DispatchTask(this, consumer, result, 1) makes the consumer the target and the
     * result the argument.
     */
    public DispatchTask(Object extra, Object target, Object argument, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind 11: argument is the value stored under the "action" key, and extra holds
     * key/value pairs merged into the copied parameter map.
     */
    public DispatchTask(md0 target, String argument, Pair[] extra) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes kind 8, so run() calls loadPreferences with these operands; extra holds the same file
     * name that loadPreferences opens.
     */
    public DispatchTask(AdSharedPreferenceManagerImpl target, Context argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
        this.extra = "admob";
    }

    /**
     * Copies stored values into the settings object; it must run before anything reads those
     * fields, because until then they keep their defaults.
     */
    private void loadPreferences() {
        final AdSharedPreferenceManagerImpl settings = (AdSharedPreferenceManagerImpl) target;
        final Context context = (Context) argument;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "admob", 
            Context.MODE_PRIVATE);
        // The editor is created before the lock is taken and is stored on the settings object next
        // to the preferences it edits.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // Every field is assigned, and onPreferencesLoaded is called, while the settings lock
            // is held, so other code that takes the same lock never sees a half-loaded object.
            synchronized (settings.lock) {
                settings.sharedPreferences = sharedPreferences;
                settings.editor = editor;
                if (Build.VERSION.SDK_INT >= 23) {
                    s4_2.l(NetworkSecurityPolicy.getInstance());
                }
                // Each read passes the field's current value as the default, so a key missing from
                // the file leaves that field unchanged; for example, with no "use_https" entry,
                // useHttps keeps whatever value it already had.
                settings.useHttps = settings.sharedPreferences.getBoolean("use_https", settings.useHttps);
                settings.contentUrlOptedOut = settings.sharedPreferences.getBoolean("content_url_opted_out", settings.contentUrlOptedOut);
                settings.contentUrlHashes = settings.sharedPreferences.getString("content_url_hashes", settings.contentUrlHashes);
                settings.gadIdless = settings.sharedPreferences.getBoolean("gad_idless", settings.gadIdless);
                settings.contentVerticalOptedOut = settings.sharedPreferences.getBoolean("content_vertical_opted_out", settings.contentVerticalOptedOut);
                settings.contentVerticalHashes = settings.sharedPreferences.getString("content_vertical_hashes", settings.contentVerticalHashes);
                settings.versionCode = settings.sharedPreferences.getInt("version_code", settings.versionCode);
                // Cached app settings are restored unless both the flag read through ki.g is true
                // and the client option skipCachedAppSettings is set; in that one case they are
                // reset to an empty string with time 0.
                if (!((Boolean) ki.g.n()).booleanValue() || !ClientConfig.instance.options.skipCachedAppSettings) {
                    String firstCachedSettingsJson = settings.sharedPreferences.getString(
                        "app_settings_json", 
                        settings.appSettings.e);
                    long firstCachedSettingsFetchTime = settings.sharedPreferences.getLong(
                        "app_settings_last_update_ms", 
                        settings.appSettings.f);
                    settings.appSettings = new hu(firstCachedSettingsJson, firstCachedSettingsFetchTime);
                } else {
                    settings.appSettings = new hu("", 0);
                }
                settings.appLastBackgroundTimeMs = settings.sharedPreferences.getLong(
                    "app_last_background_time_ms", 
                    settings.appLastBackgroundTimeMs);
                settings.requestInSessionCount = settings.sharedPreferences.getInt("request_in_session_count", settings.requestInSessionCount);
                settings.firstAdRequestTimeMs = settings.sharedPreferences.getLong("first_ad_req_time_ms", settings.firstAdRequestTimeMs);
                // getStringSet returns the stored set itself, so the field may share that instance
                // with the preferences object.
                settings.neverPoolSlots = settings.sharedPreferences.getStringSet("never_pool_slots", settings.neverPoolSlots);
                settings.displayCutout = settings.sharedPreferences.getString("display_cutout", settings.displayCutout);
                settings.appMeasurementNpa = settings.sharedPreferences.getInt("app_measurement_npa", settings.appMeasurementNpa);
                settings.sdAppMeasureNpa = settings.sharedPreferences.getInt("sd_app_measure_npa", settings.sdAppMeasureNpa);
                settings.sdAppMeasureNpaTimestamp = settings.sharedPreferences.getLong("sd_app_measure_npa_ts", settings.sdAppMeasureNpaTimestamp);
                settings.inspectorInfo = settings.sharedPreferences.getString("inspector_info", settings.inspectorInfo);
                settings.linkedDevice = settings.sharedPreferences.getBoolean("linked_device", settings.linkedDevice);
                settings.linkedAdUnit = settings.sharedPreferences.getString("linked_ad_unit", settings.linkedAdUnit);
                settings.inspectorUiStorage = settings.sharedPreferences.getString("inspector_ui_storage", settings.inspectorUiStorage);
                settings.tcString = settings.sharedPreferences.getString("IABTCF_TCString", settings.tcString);
                settings.hasConsentForCookies = settings.sharedPreferences.getInt("gad_has_consent_for_cookies", settings.hasConsentForCookies);
                // The JSON is parsed in its own try block, so a malformed string only skips the
                // nativeAdvancedSettings assignment and leaves that field as it was, while loading
                // continues.
                try {
                    settings.nativeAdvancedSettings = new JSONObject(settings.sharedPreferences.getString(
                        "native_advanced_settings", 
                        "{}"));
                } catch (JSONException e) {
                    ClientLog.logError(
                        "Could not convert native advanced settings to json object", 
                        e);
                }
                // Called last, inside the lock, after every field has been read.
                settings.onPreferencesLoaded();
            }
        } catch (Throwable e) {
            AdRuntime.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
            UtilLog.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
        }
    }

    @Override
    public void run() {
        switch (kind) {
            // Delivers a loaded typeface only if the holder still has a callback; a null callback
            // simply drops the result.
            case 0: {
                CallbackHolder holder = (CallbackHolder) target;
                Typeface typeface = (Typeface) argument;
                FontCallback callback = (FontCallback) holder.callback;
                if (callback != null) {
                    callback.onTypefaceRetrieved(typeface);
                }
                return;
            }
            // Second half of case 2's hand-off: target is the consumer and argument the computed
            // value, which may be null.
            case 1:
                ((ValueConsumer) target).accept(argument);
                return;
            // Runs the Callable on the current thread and posts the delivery to the Handler, so
            // the consumer runs on that Handler's thread; for example, a Callable that throws
            // still produces a post, and the consumer receives null.
            case 2: {
                Object result = null;
                try {
                    result = ((Callable) target).call();
                } catch (Exception e) {
                    // a failed call hands null to the consumer
                }
                ValueConsumer consumer = (ValueConsumer) argument;
                ((Handler) extra).post(new DispatchTask(this, consumer, result, 1));
                return;
            }
            // Checking membership before removing makes the step idempotent: if the operation has
            // already left the list, a second run neither removes it again nor reapplies its state
            // to the view.
            case 3: {
                List operations = (List) target;
                c1_2 operation = (c1_2) argument;
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    View view = operation.c.mView;
                    ViewStates.apply(operation.a, view);
                }
                return;
            }
            // The message is logged only when the "FragmentManager" tag is loggable at level 2,
            // which is Log.VERBOSE.
            case 4:
                ((androidx.fragment.app.h_2) target).b();
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + (c1_2) argument + "has completed");
                }
                return;
            // Blocks on the future until it completes, then reports the work id and the outcome to
            // the listener.
            case 5: {
                boolean success = true;
                try {
                    success = (Boolean) ((ResultFuture) extra).get();
                } catch (InterruptedException | ExecutionException e) {
                    // the result stays true when the future fails
                }
                ((WorkExecutionListener) target).onExecuted((WorkId) argument, success);
                return;
            }
            // Starts the work on the runtime's processor, passing the start token and runtime
            // parameters unchanged.
            case 6:
                ((WorkRuntime) target).processor.startWork((StartToken) argument, (RuntimeParams) extra);
                return;
            // The relay's listener is read once into a local, so the null check and the call use
            // the same reference even if the field changes in between.
            case 7: {
                EventRelay relay = (EventRelay) target;
                String name = (String) argument;
                Map params = (Map) extra;
                tm listener = (fx) relay.listener;
                if (listener != null) {
                    listener.b(name, params);
                }
                return;
            }
            case 8:
                loadPreferences();
                return;
            // Records whether third-party cookies are accepted for the requester's WebView and
            // then generates query info. A missing CookieManager counts as not accepting, so the
            // bundle always carries the flag.
            case 9: {
                SignalRequester requester = (SignalRequester) target;
                Bundle bundle = (Bundle) argument;
                QueryCallback callback = (QueryCallback) extra;
                Context context = requester.context;
                CookieManager cookieManager = CookieHelper.getCookieManager();
                bundle.putBoolean(
                    "accept_3p_cookie", 
                    (cookieManager != null) && cookieManager.acceptThirdPartyCookies(requester.webView));
                // The extras bundle, now including the cookie flag, is attached to the builder
                // before RequestParams is created from it.
                RequestBuilder builder = (RequestBuilder) new RequestBuilder(4).addExtras(bundle);
                QueryInfoGenerator.generate(
                    context, 
                    new RequestParams(builder), 
                    callback);
                return;
            }
            // Signals are cached and queued separately for each cookie setting, with the Boolean
            // as the key. An argument that is not a WebView, or a missing CookieManager, always
            // uses the false key.
            case 10: {
                SignalCache cache = (SignalCache) target;
                Object webView = argument;
                Pair pair = (Pair) extra;
                boolean acceptsCookies = false;
                if (webView instanceof WebView) {
                    CookieManager cookieManager = CookieHelper.getCookieManager();
                    if (cookieManager != null) {
                        acceptsCookies = cookieManager.acceptThirdPartyCookies((WebView) webView);
                    }
                }
                Boolean acceptThirdPartyCookies = acceptsCookies;
                CachedSignal metadata = (CachedSignal) cache.cachedSignals.get(acceptThirdPartyCookies);
                // An entry is used only while its expiry is strictly in the future; for example,
                // with expiresAtMs 1000, a run at time 999 delivers at once, but a run at 1000
                // queues the pair.
                if ((metadata != null) && (metadata.expiresAtMs > System.currentTimeMillis())) {
                    cache.deliver(metadata, pair, true);
                    return;
                }
                // Without a fresh entry, the pair is queued under the same key and the list is
                // created on first use; this branch never delivers queued pairs itself.
                List pending = (List) cache.pendingCallbacks.get(acceptThirdPartyCookies);
                if (pending == null) {
                    pending = new ArrayList();
                    cache.pendingCallbacks.put(acceptThirdPartyCookies, pending);
                }
                pending.add(pair);
                return;
            }
            // Builds the parameter map for one event by copying the target's map, so the additions
            // below never change the source map.
            case 11: {
                final md0 target = (md0) this.target;
                final String activity = (String) this.argument;
                final Pair[] extraEventParameters = (Pair[]) this.extra;
                ConcurrentHashMap<String, String> eventParameters = new ConcurrentHashMap(
                    target.a);
                // "action" is set only when the activity string is non-empty; for example,
                // activity "click" with pairs ("a","1") and ("b","") yields action=click and a=1,
                // and ("b","") is skipped.
                boolean isEmpty = TextUtils.isEmpty("action");
                boolean isEmpty2 = TextUtils.isEmpty(activity);
                if (!isEmpty && !isEmpty2) {
                    eventParameters.put(
                        "action", 
                        activity);
                }
                for (int i = 0; i < extraEventParameters.length; i++) {
                    Pair pair = extraEventParameters[i];
                    String first = (String) pair.first;
                    String second = (String) pair.second;
                    // TextUtils.isEmpty is true for null as well as "", so pairs with a missing
                    // key or value are skipped; this also keeps nulls out of the
                    // ConcurrentHashMap, which would throw on them.
                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        eventParameters.put(
                            first, 
                            second);
                    }
                }
                target.a(eventParameters, false);
                return;
            }
            // Acknowledges a received message. The id comes from "google.message_id" and falls
            // back to "message_id"; when both are missing or empty, no request is sent and an
            // already-completed result is used instead.
            case 12: {
                MessageEnvelope message = (MessageEnvelope) argument;
                Intent intent = message.intent;
                String messageId = intent.getStringExtra("google.message_id");
                PendingResult result;
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    result = cv0.e(null);
                } else {
                    Bundle extras = new Bundle();
                    Intent idIntent = message.intent;
                    String id = idIntent.getStringExtra("google.message_id");
                    extras.putString("google.message_id",
                            id == null ? idIntent.getStringExtra("message_id") : id);
                    Intent productIntent = message.intent;
                    Integer productId = null;
                    // hasExtra is checked first because getIntExtra cannot distinguish a missing
                    // extra from a stored 0; the product id is copied only when it is actually
                    // present.
                    if (productIntent.hasExtra("google.product_id")) {
                        productId = productIntent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        extras.putInt("google.product_id", productId);
                    }
                    extras.putBoolean("supports_message_handled", true);
                    // The request is sent through the messenger client for the context in target,
                    // with the id, the optional product id and supports_message_handled=true.
                    result = MessengerClient.getInstance((Context) target).sendRequest(2, extras);
                }
                // The latch goes to a completion callback on both paths, so a thread waiting on it
                // is handled the same way whether or not a request was sent.
                CountDownLatch latch = (CountDownLatch) extra;
                result.addCompletionCallback(DirectExecutor.INSTANCE, new CompletionCallback(0, latch));
                return;
            }
            // Replays lifecycle steps for a callback added after the fragment has already
            // advanced, in a fixed order and up to the fragment's current state. For example,
            // state 3 calls c(saved), then f(), then d(), while state 0 calls nothing.
            case 13: {
                CallbackFragment fragment = (CallbackFragment) extra;
                if (fragment.state > 0) {
                    LifecycleCallback callback = (LifecycleCallback) target;
                    Bundle saved = null;
                    Bundle savedState = fragment.savedState;
                    // The saved bundle is looked up under the key given in argument; if the
                    // fragment has no saved state, c receives null.
                    if (savedState != null) {
                        saved = savedState.getBundle((String) argument);
                    }
                    callback.c(saved);
                }
                if (fragment.state >= 2) {
                    ((LifecycleCallback) target).f();
                }
                if (fragment.state >= 3) {
                    ((LifecycleCallback) target).d();
                }
                if (fragment.state >= 4) {
                    ((LifecycleCallback) target).g();
                }
                return;
            }
            // Same replay as case 13, for the support-library fragment type; the state thresholds
            // and call order are identical.
            case 14: {
                SupportCallbackFragment fragment = (SupportCallbackFragment) extra;
                if (fragment.state > 0) {
                    LifecycleCallback callback = (LifecycleCallback) target;
                    Bundle saved = null;
                    Bundle savedState = fragment.savedState;
                    if (savedState != null) {
                        saved = savedState.getBundle((String) argument);
                    }
                    callback.c(saved);
                }
                if (fragment.state >= 2) {
                    ((LifecycleCallback) target).f();
                }
                if (fragment.state >= 3) {
                    ((LifecycleCallback) target).d();
                }
                if (fragment.state >= 4) {
                    ((LifecycleCallback) target).g();
                }
                return;
            }
            case 15:
                ((com.google.android.gms.internal.ads.d0_2) this.argument).f();
                return;
            // Logs event type 1017 through the event logger reached from the source, with an ao1
            // built from the current track info, the request and the handler, and a final argument
            // of 0.
            case 16: {
                c0_2 source = (c0_2) this.target;
                b2_2 request = (b2_2) this.argument;
                pl1 handler = (pl1) this.extra;
                int loadedVersion = gp0.a;
                fo1 eventLogger = (fo1) ((dm1) source.y).w.p;
                pn1 trackInfo = eventLogger.k();
                int eventType = 1017;
                eventLogger.d(
                    trackInfo, 
                    eventType, 
                    new ao1(trackInfo, request, handler, 0));
                return;
            }
            // When the response carries no error, its value is passed to request.e; otherwise the
            // listener is read inside a block synchronized on request.A and receives the error.
            case 17: {
                w8_2 request = (w8_2) target;
                z8_2 response = (z8_2) argument;
                request.l();
                zzaql error = (zzaql) response.z;
                if (error == null) {
                    request.e(response.x);
                } else {
                    y8_2 listener;
                    synchronized (request.A) {
                        listener = request.B;
                    }
                    listener.a(error);
                }
                // The request is finished with "done" unless the response is marked intermediate,
                // in which case it logs "intermediate-response" instead.
                if (response.w) {
                    request.d("intermediate-response");
                } else {
                    request.f("done");
                }
                // The optional follow-up runnable runs last, on this same thread, after the
                // request has been finished or marked.
                Runnable next = (Runnable) extra;
                if (next != null) {
                    next.run();
                }
                return;
            }
            // Forwards the two error strings as "what" and "extra" when a listener is set; with no
            // listener, the error is dropped.
            case 18: {
                dv overlayListener = ((cv) extra).L;
                if (overlayListener != null) {
                    ((hv) overlayListener).c(
                        "error",
                        new String[] { "what", (String) target, "extra", (String) argument }
                    );
                }
                return;
            }
            case 19: {
                qx adView = (qx) target;
                String script = (String) argument;
                ValueCallback callback = (ValueCallback) extra;
                adView.T(script, callback);
                return;
            }
            // Sets event_state to 1 on every buffered ping whose gws_query_id matches argument.
            // The id is bound as a selection argument rather than concatenated into the SQL. The
            // database is then passed on to fi0.m with the client info.
            case 20: {
                SQLiteDatabase database = (SQLiteDatabase) target;
                String[] whereArgs = { (String) argument };
                ClientInfo clientInfo = (ClientInfo) extra;
                int i = fi0.y;
                ContentValues contentValues = new ContentValues();
                contentValues.put(
                    "event_state", 
                    Integer.valueOf(1));
                database.update(
                    "offline_buffered_pings", 
                    contentValues, 
                    "gws_query_id = ?", 
                    whereArgs);
                fi0.m(database, clientInfo);
                return;
            }
            // Passes the result of owner.b.a(request, config), together with config.R,
            // TimeUnit.SECONDS and owner.e, to cv0.L0, then attaches a kind 21 x30 for the owner
            // using owner.c.
            case 21: {
                qj0 owner = (qj0) target;
                vt0 request = (vt0) argument;
                qt0 config = (qt0) extra;
                cv0.O0(
                    cv0.L0(
                        owner.b.a(request, config), 
                        config.R, 
                        TimeUnit.SECONDS, 
                        owner.e), 
                    new x30(21, owner), 
                    owner.c);
                return;
            }
            // When builder is null, the record is built and handed to reporter.d; otherwise it is
            // added to the builder and the builder's h() is called.
            case 22: {
                kw0 reporter = (kw0) target;
                String event = (String) argument;
                vv0 builder = (vv0) extra;
                qv0 record = ev0.n(reporter.a, 14);
                record.f();
                record.o(reporter.c.o_3(event));
                if (builder == null) {
                    reporter.d.b(record.l());
                } else {
                    builder.a(record);
                    builder.h();
                }
                return;
            }
            // Sends a transaction with code 2 containing the caller package and two request
            // values. If the connection has no binder yet, the branch returns without touching the
            // callback.
            case 23: {
                j01 overlayClient = (j01) target;
                a01 request = (a01) argument;
                CompletionSource callback = (CompletionSource) extra;
                final String callerPkg = overlayClient.b;
                n01 connection = overlayClient.a;
                try {
                    final zz0 zzb = (zz0) connection.j;
                    if (zzb == null) {
                        return;
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putString("callerPackage", callerPkg);
                    // Each j01.b call passes a request value and an f01 that refers to the shared
                    // bundle, so every entry lands in the one bundle sent below.
                    j01.b(request.a, new f01(6, bundle));
                    j01.b(request.b, new f01(7, bundle));
                    final i01 i01 = new i01(overlayClient, callback);
                    zc_2 binder = (xz0) zzb;
                    // Parcel order matters to the receiver: the bundle is written first, then the
                    // i01 callback.
                    final Parcel parcel = binder.s0();
                    bd_2.c(parcel, bundle);
                    bd_2.e(parcel, i01);
                    binder.Q3(parcel, 2);
                } catch (RemoteException e) {
                    final Object[] objArr = new Object[1];
                    objArr[0] = callerPkg;
                    j01.c.d(e, "dismiss overlay display from: %s", objArr);
                }
                return;
            }
            // Sends a transaction with code 1 carrying the window token, layout values and request
            // fields; as in case 23, a missing binder returns without sending.
            case 24: {
                j01 overlayClient = (j01) target;
                c01 request = (c01) argument;
                CompletionSource callback = (CompletionSource) extra;
                final String callerPkg = overlayClient.b;
                n01 connection = overlayClient.a;
                try {
                    final zz0 zzb = (zz0) connection.j;
                    if (zzb == null) {
                        return;
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putString("callerPackage", callerPkg);
                    bundle.putBinder("windowToken", request.a);
                    j01.b(request.f, new f01(8, bundle));
                    bundle.putInt("layoutGravity", request.c);
                    bundle.putFloat("layoutVerticalMargin", request.d);
                    // displayMode and triggerMode are always 0 here; only gravity, vertical margin
                    // and width come from the request.
                    bundle.putInt("displayMode", 0);
                    bundle.putInt("triggerMode", 0);
                    bundle.putInt("windowWidthPx", request.e);
                    j01.b(null, new f01(1, bundle));
                    j01.b(null, new f01(2, bundle));
                    j01.b(request.b, new f01(3, bundle));
                    j01.b(null, new f01(4, bundle));
                    bundle.putBoolean("stableSessionToken", true);
                    i01 i012 = new i01(overlayClient, callback);
                    zc_2 binder = (xz0) zzb;
                    // This transaction writes the caller package as a plain string ahead of the
                    // bundle and callback, unlike the code 2 transaction.
                    Parcel parcel2 = binder.s0();
                    parcel2.writeString(callerPkg);
                    bd_2.c(parcel2, bundle);
                    bd_2.e(parcel2, i012);
                    binder.Q3(parcel2, 1);
                } catch (RemoteException e2) {
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = callerPkg;
                    j01.c.d(e2, "show overlay display from: %s", objArr2);
                }
                return;
            }
            // Updates the period tracker from the call's current list. requireNonNull throws
            // NullPointerException if the core or tracker is missing, and currentPeriod must be
            // non-null only when the list is non-empty.
            case 25: {
                um1 owner = (um1) this.target;
                o21 call = (o21) this.argument;
                ds1 currentPeriod = (ds1) this.extra;
                l31 periods = call.g();
                fo1 eventCollector = (fo1) owner.c;
                vr core = eventCollector.C;
                Objects.requireNonNull(core);
                eo1 periodTracker = eventCollector.z;
                Objects.requireNonNull(periodTracker);
                periodTracker.b = r21.x(periods);
                // With an empty list, e and f keep their earlier values and only b is replaced.
                if (!periods.isEmpty()) {
                    periodTracker.e = (ds1) periods.get(0);
                    Objects.requireNonNull(currentPeriod);
                    periodTracker.f = currentPeriod;
                }
                // d is computed from b, e and a only while it is null, so later runs leave it as
                // it is.
                if (periodTracker.d == null) {
                    periodTracker.d = eo1.a(core, periodTracker.b, periodTracker.e, periodTracker.a);
                }
                // Runs last, after b, e, f and d have been brought up to date.
                periodTracker.c(core.m());
                return;
            }
            // The pair's first value must be an Integer, because it is unboxed into the event
            // track type; a null first value throws NullPointerException.
            case 26: {
                Pair pair = (Pair) this.argument;
                on1 eventDispatcher = ((cn1) ((ga0) target).y).h;
                int eventTrackType = (Integer) pair.first;
                ds1 info = (ds1) pair.second;
                zn1 event = (zn1) this.extra;
                ((fo1) eventDispatcher).i(eventTrackType, info, event);
                return;
            }
            // Same as case 16, except that the event type is 1009 and the ao1 is built with a
            // final argument of 1.
            case 27: {
                qn1 source = (qn1) target;
                b2_2 request = (b2_2) this.argument;
                pl1 handler = (pl1) this.extra;
                int loadedVersion = gp0.a;
                fo1 eventLogger = (fo1) ((dm1) (fp1) source.y)
                    .w.p;
                pn1 trackInfo = eventLogger.k();
                int eventType = 1009;
                eventLogger.d(trackInfo, eventType, new ao1(trackInfo, request, handler, 1));
                return;
            }
            // Calls the argument's i method with 0, the ds1 taken from the target and the extra
            // event.
            case 28: {
                ds1 trackInfo = (ds1) ((ei) this.target).y;
                ((hs1) this.argument).i(0, trackInfo, (zn1) extra);
                return;
            }
            // Queries the install referrer service for one package. The worker-thread check runs
            // before any query, so calling from the wrong thread fails before a transaction is
            // made.
            default: {
                ReferrerRequest request = (ReferrerRequest) this.extra;
                InstallReferrerBinding binding = (InstallReferrerBinding) request.connection;
                String packageName = (String) request.packageName;
                j0_2 referrerService = (j0_2) target;
                AnalyticsRuntime runtime = binding.runtime;
                AnalyticsScheduler scheduler = runtime.scheduler;
                AnalyticsRuntime.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                AnalyticsLogger logger = runtime.logger;
                // A null service is logged as a warning and the query is skipped.
                if (referrerService != null) {
                    Bundle params = new Bundle();
                    params.putString("package_name", packageName);
                    try {
                        k0_2 proxy = (k0_2) referrerService;
                        Parcel data = proxy.b0();
                        g0_2.c(data, params);
                        // The reply parcel is recycled as soon as the Bundle has been read from
                        // it; a null Bundle is logged as an error rather than thrown.
                        Parcel reply = proxy.R1(data, 1);
                        Bundle response = (Bundle) g0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            AnalyticsRuntime.checkInitialized(logger);
                            logger.errorLog.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        AnalyticsRuntime.checkInitialized(logger);
                        String message = e.getMessage();
                        logger.errorLog.logWithArgument(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    AnalyticsRuntime.checkInitialized(logger);
                    logger.warningLog.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                // The scheduler is looked up and checked again before the final throw.
                AnalyticsScheduler finalScheduler = binding.runtime.scheduler;
                AnalyticsRuntime.checkInitialized(finalScheduler);
                finalScheduler.checkOnWorkerThread();
                // reaching this point on the client side is always an error
                throw new IllegalStateException("Unexpected call on client side");
            }
        }
    }
}
