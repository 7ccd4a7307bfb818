/*
 * Receives Firebase push data, copies its fields into static AppConfig settings, then either posts
 * a promo notification or opens a full-screen activity. onMessageReceived parses the payload
 * first, and showPushNotification reads only those shared AppConfig fields, so parsing must finish
 * before the notification is built. pushType 1 shows three app images with buttons that open store
 * pages built by getStoreIntent; other types show one local promo image that opens MainActivity.
 * Images load through Glide on API 26 and above and are set directly on older versions, and the
 * notification is posted with id 0.
 */
package com.quanedor.jesus.Push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.collection.ArrayMap;

import cache.CacheStrategies;

import channel.ChannelFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.android.gms.internal.ads.AdsCompat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quanedor.jesus.APKInstaller.AutoPlayActivity;
import com.quanedor.jesus.APKInstaller.NotificationActivity;
import com.quanedor.jesus.Activity.MainActivity;
import com.quanedor.jesus.application.QUANEDORApplication;
import com.quanedor.wintersnow.R;

import compat.NotificationCompatHelper;

import app.push.AppConfig;

import executor.CallbackExecutors;

import java.util.Iterator;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static Intent getStoreIntent(String packageName){
        String storeUrl = "market://details?id=" + packageName;
        String appUrl = "http://play.google.com/store/apps/details?id=" + packageName;
        Intent myIntent = null;
        try
        {
            myIntent = new Intent("android.intent.action.VIEW", Uri.parse(storeUrl));
            // With no store app for the market link, the web page below opens instead.
            if (myIntent.resolveActivity(QUANEDORApplication.instance.getPackageManager()) == null) throw new ActivityNotFoundException();
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
            // Reached both when no activity resolves the market link and when
            // ActivityNotFoundException is thrown; the web URL is returned without a resolve check
            // of its own.
            myIntent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
        }
        return myIntent;
    }

    /**
     * Reads the fields set by onMessageReceived (pushType, pushMessage, pushPackages, promoUrl)
     * and posts one notification with a custom RemoteViews layout. On the pushType 1 path it can
     * return without posting anything; see the checks below.
     */
    public final void showPushNotification()
    {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The title repeats the message with "!!!" appended, so message "Sale" gives title
            // "Sale!!!" and text "Sale".
            Notification.Builder mBuilder = new Notification.Builder(MyFirebaseMessagingService.this)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(AppConfig.pushMessage + "!!!")
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setTicker(this.getResources().getText(R.string.app_name))
                    .setContentText(AppConfig.pushMessage);
            // The Notification is built here, before any custom view exists; later views go
            // straight onto this object through bigContentView, and the Glide targets below hold
            // this same instance.
            Notification notification = mBuilder.build();

            if (AppConfig.pushType == 1)
            {
                RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.remote_view_promo);

                // Exactly three semicolon-separated packages are expected, for example
                // "a.b;c.d;e.f"; any other count clears remoteView and the method returns at the
                // null check below.
                String[] packageNames = AppConfig.pushPackages.split(";");

                // The label lets the older-API branch leave the block early after clearing
                // remoteView, which skips wiring the shop buttons.
                promoViews:
                if (packageNames.length == 3)
                {
                    // An empty message keeps the layout's own text in tb_message.
                    if (!AppConfig.pushMessage.equals("")) remoteView.setTextViewText(R.id.tb_message, AppConfig.pushMessage);

                    // On API 26 and above images come through Glide; the loads finish
                    // asynchronously, so the notification is usually posted first and each
                    // NotificationTarget fills its image view afterwards.
                    if (android.os.Build.VERSION.SDK_INT > 25) {

                        String[] imgs = AppConfig.promoUrl.split(";");
                        // If promoUrl does not split into exactly three parts, no images are
                        // requested, yet the shop buttons are still wired and the notification is
                        // still posted, unlike the older branch.
                        if (imgs.length == 3) {
                            NotificationTarget target1 = new NotificationTarget(getApplicationContext(), R.id.img_1, remoteView, notification);

                            RequestBuilder<Bitmap> glide1 = Glide.with(getApplicationContext()).asBitmap();

                            // The trimmed first URL becomes what this request loads, and
                            // isModelSet marks that a model was given.
                            glide1.model = imgs[0].trim();
                            glide1.isModelSet = true;
                            RequestBuilder<Bitmap> reqmg1 = glide1;

                            // Starts the load into img_1, with completion callbacks run on
                            // CallbackExecutors.CALLBACK_EXECUTOR.
                            reqmg1.into(target1, reqmg1, CallbackExecutors.CALLBACK_EXECUTOR);

                            // The same steps repeat for img_2 and img_3; image i pairs with
                            // package i only by position in the two lists.
                            NotificationTarget target2 = new NotificationTarget(getApplicationContext(), R.id.img_2, remoteView, notification);

                            RequestBuilder<Bitmap> glide2 = Glide.with(getApplicationContext()).asBitmap();

                            glide2.model = imgs[1].trim();
                            glide2.isModelSet = true;
                            RequestBuilder<Bitmap> reqmg2 = glide2;

                            reqmg2.into(target2, reqmg2, CallbackExecutors.CALLBACK_EXECUTOR);

                            NotificationTarget target3 = new NotificationTarget(getApplicationContext(), R.id.img_3, remoteView, notification);

                            RequestBuilder<Bitmap> glide3 = Glide.with(getApplicationContext()).asBitmap();

                            glide3.model = imgs[2].trim();
                            glide3.isModelSet = true;
                            RequestBuilder<Bitmap> reqmg3 = glide3;

                            reqmg3.into(target3, reqmg3, CallbackExecutors.CALLBACK_EXECUTOR);
                        }
                    }
                    else
                    {
                        String[] imgs = AppConfig.promoUrl.split(";");

                        if (imgs.length != 3)
                        {
                            // without three images there is no promo view and no shop buttons
                            remoteView = null;
                            break promoViews;
                        }
                        else
                        {
                            // Each image is fetched with its URL and the package name at the same
                            // index; the returned bitmaps are set directly, so on this path the
                            // views are filled before the notification is posted.
                            Bitmap image1 = AppConfig.downloadBitmap(imgs[0].trim(), packageNames[0].trim());
                            Bitmap image2 = AppConfig.downloadBitmap(imgs[1].trim(), packageNames[1].trim());
                            Bitmap image3 = AppConfig.downloadBitmap(imgs[2].trim(), packageNames[2].trim());

                            remoteView.setImageViewBitmap(R.id.img_1, image1);
                            remoteView.setImageViewBitmap(R.id.img_2, image2);
                            remoteView.setImageViewBitmap(R.id.img_3, image3);
                        }
                    }

                    // Each shop button opens the store page of the package at its position. All
                    // three PendingIntents use request code 0, but their intents differ by data
                    // URI, so they stay separate; two identical package names would share one
                    // PendingIntent.
                    Intent myIntent1 = getStoreIntent(packageNames[0].trim());

                    PendingIntent pendIntent1;
                    // FLAG_UPDATE_CURRENT is added only from API 23, the level that introduced
                    // FLAG_IMMUTABLE; with it an existing matching PendingIntent takes this
                    // intent's extras.
                    if (android.os.Build.VERSION.SDK_INT >= 23)
                        pendIntent1 = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, myIntent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    else
                        pendIntent1 = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, myIntent1, PendingIntent.FLAG_IMMUTABLE);

                    remoteView.setOnClickPendingIntent(R.id.bt_shop_1, pendIntent1);

                    Intent myIntent2 = getStoreIntent(packageNames[1].trim());

                    PendingIntent pendIntent2;
                    if (android.os.Build.VERSION.SDK_INT >= 23)
                        pendIntent2 = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, myIntent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    else
                        pendIntent2 = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, myIntent2, PendingIntent.FLAG_IMMUTABLE);

                    remoteView.setOnClickPendingIntent(R.id.bt_shop_2, pendIntent2);

                    Intent myIntent3 = getStoreIntent(packageNames[2].trim());

                    PendingIntent pendIntent3;
                    if (android.os.Build.VERSION.SDK_INT >= 23)
                        pendIntent3 = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, myIntent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    else
                        pendIntent3 = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, myIntent3, PendingIntent.FLAG_IMMUTABLE);

                    remoteView.setOnClickPendingIntent(R.id.bt_shop_3, pendIntent3);

                }
                else
                {
                    remoteView = null;
                }

                // bigContentView is set on the already built notification; null here means the
                // package or image count check failed, and the method returns without notifying.
                notification.bigContentView = remoteView;

                if(notification.bigContentView == null) return;
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    AdsCompat.applyCustomView(mBuilder, remoteView);
                }

                mBuilder.setContent(remoteView);
            }
            else
            {
                // Taps on the promo image or the shop button both open MainActivity with extra
                // "from" set to 0.
                PendingIntent pendInt;
                if (android.os.Build.VERSION.SDK_INT >= 23)
                    pendInt = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, new Intent(MyFirebaseMessagingService.this, MainActivity.class).putExtra("from", 0), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                else
                    pendInt = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, new Intent(MyFirebaseMessagingService.this, MainActivity.class).putExtra("from", 0), PendingIntent.FLAG_IMMUTABLE);

                RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.remote_view_notification);

                // advancePromoImage supplies a file name under the app's files/data directory;
                // decodeFile returns null when the file is missing or cannot be decoded.
                String adImage = AppConfig.advancePromoImage();
                Bitmap image = BitmapFactory.decodeFile("/data/data/com.quanedor.wintersnow/files/data/" + adImage);

                if (android.os.Build.VERSION.SDK_INT > 25) {

                    NotificationTarget target4 = new NotificationTarget(getApplicationContext(), R.id.img_promo, remoteView, notification);

                    RequestBuilder<Bitmap> glide4 = Glide.with(getApplicationContext()).asBitmap();

                    // The decoded Bitmap itself, not a path or URL, is the Glide model here.
                    glide4.model = image;
                    glide4.isModelSet = true;
                    RequestBuilder<Bitmap> reqmg4 = glide4;

                    RequestBuilder<Bitmap> app = reqmg4.apply(new RequestOptions().diskCacheStrategy(CacheStrategies.PRIMARY));
                    // After the disk cache strategy from CacheStrategies.PRIMARY, the output size
                    // is fixed: a 1080-pixel-wide image is requested at 1080 by 155, and with a
                    // null image no size override is applied.
                    RequestBuilder<Bitmap> img = image == null ? app : app.override(image.getWidth(), 155);

                    img.into(target4, img, CallbackExecutors.CALLBACK_EXECUTOR);

                }
                else
                {
                    // Only this pre-26 branch writes the message into tb_message; the Glide branch
                    // leaves the layout's default text.
                    if (!AppConfig.pushMessage.equals("")) remoteView.setTextViewText(R.id.tb_message, AppConfig.pushMessage);

                    remoteView.setImageViewBitmap(R.id.img_promo, image);
                }

                remoteView.setOnClickPendingIntent(R.id.img_promo, pendInt);
                remoteView.setOnClickPendingIntent(R.id.bt_shop_1, pendInt);

                // This path has no early return, so unless an exception is thrown a notification
                // is posted for it.
                notification.bigContentView = remoteView;

                mBuilder.setContent(remoteView);
            }

            // From API 26 a notification channel must exist before posting, so the channel is set
            // up through ChannelFactory before notify.
            if (android.os.Build.VERSION.SDK_INT > 25) {
                NotificationCompatHelper.applyBuilderDefaults(mBuilder);

                if (mNotificationManager != null) {
                    NotificationChannel channel = ChannelFactory.createChannel();
                    ChannelFactory.configureLights(channel);
                    ChannelFactory.configureBadge(channel);
                    ChannelFactory.configureSound(channel);
                    ChannelFactory.configureVisibility(channel);
                    ChannelFactory.configureBypass(channel);
                    // The vibration pattern alternates wait and vibrate durations in milliseconds,
                    // starting with a 100 ms wait, then 200 ms of vibration, then 300 ms of pause.
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    mNotificationManager.createNotificationChannel(channel);
                }
            }
            // With the fixed id 0 and no tag, each new push replaces the previous notification
            // from this service instead of stacking.
            mNotificationManager.notify(0, notification);
    }

    @Override
    public final void onNewToken(String s)
    {
        // The token is only logged; nothing here stores or sends it.
        Log.d("mira debug", "onNewToken " + s);
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // When the data map is not filled yet, it is rebuilt from the raw bundle, keeping only
        // String values and dropping Firebase-reserved keys. A bundle with "from",
        // "google.sent_time" and "msg"="Hi" ends up as just msg=Hi.
        if (message.data == null) {
            ArrayMap object = new ArrayMap();
            BaseBundle baseBundle = message.bundle;
            for (String key : baseBundle.keySet()) {
                Object values = baseBundle.get(key);
                if (values instanceof String) {
                    values = (String) values;
                    if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") || key.equals("message_type") || key.equals("collapse_key")) {
                        continue;
                    }
                    object.put(key, values);
                }
            }
            message.data = object;
        }

        Map.Entry heading;
        // Each recognised key overwrites a static AppConfig field; keys missing from this message
        // keep values from earlier pushes, since the static fields live on between messages in the
        // process.
        for (Iterator i = message.getData().entrySet().iterator(); i.hasNext(); ) {
            heading = (Map.Entry) i.next();
            String str1 = (String) heading.getKey();
            String str2 = (String) heading.getValue();

            Log.d("mira debug", "key, " + str1 + " value " + str2);

            if (str1.equals("title")) {
                int lastIndex = AppConfig.particleColor1;
            }
            if (str1.equals("image")) {
                // Quotes and square brackets are removed, so ["a;b;c"] becomes a;b;c, ready for
                // the semicolon split in showPushNotification.
                AppConfig.promoUrl = str2;

                AppConfig.promoUrl = AppConfig.promoUrl.replaceAll("\"", "");
                AppConfig.promoUrl = AppConfig.promoUrl.replaceAll("\\[", "");
                AppConfig.promoUrl = AppConfig.promoUrl.replaceAll("]", "");
            }
            if (str1.equals("id")) {
                int lastIndex = AppConfig.particleColor1;
            }
            if (str1.equals("push_pkg")) {
                AppConfig.pushPackages = str2;
            }
            if (str1.equals("msg")) {
                AppConfig.pushMessage = str2;
            }
            // Matching is exact and case-sensitive: "Play" gives 1, "auto_download" gives 2, and
            // anything else, including "play", gives 0.
            if (str1.equals("push_type")) {

                if (str2.equals("auto_download")) AppConfig.pushType = 2;
                else if (str2.equals("Play")) AppConfig.pushType = 1;
                else AppConfig.pushType = 0;

            }
            // An unrecognised value leaves the previous notificationType in place. On API 29 and
            // above the value is forced to 0 whenever this key arrives, so there this key never
            // selects an activity.
            if (str1.equals("notification_type")) {
                if (str2.equals("type_notification")) {
                    AppConfig.notificationType = 0;
                } else if (str2.equals("type_activity")) {

                    AppConfig.notificationType = 1;
                }
                if (android.os.Build.VERSION.SDK_INT >= 29)
                {
                    AppConfig.notificationType = 0;
                }
            }
        }

        // Dispatch uses the final AppConfig values, so key order in the payload does not matter. A
        // pushType other than 0 or 1, such as 2 from auto_download, enters neither branch.
        if (AppConfig.pushType == 0)
        {
            if (AppConfig.notificationType == 0)
            {
                try
                {
                    // Exceptions while building or posting are caught and printed only on this
                    // path; the pushType 1 call below lets them propagate.
                    showPushNotification();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                Intent myIntent = new Intent(MyFirebaseMessagingService.this, NotificationActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context,
                // and FLAG_ACTIVITY_NO_HISTORY keeps the activity out of the back stack once the
                // user leaves; the intent's existing flags are kept by OR-ing them in.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | myIntent.getFlags());
                startActivity(myIntent);

            }
        }
        else if (AppConfig.pushType == 1)
        {
            if (AppConfig.notificationType == 0)
            {
                showPushNotification();
            }
            else
            {

                // Same launch flags as the NotificationActivity case, here opening
                // AutoPlayActivity for pushType 1.
                Intent myIntent = new Intent(MyFirebaseMessagingService.this, AutoPlayActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | myIntent.getFlags());
                startActivity(myIntent);
            }
        }
    }

}
