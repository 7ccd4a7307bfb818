package com.quanedor.jesus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import animation.AnimationConfig;
import app.push.AppConfig;

/** Puts back the app's statics a test leaves: waits for the tasks it started, stops the wallpaper, restores AppConfig. */
public final class AppState extends ExternalResource {
    /**
     * AppConfig's public non-final statics as they were before the test; after() writes them back.
     */
    private final Map<Field, Object> saved = new HashMap<>();

    @Override
    protected void before() throws IllegalAccessException {
        for (Field field : AppConfig.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) saved.put(field, field.get(null));
        }
        // Putting back a saved reference cannot undo changes made in place, so each test gets new
        // instances and after() restores the originals.
        AppConfig.particleModes = new AnimationConfig(1, 1, 1, 1, 3); // both are changed in place
        AppConfig.wallpaperList = new ArrayList();
    }

    @Override
    public void after() {
        // Background tasks finish first, so none of them writes AppConfig after the fields are
        // restored.
        awaitTasks();
        System.getProperties().stringPropertyNames().stream().filter(name -> name.startsWith("remoteconfig."))
                .forEach(System::clearProperty); // the remote config server's values
        // Stopping the wallpaper removes its sensor listener, so it does not carry into the next
        // test.
        if (WallpaperService.instance != null) WallpaperService.instance.onDestroy();
        // One test raises baseHeight to 2000; every test starts from 800 by 480.
        WallpaperService.baseWidth = 800;
        WallpaperService.baseHeight = 480;
        saved.forEach((field, value) -> {
            try {
                field.set(null, value);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Waits until the app's background tasks are done and have answered on the main looper. */
    public static void awaitTasks() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Done means no task is running and none is queued; their answers on the main looper run
        // through await's idling.
        await(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
    }

    /** Idles the main looper until the background work has answered there. */
    public static void await(BooleanSupplier done) {
        // Polls every 10 ms, idling the main looper each time so answers posted there run, and
        // fails after 10 s; the last idle runs whatever the final answer posted.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); LockSupport.parkNanos(10_000_000)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
