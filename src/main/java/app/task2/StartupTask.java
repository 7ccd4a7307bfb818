/*
 * An AsyncTask whose work in every phase is chosen by a mode fixed by the constructor used. Mode 0
 * requests consent information, mode 1 rebuilds the wallpaper list behind a spinner dialog and
 * calls back, mode 2 subscribes to a messaging topic and loads remote config defaults and values,
 * mode 3 loads saved settings and hands the current image to a running wallpaper scene, and mode 4
 * only registers a data download. contextRef is a ProgressDialog in mode 1 and a WeakReference
 * otherwise, so each cast in a phase matches its mode.
 */
package app.task2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import androidx.emoji2.text.AppSettings;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.internal.ads.cv0;
import com.google.android.gms.internal.ads.vs1;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.quanedor.jesus.Activity.DownloadDataActivity;
import com.quanedor.jesus.Activity.Splash;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import callbacks.CompletionCallback;
import callbacks.TaskCallback;
import data.AppData;
import download.Monitor;
import executors.DefaultExecutor;
import handlers.TaskHandler;
import listeners.WheelItemSelectedListener;
import model.WallpaperItem;
import prefs.PreferenceManager;
import prefs.SettingKeys;
import tasks.ContinuationListener;
import tasks.ExecutorHolder;
import tasks.TaskExecutor;
import tasks.TaskImpl;
import topics.SubscribeContinuation;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StartupTask extends AsyncTask<String, Integer, Integer> {


    public StartupTask(Context context, TaskCallback callback) {
        super();

        // Mode 1 holds the dialog itself rather than a weak reference, so the dialog stays
        // reachable for as long as the task is.
        this.mode = 1;
        this.callback = callback;
        this.contextRef =  new ProgressDialog(context);
    }
    /**
     * Holds a TaskCallback in mode 1, the Splash context in mode 0, a CompletionCallback in mode
     * 2, and null when built by the protected constructor; only mode 1 casts and calls it.
     */
    public final Object callback;
    public final Object contextRef;

    public final int mode;
    public static final int DEFAULT_MODE = 0;
    public static final int SETTINGS_MODE = 3;
    public static final int DOWNLOAD_MODE = 4;


    /* Maps an effect index to its drawable */
    public static int iconFor(int index) {
        // Indices 0 and 2, negative values and values above 10 all fall through to the default
        // star drawable.
        switch (index) {
            case 1:
                return R.drawable.star_rorate;
            case 3:
                return R.drawable.redtim;
            case 4:
                return R.drawable.butterfly;
            case 5:
                return R.drawable.flower_orchid;
            case 6:
                return R.drawable.flower_lotus;
            case 7:
                return R.drawable.flower_apricot;
            case 8:
                return R.drawable.flower_daisy;
            case 9:
                return R.drawable.flower_sakura;
            case 10:
                return R.drawable.snow;
            default:
                return R.drawable.star;
        }
    }
    public static void storeSetting(int id, String value) {
        // The string is written under the key mapped from id before the same id is passed to
        // saveSetting.
        PreferenceManager.getInstance().putString(SettingKeys.keyFor(id), value);
        AppSettings.getInstance().saveSetting(id);
    }

    /** The wallpaper list: the white-listed names, then the other pictures in files/data. */
    public static void buildWallpaperList() {
        ArrayList<String> imgFiles = new ArrayList();
        // Each call replaces AppData.wallpaperList with a new list rather than adding to the old
        // one.
        AppData.wallpaperList = new ArrayList();
        File f = new File("/data/data/com.quanedor.wintersnow/files/data/");
        File[] list = f.listFiles();
        // When the folder is missing or unreadable, no files are added, the count is 0 and the
        // list holds only white-listed names.
        if (list != null) {
            int fileCount = list.length;
            for (int index = 0; index < fileCount; ++index) {
                File file = list[index];
                // Names containing zip or txt anywhere, such as data.zip, are left out. listFiles
                // gives no set order, so the file entries that follow the white list come in file
                // system order.
                if (file.getName().contains("") && !file.getName().contains("zip") && !file.getName().contains("txt")) {
                    imgFiles.add(file.getName());
                }
            }
        }
        AppData.imageFileCount = imgFiles.size();
        // White-listed names come first and in list order, whether or not a file exists for them.
        String currentlist = AppSettings.getWhiteList();
        String[] imageModes = currentlist.split(",");

        int i;
        for (i = 0; i < imageModes.length; ++i) {
            WallpaperItem hData = new WallpaperItem(imageModes[i]);
            AppData.wallpaperList.add(hData);

        }
        for (i = 0; i < AppData.imageFileCount; ++i) {
            String imageFileName = imgFiles.get(i);

            // This is a substring test on the whole joined list, so a file is skipped when its
            // name occurs anywhere in it, for example a.jpg when the list holds ba.jpg.
            if (!currentlist.contains(imageFileName)) {
                WallpaperItem hData = new WallpaperItem(imageFileName);
                AppData.wallpaperList.add(hData);
            }
        }
    }

    /**
     * Called from doInBackground on the worker thread. Every branch returns 0, so the result
     * carries no status, and the asynchronous calls report back through their own listeners.
     */
    public final Integer doWork() {
        switch (this.mode) {
            case 0:
                ConsentInformation.getInstance((Context) ((WeakReference) this.contextRef).get())
                        .requestConsentInfoUpdate(new String[]{""}, new ConsentCallback(this));
                // Returns at once; the answer arrives later in ConsentCallback, which is given
                // this task.
                return 0;
            case 1:
                buildWallpaperList();
                return 0;



            case 2:
                AppSettings.getInstance();
                FirebaseMessaging messaging;
                synchronized (FirebaseMessaging.class) {
                    messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                }
                // subscribe to the topic once the topic task succeeds
                final TaskImpl topicsTask = messaging.topicsSubscriberTask;
                final SubscribeContinuation continuation = new SubscribeContinuation("janedoe");
                final TaskExecutor executor = ExecutorHolder.EXECUTOR;
                final TaskImpl subscribeTask = new TaskImpl();
                // The queued listener ties the continuation to the executor and to a fresh result
                // task.
                topicsTask.listenerQueue.add(new ContinuationListener(executor, continuation, subscribeTask));
                topicsTask.flushListeners();
                FirebaseApp.initializeApp((Context) ((WeakReference) this.contextRef).get());
                final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                final Context context = firebaseRemoteConfig.context;
                final HashMap hashMap = new HashMap();
                try {
                    final Resources resources = context.getResources();
                    // Without resources nothing is parsed, and an empty defaults map is still
                    // stored below.
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        final XmlPullParser xml = resources.getXml(R.xml.config_default);
                        String name = null;
                        String text = null;
                        String text2 = null;
                        // A start tag records its name, text under a key or value tag is kept, the
                        // end tag of an entry commits the pair, and every end tag clears the name
                        // so text between tags is ignored.
                        for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                            if (eventType == XmlPullParser.START_TAG) {
                                name = xml.getName();
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (xml.getName().equals("entry")) {
                                    // For example, <entry><key>a</key><value>b</value></entry>
                                    // adds a=b. An entry missing either part is logged and
                                    // dropped, and a repeated key replaces the earlier value.
                                    if (text != null && text2 != null) {
                                        hashMap.put(text, text2);
                                    } else {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }
                                    // Both parts are cleared after each entry, so a key cannot
                                    // pair with the value of a later entry.
                                    text = (text2 = null);
                                }
                                name = null;
                            } else if (eventType == XmlPullParser.TEXT && name != null) {
                                final String s = name;
                                final int hashCode = s.hashCode();
                                int n = -1;
                                // The hash comparison only narrows the choice and equals decides,
                                // so n is 0 for key, 1 for value and -1 for any other tag.
                                if (hashCode != 106079) {
                                    if (hashCode == 111972721) {
                                        if (s.equals("value")) {

                                            n = 1;

                                        }
                                    }
                                } else if (s.equals("key")) {
                                    n = 0;

                                }
                                if (n != 0) {
                                    if (n != 1) {
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    } else {
                                        text2 = xml.getText();
                                    }
                                } else {
                                    text = xml.getText();
                                }
                            }
                        }
                    }
                } catch (IOException | XmlPullParserException ex2) {
                    // A parse error ends the walk but keeps the pairs collected so far, and those
                    // are still stored below.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex2);
                }
                try {
                    // The collected defaults are turned into JSON and put into the defaults cache,
                    // with a TaskHandler continuation on the default executor.
                    final JSONObject jsonObject = new JSONObject((Map) hashMap);
                    final vs1 c = ConfigContainer.newBuilder();
                    c.b = jsonObject;
                    firebaseRemoteConfig.defaultConfigsCache.put(c.a()).continueWith(DefaultExecutor.INSTANCE, new TaskHandler(2));
                } catch (JSONException ex3) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex3);
                    cv0.e(null);
                }
                try {
                    // The listener is bound to the stored context as an Activity. If the context
                    // is not an Activity, or fetch throws, the exception is printed and the task
                    // still returns 0.
                    firebaseRemoteConfig.fetch().addCompletionListener((Activity) ((WeakReference) this.contextRef).get(), new WheelItemSelectedListener(3, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;


            case SETTINGS_MODE:
                AppSettings.getInstance().load();
                return 0;
        }
        // Mode 4 and any unknown mode do no background work.
        return 0;
    }
    /**
     * Runs on the UI thread through onPostExecute, and each branch calls the base method first.
     */
    public final void finish(Integer result) {
        switch (this.mode) {
            case 0:
                super.onPostExecute(result);
                break;
            case 1:
                super.onPostExecute(result);
                // A dismiss error, such as a dialog whose window is already gone, is printed and
                // does not stop the callback that follows.
                if (this.contextRef != null && ((ProgressDialog) this.contextRef).isShowing()) {
                    try {
                        ((ProgressDialog) this.contextRef).dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ((TaskCallback) this.callback).onFinished();
                break;
            case SETTINGS_MODE:
                super.onPostExecute(result);
                // A wallpaper built before the saved settings were read is built again from them.
                if (WallpaperService.instance != null) {
                    WallpaperService.instance.scene.onCallEffect(AppData.wallpaperImage);
                }
                break;
            default:
                super.onPostExecute(result);
        }
    }
    /**
     * Modes 1 and 4 read values[0], so a call in those modes needs at least one value.
     */
    public final void reportProgress(Integer... values) {
        switch (this.mode) {
            case 0:
                super.onProgressUpdate(values);
                break;
            case 1:
                super.onProgressUpdate(values);
                ((ProgressDialog) this.contextRef).setProgress(values[0]);
                break;
            case DOWNLOAD_MODE:
                super.onProgressUpdate(values);
                Context context = (Context) ((WeakReference) this.contextRef).get();
                // A collected reference gives null, which fails instanceof, so progress is dropped
                // once the screen is gone or when the context is another activity.
                if (context instanceof DownloadDataActivity) {
                    ((DownloadDataActivity) context).progressBar.setProgress(values[0]);
                }
                break;
            default:
                super.onProgressUpdate(values);
        }
    }
    @Override
    public final Integer doInBackground(String... params) {
        return doWork();
    }

    @Override
    public final void onPostExecute(Integer result) {
        finish(result);
    }
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                break;
            case 1:
                super.onPreExecute();
                // A task cancelled before it starts shows no dialog. The shown dialog cannot be
                // cancelled by the user, so it stays until finish dismisses it.
                if (!isCancelled()) {
                    ProgressDialog dialog = (ProgressDialog) this.contextRef;
                    if (dialog != null) {
                        dialog.setIndeterminate(false);
                        dialog.setTitle("Loading...");
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
                break;
            case DOWNLOAD_MODE:
                // The listener gets mode 0, so completion takes its data branch. The archive is
                // saved in files/data, the folder buildWallpaperList scans, which skips it because
                // of the zip in its name.
                super.onPreExecute();
                // Set up here, before the screen asks the downloader to start this id.
                Monitor.instance.prepare(AppData.promoSlot, AppData.dataUrl,
                        new File("/data/data/com.quanedor.wintersnow/files/data/data.zip"), new DownloadListener(this, 0));
                break;
            default:
                super.onPreExecute();
        }
    }
    @Override
    public final void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

    /**
     * Casting to Splash makes this constructor throw ClassCastException for any other context. The
     * weak reference does not keep the context alive.
     */
    public StartupTask(Context context) {
        super();
        this.mode = 0;
        this.callback = (Splash) context;
        this.contextRef = new WeakReference(context);
    }
    /**
     * The data tasks by type: 0 loads the saved settings, 1 sets up the data download (see
     * DownloadTask), 2 subscribes to the push topic and loads the remote config.
     */
    protected StartupTask(Context context, int type) {
        super();
        // Types 0 and 1 map to modes 3 and 4; any other type is used as the mode itself, so type 2
        // gives mode 2 with a null callback.
        this.mode = type == 0 ? SETTINGS_MODE : type == 1 ? DOWNLOAD_MODE : type;
        this.callback = null;
        this.contextRef = new WeakReference(context);
    }
    public StartupTask(Context context, CompletionCallback callback) {
        super();
        // Does the same mode 2 work as the protected constructor with type 2, but keeps the given
        // callback.
        this.mode =2;
        this.callback = callback;
        this.contextRef = new WeakReference(context);
    }
}
