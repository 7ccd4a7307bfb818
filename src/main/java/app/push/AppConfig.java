/*
 * Keeps the app's shared settings in static fields, plus helpers that use them: a file-cached
 * bitmap download, rotation of "p<n>" image keys backed by files under files/data and a stored
 * white list, a network check, showing the consent form, and building ad requests. Consent runs
 * across types: showConsentForm stores the callback and the form here, ConsentListener shows the
 * form once it loads and writes consentStatus when it closes, and buildAdRequest reads
 * consentStatus together with nonPersonalizedAllowed. Only downloadBitmap is synchronized; the
 * fields have no locking.
 */
package app.push;

import animation.AnimationConfig;
import app.task2.StartupTask;
import consent.ConsentCallback;
import prefs.PreferenceManager;
import model.FlowerItem;
import color.RgbaColor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.emoji2.text.AppSettings;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.quanedor.wintersnow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly.
 */
public abstract class AppConfig {
   public static final String cacheDir = "/data/data/com.quanedor.wintersnow/cache/";
   public static boolean butterfliesEnabled = true;
   public static int particleCount = 3;
   public static int butterflyNumber = 2;
   public static final int ringColumns = 8;
   public static int type12Color = 0;
   public static String lockScreenImage;
   public static int chooserTarget;
   public static int pushType;
   public static int notificationType;
   public static String dataUrl;
   public static final String dataUrlKey = "data_url";
   public static String privacyPageUrl;
   public static final String privacyUrlKey = "privacy_url";
   public static final String promoDataUrlKey = "promo_data_url";
   public static final String promoListKey = "promo_list";
   public static final String promoHotKey = "promo_hot_list";
   public static String promoUrl;
   public static String pushPackages;
   public static String pushMessage;
   /**
    * Current wallpaper key in "p<n>" form; WallpaperRenderer sets it back to "p1" when a direct
    * frame draw throws.
    */
   public static String wallpaperImage;
   public static int promoIndex;
   public static boolean autoChangeEnabled;
   public static final String lastError;
   public static int maxCacheSize;
   public static int touchEffectIcon;
   public static int imageFileCount;
   public static boolean touchRingShown;
   /**
    * Its size bounds the indexes nextWallpaperImage advances to; that method fills it through
    * StartupTask.buildWallpaperList when it is empty.
    */
   public static ArrayList wallpaperList;
   public static final long delayMillis;
   public static int autoChangeMinutes;
   public static String promoList;
   public static String promoHotList;
   /**
    * Boxed; buildAdRequest unboxes it and needs it true before it asks for non-personalized ads.
    */
   public static Boolean nonPersonalizedAllowed;
   /**
    * Written by ConsentListener when the form closes and read by buildAdRequest.
    */
   public static ConsentStatus consentStatus;
   public static boolean firefliesEnabled;
   public static int particleColor1;
   public static int particleColor2;
   public static int particleColor3;
   public static int particleColor4;
   public static int touchColorArgb;
   public static int maxPromoAge;
   public static int promoCount;
   public static boolean atlasSizeChanged;
   public static boolean floatStarsEnabled;
   public static int promoSlot;
   public static final String limitNativeKey = "limit_native_in_list";
   public static final String defaultDropKey = "default_drop";
   public static boolean waterEnabled;
   public static float zoomFactor;
   public static RgbaColor touchColor;
   public static boolean animateFlowers;
   public static boolean sensorEnabled;
   public static AnimationConfig particleModes;
   /**
    * Set by showConsentForm; ConsentListener calls it after a close without an ad-free choice.
    */
   public static ConsentCallback consentHandler;
   public static final IconDeque iconDeque;
   /**
    * The last form built by showConsentForm; ConsentListener reads it here to show it once loading
    * finishes.
    */
   public static ConsentForm consentForm;
   public static final int maxItems;
   public static boolean wallpaperListChanged;
   public static final float referenceWidth;

