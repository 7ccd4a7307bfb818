/*
 * Packs many unrelated background jobs into one Runnable. run selects the job by kind, and each
 * job reads its operands from arg and target, casting them to the types that kind expects. A kind
 * paired with the wrong operand types fails with ClassCastException only when run executes. The
 * jobs cover trigger URI queueing and registration, stored ids, session id replies, consent
 * storage, screen reporting, measurement service startup, task continuations and listener
 * delivery, and draining a task queue. arg is not final because the queue-draining branch replaces
 * it with each next task.
 */
package app.runtime;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.h_2;

import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.internal.measurement.y4_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.ads.TaggedHolder;
import app.ads.TextureRegion;
import checks.Log2;
import concurrent.FutureUtil;
import context.ErrorContext;
import errors.ErrorReporter;
import exec.Executor2;
import queue.TaskQueue;
import service.ServiceHolder;
import service.ServiceLink;
import service.ServiceRequest;
import session.SessionHelper;
import support.PathUtils;
import tasks.FailureListener;
import tasks.ResultContinuation;
import tasks.ResultListener;
import tasks.SuccessListener;
import tasks.TaskContinuation;
import tasks.TaskExecutors;
import tasks.TaskResult;
import tasks.TaskSource;
import tasks.TaskState;
import text.StringBuilderHelper;
import time.Clock;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run and in toString; kind 8 is the only value fixed by a constructor.
     */
    public final int kind;
    /**
     * For the default branch this is the task about to run, and it is overwritten with each task
     * taken from the queue.
     */
    public Object arg;
    public final Object target;

    /**
     * Takes (arg, kind, target), while the other general constructor takes (target, arg, kind), so
     * callers must match the argument order to the overload.
     */
    public DispatchTask(Object arg, int kind, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Reads the listener while holding taskSource.source, the monitor used by all three notify
     * methods. A null listener means nothing is delivered.
     */
    private final void notifySuccess() {
        TaskSource taskSource = (TaskSource) this.target;
        synchronized (taskSource.source) {
            SuccessListener successListener = (SuccessListener) taskSource.listener;
            if (successListener != null) {
                successListener.onComplete((TaskResult) this.arg);
            }
        }
    }

    /**
     * The completed task must carry an exception, and requireNonNull fails before the listener is
     * called if it does not.
     */
    private final void notifyFailure() {
        TaskSource taskSource = (TaskSource) this.target;
        synchronized (taskSource.source) {
            FailureListener failureListener = (FailureListener) taskSource.listener;
            if (failureListener != null) {
                Exception exception = ((TaskResult) this.arg).getException();
                Log2.requireNonNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Hands the task's result value, not the task itself, to the listener.
     */
    private final void notifyResult() {
        TaskSource taskSource = (TaskSource) this.target;
        synchronized (taskSource.source) {
            ResultListener resultListener = (ResultListener) taskSource.listener;
            if (resultListener != null) {
                resultListener.onResult(((TaskResult) this.arg).getResult());
            }
        }
    }

    public DispatchTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Always builds a kind 8 job, which queues the runnable on the service.
     */
    public DispatchTask(MeasurementService measurementService, Runnable runnable) {
        this.kind = 8;
        this.arg = measurementService;
        this.target = runnable;
    }

    // Each kind selects one of the unrelated jobs this runnable carries.
    @Override
    public final void run() {
        // Used only by case 1, where it decides whether the id-change hook fires.
        boolean unchanged = false;
        switch (this.kind) {
            // On API 30 and above, a trigger URI is queued when its source has no stored timestamp
            // or the stored one is older. For example, with 1000 stored for source 2, a trigger
            // stamped 900 is skipped and one stamped 1500 is queued. Below API 30 nothing happens.
            case 0: {
                ServiceContext serviceContext = (ServiceContext) this.arg;
                List list = (List) this.target;
                serviceContext.checkThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray<Long> timestamps = serviceContext.getPrefs().getSourceTimestamps();
                    Iterator<TriggerUri> it = list.iterator();
                    while (it.hasNext()) {
                        TriggerUri next = it.next();
                        if (!timestamps.contains(next.source) || timestamps.get(next.source).longValue() < next.timestamp) {
                            serviceContext.getPendingTriggers().add(next);
                        }
                    }
                    // Runs after all new triggers are queued, so one pass sees the whole batch.
                    serviceContext.processTriggers();
                }
                return;
            }
            // onIdChanged fires only when an id was already stored and differs from the new one.
            // The first id stored (previous null) and an identical id both count as unchanged. For
            // example, "a" to "b" notifies, while null to "b" does not.
            case 1: {
                BaseComponent component = (ServiceContext) this.arg;
                String id = (String) this.target;
                IdStore idStore = component.getIdStore();
                String previous = idStore.storedId;
                if (previous == null || previous.equals(id)) {
                    unchanged = true;
                }
                idStore.storedId = id;
                if (!unchanged) {
                    component.getIdStore().onIdChanged();
                }
                return;
            }
            // A session id is sent only when analytics storage consent is granted, the session has
            // not timed out, and the stored id is nonzero. Every other case replies with m0(null).
            case 2: {
                SessionHelper sessionHelper = ((ServiceContext) this.arg).getSessionHelper();
                Long sessionId;
                if (!sessionHelper.getPrefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    sessionHelper.getLogger().debug.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    Prefs prefs = sessionHelper.getPrefs();
                    ((Clock) sessionHelper.getClock()).getClass();
                    // A stored session id of 0 is treated as having no session.
                    if (!prefs.hasSessionTimedOut(System.currentTimeMillis()) && sessionHelper.getPrefs().sessionId.get() != 0L) {
                        sessionId = sessionHelper.getPrefs().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    CallbackSender callbackSender = ((AppRuntime) ((ServiceContext) this.arg).runtime).callbackSender;
                    AppRuntime.ensureInitialized(callbackSender);
                    callbackSender.sendLong((y0_2) this.target, sessionId);
                } else {
                    // A RemoteException from the null reply is logged and not rethrown.
                    try {
                        ((y0_2) this.target).m0(null);
                    } catch (RemoteException e) {
                        Logger logger = ((AppRuntime) ((ServiceContext) this.arg).runtime).logger;
                        AppRuntime.ensureActive(logger);
                        logger.error.logValue(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 3:
                ((ServiceContext) this.arg).applyEnabled((Boolean) this.target, true);
                return;
            // New DMA consent is stored only if its source may override the stored source, as
            // decided by ConsentUtil.canOverride. A lower-precedence source is logged as a warning
            // and dropped. With nothing stored, parse receives null.
            case 4: {
                Prefs prefs = ((ServiceContext) this.arg).getPrefs();
                ConsentSettings consentSettings = (ConsentSettings) this.target;
                prefs.checkThread();
                prefs.checkThread();
                ConsentSettings stored = ConsentSettings.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                if (ConsentUtil.canOverride(consentSettings.source, stored.source)) {
                    SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    edit.putString("dma_consent_settings", consentSettings.serialized);
                    edit.apply();
                    ((ServiceContext) this.arg).getLogger().info.logValue((ConsentSettings) this.target, "Setting DMA consent(FE)");
                    ScreenTracker tracker = ((ServiceContext) this.arg).getScreenTracker();
                    tracker.checkThread();
                    tracker.checkInitialized();
                    // Posts a ScreenCallback when the tracker is not remote or the service version
                    // is at least 241200. Otherwise it calls refresh(false).
                    if (!tracker.isRemote() || tracker.getUtils().getServiceVersion() >= 241200) {
                        tracker = ((ServiceContext) this.arg).getScreenTracker();
                        tracker.checkThread();
                        tracker.checkInitialized();
                        tracker.post(new ScreenCallback(tracker, 1));
                    } else {
                        ((ServiceContext) this.arg).getScreenTracker().refresh(false);
                    }
                } else {
                    ((ServiceContext) this.arg).getLogger().warn.logValue(((ConsentSettings) this.target).source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Installs the event interceptor. Replacing a different non-null interceptor fails
            // checkState, while passing null or the interceptor already set always succeeds.
            case 5: {
                ServiceContext serviceContext = ((AppMeasurementDynamiteService) this.target).w.serviceContext;
                AppRuntime.ensureReady(serviceContext);
                TextureRegion textureRegion = (TextureRegion) this.arg;
                serviceContext.checkThread();
                serviceContext.checkInitialized();
                if (textureRegion != null) {
                    TextureRegion current = serviceContext.eventInterceptor;
                    if (textureRegion != current) {
                        Log2.checkState("EventInterceptor already set.", current == null);
                    }
                }
                serviceContext.eventInterceptor = textureRegion;
                return;
            }
            // With no connected service, the failure is logged and nothing is sent.
            case 6: {
                ScreenTracker screenTracker = (ScreenTracker) this.target;
                RemoteService remoteService = screenTracker.service;
                if (remoteService == null) {
                    screenTracker.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.arg;
                    // A null screen is sent as id 0 with null name and class name.
                    if (screenInfo == null) {
                        remoteService.setCurrentScreen(0L, null, null, ((ScreenTracker) this.target).getContext().getPackageName());
                    } else {
                        remoteService.setCurrentScreen(screenInfo.id, screenInfo.name, screenInfo.className, ((ScreenTracker) this.target).getContext().getPackageName());
                    }
                    ((ScreenTracker) this.target).onScreenSent();
                    return;
                } catch (RemoteException e2) {
                    ((ScreenTracker) this.target).getLogger().error.logValue(e2, "Failed to send current screen to the service");
                    return;
                }
            }
            // Acts only while a service reference is held. It clears the reference first, so a
            // repeated disconnect callback does nothing.
            case 7: {
                ScreenTracker screenTracker = ((ServiceConnection) this.target).tracker;
                ComponentName componentName = (ComponentName) this.arg;
                screenTracker.checkThread();
                if (screenTracker.service != null) {
                    screenTracker.service = null;
                    screenTracker.getLogger().info.logValue(componentName, "Disconnected from device MeasurementService");
                    screenTracker.checkThread();
                    screenTracker.onDisconnected();
                }
                return;
            }
            // checkStarted runs before the runnable is queued. pendingTasks is created lazily, the
            // runnable is appended, and processPending is then asked to drain the list.
            case 8: {
                MeasurementService measurementService = (MeasurementService) this.arg;
                measurementService.checkStarted();
                MeasurementService measurementService2 = (MeasurementService) this.arg;
                Runnable runnable = (Runnable) this.target;
                measurementService2.getScheduler().checkThread();
                if (measurementService2.pendingTasks == null) {
                    measurementService2.pendingTasks = new ArrayList<>();
                }
                measurementService2.pendingTasks.add(runnable);
                ((MeasurementService) this.arg).processPending();
                return;
            }
            // Builds the service's helpers in a fixed order and only then sets initialized.
            // metadata must be non-null before the settings take it.
            case 9: {
                MeasurementService measurementService = (MeasurementService) this.target;
                measurementService.getScheduler().checkThread();
                measurementService.requestHelper = new RequestHelper(measurementService);
                EventHelper eventHelper = new EventHelper(measurementService);
                eventHelper.initialize();
                measurementService.eventHelper = eventHelper;
                ServiceSettings settings = measurementService.getSettings();
                AppMetadata appMetadata = measurementService.metadata;
                Log2.requireNonNull(appMetadata);
                settings.metadata = appMetadata;
                AppDataHelper appDataHelper = new AppDataHelper(measurementService);
                appDataHelper.initialize();
                measurementService.appDataHelper = appDataHelper;
                UploadHelper uploadHelper = new UploadHelper(measurementService);
                uploadHelper.initialize();
                measurementService.uploadHelper = uploadHelper;
                AlarmHelper alarmHelper = new AlarmHelper(measurementService);
                alarmHelper.initialize();
                measurementService.alarmHelper = alarmHelper;
                ClientHelper clientHelper = new ClientHelper(measurementService);
                clientHelper.initialize();
                measurementService.clientHelper = clientHelper;
                measurementService.bridge = new ServiceBridge(measurementService);
                // A mismatch between initialized and expected component counts is only logged;
                // initialized is still set to true.
                if (measurementService.initializedCount != measurementService.expectedCount) {
                    measurementService.getLogger().error.logValues(measurementService.initializedCount, measurementService.expectedCount, "Not all upload components initialized");
                }
                measurementService.initialized = true;
                MeasurementService measurementService2 = (MeasurementService) this.target;
                measurementService2.getScheduler().checkThread();
                EventHelper eventHelper2 = measurementService2.eventHelper;
                MeasurementService.requireComponent(eventHelper2);
                eventHelper2.onStart();
                EventHelper eventHelper3 = measurementService2.eventHelper;
                MeasurementService.requireComponent(eventHelper3);
                eventHelper3.checkThread();
                eventHelper3.checkReady();
                // Deletes trigger_uris rows whose timestamp is further from now than the max age,
                // and a max age of 0 skips the cleanup. For example, with now at 10000 and max age
                // 3000, a row at 6000 (4000 away) is deleted and one at 8000 is kept.
                if (eventHelper3.isAvailable()) {
                    ConfigFlag configFlag = Flags.TRIGGER_URI_MAX_AGE;
                    if (((Long) configFlag.resolve(null)).longValue() != 0L) {
                        SQLiteDatabase database = eventHelper3.getDatabase();
                        ((Clock) eventHelper3.getClock()).getClass();
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(configFlag.resolve(null))});
                        if (delete > 0) {
                            eventHelper3.getLogger().info.logValue(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The start time is written only once, while it is still 0.
                if (measurementService2.appDataHelper.startTime.get() == 0L) {
                    TimeStamp timeStamp = measurementService2.appDataHelper.startTime;
                    ((Clock) measurementService2.getClock()).getClass();
                    timeStamp.set(System.currentTimeMillis());
                }
                measurementService2.scheduleNext();
                return;
            }
            // A canceled source task cancels the completion without running the continuation. A
            // RuntimeExecutionException is unwrapped to its cause when that cause is an Exception;
            // otherwise the wrapper itself is stored.
            case 10: {
                if (((TaskState) this.arg).canceled) {
                    ((TaskContinuation) this.target).completion.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((TaskContinuation) this.target).continuation.then((TaskResult) this.arg);
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        ((TaskContinuation) this.target).completion.setException((Exception) e3.getCause());
                        return;
                    } else {
                        ((TaskContinuation) this.target).completion.setException(e3);
                        return;
                    }
                } catch (Exception e4) {
                    ((TaskContinuation) this.target).completion.setException(e4);
                    return;
                }
                ((TaskContinuation) this.target).completion.setResult(result);
                return;
            }
            // The continuation returns another task, and the completion follows it by registering
            // the continuation as result, failure and cancel listener on the immediate executor. A
            // null task fails with NullPointerException.
            case 11: {
                TaskResult task;
                try {
                    task = (TaskResult) ((TaskContinuation) this.target).continuation.then((TaskResult) this.arg);
                } catch (RuntimeExecutionException e5) {
                    if (e5.getCause() instanceof Exception) {
                        ((TaskContinuation) this.target).completion.setException((Exception) e5.getCause());
                        return;
                    } else {
                        ((TaskContinuation) this.target).completion.setException(e5);
                        return;
                    }
                } catch (Exception e6) {
                    ((TaskContinuation) this.target).completion.setException(e6);
                    return;
                }
                if (task == null) {
                    ((TaskContinuation) this.target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    final TaskContinuation taskContinuation = (TaskContinuation) this.target;
                    Executor2 executor2 = TaskExecutors.IMMEDIATE;
                    task.addResultListener(executor2, taskContinuation);
                    task.addFailureListener(executor2, (TaskContinuation) this.target);
                    task.addCancelListener(executor2, (TaskContinuation) this.target);
                }
                return;
            }
            // Kinds 12 to 14 deliver a finished task to one listener type each, under the source
            // lock.
            case 12:
                notifySuccess();
                return;
            case 13:
                notifyFailure();
                return;
            case 14:
                notifyResult();
                return;
            // Runs the success continuation kept in TaskSource.source on the result value.
            // CancellationException becomes onCanceled, and a RuntimeExecutionException is
            // unwrapped as in case 10.
            case 15: {
                TaskState task2;
                try {
                    task2 = ((ResultContinuation) ((TaskSource) this.target).source).then(((TaskResult) this.arg).getResult());
                } catch (RuntimeExecutionException e7) {
                    if (e7.getCause() instanceof Exception) {
                        ((TaskSource) this.target).onFailure((Exception) e7.getCause());
                        return;
                    } else {
                        ((TaskSource) this.target).onFailure(e7);
                        return;
                    }
                } catch (CancellationException unused) {
                    ((TaskSource) this.target).onCanceled();
                    return;
                } catch (Exception e8) {
                    ((TaskSource) this.target).onFailure(e8);
                    return;
                }
                // A returned task is followed in the same way as in case 11, and a null one fails
                // the source.
                if (task2 == null) {
                    ((TaskSource) this.target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    final TaskSource taskSource = (TaskSource) this.target;
                    Executor2 executor22 = TaskExecutors.IMMEDIATE;
                    task2.addResultListener(executor22, taskSource);
                    task2.addFailureListener(executor22, (TaskSource) this.target);
                    task2.addCancelListener(executor22, (TaskSource) this.target);
                }
                return;
            }
            // Runs the Callable and stores its value. An Exception is stored as is, and any other
            // Throwable is wrapped in a RuntimeException first.
            case 16:
                try {
                    ((TaskState) this.arg).setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e9) {
                    ((TaskState) this.arg).setException(e9);
                    return;
                } catch (Throwable th) {
                    ((TaskState) this.arg).setException(new RuntimeException(th));
                    return;
                }
            // The future is expected to be done already. An ExecutionException passes its cause to
            // handleRegisterError, and other runtime failures are passed as they are.
            case 17: {
                try {
                    FutureUtil.getDone((Future) this.arg);
                } catch (ExecutionException e10) {
                    ((TaggedHolder) this.target).handleRegisterError(e10.getCause());
                    return;
                } catch (RuntimeException | Error e11) {
                    ((TaggedHolder) this.target).handleRegisterError(e11);
                    return;
                }
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                ((ServiceContext) taggedHolder.owner).checkThread();
                // Both paths clear registering and process the next trigger. Only the enabled path
                // also calls onRegistered and resets attempts to 1.
                if (((ServiceContext) taggedHolder.owner).getConfig().isEnabled(null, Flags.TRIGGER_REGISTRATION)) {
                    taggedHolder.onRegistered();
                    ServiceContext owner = (ServiceContext) taggedHolder.owner;
                    owner.registering = false;
                    owner.attempts = 1;
                    Logger logger = owner.getLogger();
                    String uri = ((TriggerUri) taggedHolder.trigger).uri;
                    logger.verbose.logValue(uri, "Successfully registered trigger URI");
                    ((ServiceContext) taggedHolder.owner).processTriggers();
                } else {
                    ServiceContext owner = (ServiceContext) taggedHolder.owner;
                    owner.registering = false;
                    owner.processTriggers();
                    Logger logger = ((ServiceContext) taggedHolder.owner).getLogger();
                    String uri = ((TriggerUri) taggedHolder.trigger).uri;
                    logger.verbose.logValue(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            // A null event is rejected. The listener list is looked up once, then again under the
            // interned key string's lock, and when neither lookup finds a list the event is
            // dropped.
            case 18: {
                y4_2 bus = (y4_2) this.target;
                h_2 event = (h_2) this.arg;
                if (event == null) {
                    throw new IllegalArgumentException("event must not be null!");
                }
                LinkedList linkedList = (LinkedList) ((HashMap) bus.x).get("event.service.connect.changed");
                if (linkedList == null) {
                    synchronized ("event.service.connect.changed".intern()) {
                        linkedList = (LinkedList) ((HashMap) bus.x).get("event.service.connect.changed");
                        if (linkedList == null) {
                            return;
                        }
                    }
                }
                y4_2.t(linkedList, event);
                return;
            }
            // Releases the request on the link and then drops its id from the pending map.
            case 19:
                ((ServiceLink) ((ServiceHolder) this.target).client.link).release((ServiceRequest) this.arg);
                ((ServiceHolder) this.target).pending.remove(Integer.valueOf(((ServiceRequest) this.arg).id));
                return;
            case 20:
                ((WheelView) this.arg).setWheelData((List) this.target);
                // Keeps the current position inside the new data. For example, with 5 items and
                // position 7, the position becomes 4.
                if (((WheelView) this.arg).getCurrentPosition() >= ((List) this.target).size()) {
                    WheelView.a((WheelView) this.arg, ((List) this.target).size() - 1);
                }
                WheelView.d((WheelView) this.arg, true);
                return;
            default: {
                // Runs queued tasks; after 16 in a row, hands back to the dispatcher if it wants to dispatch.
                int count = 0;
                do {
                    try {
                        ((Runnable) this.arg).run();
                    } catch (Throwable th2) {
                        // A throwing task is reported and does not stop the loop.
                        ErrorReporter.report(ErrorContext.INSTANCE, th2);
                    }
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    AtomicIntegerFieldUpdater updater = TaskQueue.UPDATER;
                    Runnable next = taskQueue.nextTask();
                    // An empty queue ends the drain without re-dispatching.
                    if (next == null) {
                        return;
                    }
                    this.arg = next;
                } while (++count < 16 || !((TaskQueue) this.target).dispatcher.shouldDispatch());
                TaskQueue taskQueue = (TaskQueue) this.target;
                // Re-submits this same runnable, so draining resumes with the task stored in arg.
                taskQueue.dispatcher.dispatch(taskQueue, this);
                return;
            }
        }
    }

    /**
     * Only kind 17 gets a custom description, which names its holder; every other kind uses
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 17: {
                StringBuilderHelper stringBuilderHelper = new StringBuilderHelper(DispatchTask.class.getSimpleName(), 0);
                TaggedHolder holder = (TaggedHolder) this.target;
                np npVar = new np((PathUtils) null);
                ((np) stringBuilderHelper.last).y = npVar;
                stringBuilderHelper.last = npVar;
                npVar.x = holder;
                return stringBuilderHelper.toString();
            }
            default:
                return super.toString();
        }
    }
}