   static {
      // The final fields lastError, delayMillis, iconDeque, maxItems and referenceWidth get their
      // one assignment in this block, among the defaults of the mutable fields.
      dataUrl = "";
      lockScreenImage = "p1";
      chooserTarget = 0;
      pushType = 0;
      notificationType = 0;
      privacyPageUrl = "";
      promoUrl = "";
      pushPackages = "";
      pushMessage = "";
      wallpaperImage = "p1";
      promoIndex = 1;
      autoChangeEnabled = false;
      lastError = "";
      maxCacheSize = 100;
      touchEffectIcon = R.drawable.star;
      imageFileCount = 3;
      touchRingShown = false;
      wallpaperList = new ArrayList();
      delayMillis = 80L;
      autoChangeMinutes = 1;
      promoList = "";
      promoHotList = "";
      consentStatus = ConsentStatus.UNKNOWN;
      nonPersonalizedAllowed = Boolean.FALSE;
      particleColor1 = -1;
      particleColor2 = -1;
      particleColor3 = -1;
      particleColor4 = -1;
      touchColorArgb = -1;
      maxPromoAge = 35;
      zoomFactor = 1.0F;
      touchColor = RgbaColor.DEFAULT_COLOR;
      particleModes = new AnimationConfig(1, 1, 1, 1, 3);
      iconDeque = new IconDeque();
      maxItems = 5;
      referenceWidth = 480.0F;
   }

   /**
    * Scales each channel from 0..255 to 0..1 and drops the source alpha, so alpha is always 1. For
    * example, 0xFF8000 gives red 1.0, green 128/255 ≈ 0.502, blue 0.0.
    */
   public static RgbaColor toGlColor(int color) {
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      return new RgbaColor((float)red / 255.0F, (float)green / 255.0F, (float)blue / 255.0F, 1.0F);
   }

   /**
    * Looks for cacheDir/name.png first and decodes it without any network access; otherwise it
    * fetches imageUrl, decodes it and saves it there as PNG for the next call. Being synchronized
    * on the class stops two calls from writing the same file at once. Any exception that reaches
    * the catch is logged, the cache file for name is deleted so a partial file is not reused, and
    * whatever bitmap was decoded so far, possibly null, is returned.
    */
   public static synchronized Bitmap downloadBitmap(String imageUrl, String name) {
      Bitmap bitmap = null;
      String fileName = name + ".png";

      try {
         File cachedFile = new File(cacheDir + "/" + fileName);
         if (cachedFile.exists()) {
            bitmap = loadCachedBitmap(fileName);
         } else {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
               // decodeStream returns null for data it cannot decode; compress then throws, and
               // the catch deletes the file that was just opened.
               bitmap = BitmapFactory.decodeStream(input);
               try (FileOutputStream output = new FileOutputStream(cacheDir + "/" + fileName)) {
                  // PNG is lossless, so the quality value does not change the saved pixels.
                  bitmap.compress(CompressFormat.PNG, 100, output);
                  output.flush();
               }
            } finally {
               connection.disconnect();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         File brokenFile = new File(cacheDir + "/" + fileName);
         if (brokenFile.exists()) {
            brokenFile.delete();
         }
      }

      return bitmap;
   }

   /**
    * fileName must include its extension, as downloadBitmap's name.png does. Returns null when the
    * file is missing, when decoding fails, or after logging an exception.
    */
   public static Bitmap loadCachedBitmap(String fileName) {
      Bitmap bitmap = null;

      try {
         File cachedFile = new File(cacheDir + "/" + fileName);
         if (cachedFile.exists()) {
            bitmap = BitmapFactory.decodeFile(cacheDir + "/" + fileName);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return bitmap;
   }

   /**
    * Each call builds a new list of eleven items, each pairing a drawable id with a display title
    * in a fixed order, so callers can reorder their copy with moveToFront.
    */
   public static ArrayList buildFlowerList() {
      ArrayList items = new ArrayList();
      FlowerItem orchid = new FlowerItem();
      orchid.id = R.drawable.flower_orchid;
      orchid.title = "Orchid";
      items.add(orchid);
      FlowerItem lotus = new FlowerItem();
      lotus.id = R.drawable.flower_lotus;
      lotus.title = "Lotus";
      items.add(lotus);
      FlowerItem apricot = new FlowerItem();
      apricot.id = R.drawable.flower_apricot;
      apricot.title = "Apricot blossom";
      items.add(apricot);
      FlowerItem daisy = new FlowerItem();
      daisy.id = R.drawable.flower_daisy;
      daisy.title = "Daisy";
      items.add(daisy);
      FlowerItem sakura = new FlowerItem();
      sakura.id = R.drawable.flower_sakura;
      sakura.title = "Sakura";
      items.add(sakura);
      FlowerItem star = new FlowerItem();
      star.id = R.drawable.star;
      star.title = "Start";
      items.add(star);
      FlowerItem heart = new FlowerItem();
      heart.id = R.drawable.redtim;
      heart.title = "Heart";
      items.add(heart);
      FlowerItem snow = new FlowerItem();
      snow.id = R.drawable.snow;
      snow.title = "Snow";
      items.add(snow);
      FlowerItem dynamicHeart = new FlowerItem();
      dynamicHeart.id = R.drawable.tim2;
      dynamicHeart.title = "Dynamic color Heart";
      items.add(dynamicHeart);
      FlowerItem leaf = new FlowerItem();
      leaf.id = R.drawable.leaf;
      leaf.title = "Leaf";
      items.add(leaf);
      FlowerItem christmas = new FlowerItem();
      christmas.id = R.drawable.bell;
      christmas.title = "Christmas";
      items.add(christmas);
      return items;
   }

   /**
    * Keys have the form "p<n>". Advances to the next key that is both in the white list and
    * present on disk, skipping keys missing from the list by recursion. It returns "p1" once n
    * reaches wallpaperList.size() or the file is missing. For example, with a size of 11, "p3" can
    * become "p4", while "p11" gives "p1".
    */
   public static String nextWallpaperImage(String key) {
      String result = "";
      // Removes every "p" and parses what is left, so "p3" gives 3; any other remainder throws
      // NumberFormatException.
      String number = key.replace("p", "");
      number = number.trim();
      int index = Integer.parseInt(number);
      // A wallpaper running without the app (or after the app emptied the list) builds it first.
      if (wallpaperList.isEmpty()) {
         StartupTask.buildWallpaperList();
      }
      // With a size of 11, index 11 returns "p1" at once, without checking the white list or the
      // disk.
      if (index >= wallpaperList.size()) {
         result = "p1";
      } else {
         int nextIndex = index + 1;
         String nextKey = "p" + nextIndex;
         File promoFile = new File("/data/data/com.quanedor.wintersnow/files/data/" + nextKey);
         // Each recursive call carries an index one higher, so the size check above always ends
         // the recursion.
         if (!AppSettings.getWhiteList().contains(nextKey)) {
            result = nextWallpaperImage(nextKey);
         } else if (promoFile.exists()) {
            result = nextKey;
         } else {
            result = "p1";
         }
      }

      return result;
   }

   /**
    * Reloads promoIndex through AppSettings, then tries the next file. When p<n+1> exists, its
    * index is saved under CURRENTPROMOIMAGE and its key is returned. Otherwise the index and the
    * saved value reset to 1 and "p1" is returned without checking that file. For example, index 3
    * with a file p4 gives "p4"; without p4 it gives "p1".
    */
   public static String advancePromoImage() {
      AppSettings.loadPromoIndex();
      Log.d("app debug", "privious  promo image " + promoIndex);
      promoIndex = promoIndex + 1;
      File promoFile = new File("/data/data/com.quanedor.wintersnow/files/data/p" + promoIndex);
      String result;
      if (promoFile.exists()) {
         PreferenceManager.putInt("CURRENTPROMOIMAGE", promoIndex);
         String whiteList = AppSettings.getWhiteList();
         // Appends the key, comma-separated, to the stored WHITE_LIST string when the current list
         // text does not already contain it.
         if (!whiteList.contains("p" + promoIndex)) {
            String updatedWhiteList = whiteList + ",p" + promoIndex;
            PreferenceManager.putString("WHITE_LIST", updatedWhiteList);
         }
         result = "p" + promoIndex;
      } else {
         promoIndex = 1;
         PreferenceManager.putInt("CURRENTPROMOIMAGE", promoIndex);
         result = "p1";
      }

      return result;
   }

   /**
    * Returns a value in [min, max], both inclusive, because Math.random() is below 1. It expects
    * min <= max. Example: min 2, max 5 gives range 4; random 0.99 gives 3, and adding 2 gives 5.
    */
   public static int randomInRange(int min, int max) {
      int range = max - min + 1;
      double random = Math.random();
      int value = (int)(random * (double)range);
      value += min;
      return value;
   }

   /**
    * Wi-Fi is checked first, then mobile; a break out of the labeled block jumps to the true
    * return, and falling through returns false.
    */
   public static boolean isNetworkAvailable(Context context) {
      boolean available;
      connected: {
         try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // requireNonNull turns a missing service or a missing network entry into an exception,
            // which the catch logs before false is returned.
            Objects.requireNonNull(manager);
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            Objects.requireNonNull(wifiInfo);
            if (wifiInfo.isConnected()) {
               break connected;
            }

            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            Objects.requireNonNull(mobileInfo);
            if (mobileInfo.isConnected()) {
               break connected;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         available = false;
         return available;
      }

      available = true;
      return available;
   }

   /**
    * Builds a form at privacyPageUrl that offers both personalized and non-personalized ads,
    * stores it and the callback, and starts loading; ConsentListener takes over from there.
    */
   public static void showConsentForm(Context context, ConsentCallback callback) {
      consentHandler = callback;
      URL formUrl = null;

      try {
         // If privacyPageUrl is empty or malformed, formUrl stays null and is passed to the builder
         // anyway.
         formUrl = new URL(privacyPageUrl);
      } catch (MalformedURLException e) {
         e.printStackTrace();
      }

      ConsentForm.Builder builder = new ConsentForm.Builder(context, formUrl);
      ConsentFormListener listener = new ConsentListener();
      builder.withListener(listener);
      builder.withPersonalizedAdsOption();
      builder.withNonPersonalizedAdsOption();
      // Stored in the static field because ConsentListener.onConsentFormLoaded reads consentForm
      // to show it.
      ConsentForm form = consentForm = new ConsentForm(builder);

      try {
         form.load();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Adds the npa=1 extra only when non-personalized ads are allowed and the recorded status is
    * NON_PERSONALIZED; every other case, UNKNOWN included, builds a plain request.
    */
   public static AdRequest buildAdRequest() {
      AdRequest request;
      if (nonPersonalizedAllowed && consentStatus == ConsentStatus.NON_PERSONALIZED) {
         Bundle extras = new Bundle();
         extras.putString("npa", "1");
         Log.d("app debug", "Request npa ads");
         AdRequest.Builder builder = new AdRequest.Builder(4).addNetworkExtras(extras);
         request = new AdRequest(builder);
      } else {
         Log.d("app debug", "Request personalized ads");
         AdRequest.Builder builder = new AdRequest.Builder(4);
         request = new AdRequest(builder);
      }

      return request;
   }

   /**
    * Moves the first item whose id equals drawableId to index 0 and keeps the order of the rest;
    * with no match the list is unchanged. Example: [orchid, lotus, daisy] with daisy's id becomes
    * [daisy, orchid, lotus].
    */
   public static void moveToFront(int drawableId, ArrayList items) {
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         FlowerItem item = (FlowerItem)iterator.next();

         try {
            if (item.id != drawableId) {
               continue;
            }

            items.remove(item);
            items.add(0, item);
            // The loop must stop right after remove and add, because advancing this iterator after
            // changing the list would throw ConcurrentModificationException.
            break;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}
