/*
 * Binds each entry of AppConfig.wallpaperList to a row with a thumbnail, a lock icon and a radio
 * button, and turns a pick into the saved wallpaper or lock screen image. Clicks on the picture or
 * the radio button reach selectItem through the listener classes, and a click on the lock opens
 * the unlock screen. A pick stores the file name in AppConfig and preferences, shows a short
 * toast, and reloads the image of the running WallpaperService when one exists.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.emoji2.text.AppSettings;
import androidx.recyclerview.widget.RecyclerView;

import app.push.AppConfig;

import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import model.WallpaperItem;
import prefs.PreferenceManager;

import java.io.File;

/**
 * Lists AppConfig.wallpaperList with one radio button per row; selectedIndex and selectedButton track
 * the single checked row.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter{
    public RadioButton selectedButton;
    public Context context;
    public int selectedIndex;

    /** No row is checked until one is picked. */
    public WallpaperAdapter(Context context) {
        this.context = context;
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        return AppConfig.wallpaperList.size();
    }

    @Override
    public final int getItemViewType(int position){
        // Every row has the same view type, so any recycled holder fits any position.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        try
        {
            ((WallpaperViewHolder) viewHolder).radioButton.setTag(Integer.valueOf(position));
            WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
            WallpaperItem item = (WallpaperItem) AppConfig.wallpaperList.get(position);
            ImageView lockImage = holder.lockImage;
            // The lock icon shows on pictures not in the white list; on free ones it is hidden
            // (INVISIBLE) yet keeps its space and its listener.
            lockImage.setVisibility(AppSettings.getWhiteList().contains(item.fileName) ? View.INVISIBLE : View.VISIBLE);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            // Thumbnails are read from the app's files/data folder by file name.
            Uri fromFile = Uri.fromFile(new File("/data/data/com.quanedor.wintersnow/files/data/" + item.fileName));
            com.bumptech.glide.RequestBuilder requestBuilder = new com.bumptech.glide.RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
            requestBuilder.model = fromFile;
            requestBuilder.isModelSet = true;
            // The memory cache is skipped for each thumbnail load.
            requestBuilder.skipMemoryCache(true).into(holder.androidImage);
            RadioButton radioButton = holder.radioButton;
            radioButton.setText("");
            holder.androidImage.setOnClickListener(new SelectRadioClickListener(this, holder, item));
            // The radio button reaches selectItem directly in mode 0, while the lock icon in mode
            // 1 opens the unlock screen for this file.
            radioButton.setOnClickListener(new ChoiceClickListener(this, item, 0));
            ImageView lockImage2 = holder.lockImage;
            lockImage2.setOnClickListener(new ChoiceClickListener(this, item, 1));
            // Rows are recycled, so the checked state is reset on every bind from selectedIndex,
            // not kept from the old row; the checked row's button is the one a new pick unchecks.
            boolean isChoice = selectedIndex == position;
            radioButton.setChecked(isChoice);
            if (isChoice) selectedButton = radioButton;
        }
        catch (Exception e)
        {
            // A failure while binding is only logged, which can leave the row partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater
                .from(
                    viewGroup.getContext()
                )
                .inflate(
                    R.layout.row_layout,
                    viewGroup,
                    false
                );
        // The holder's view fields are filled once here, so binding only reads them.
        WallpaperViewHolder holder = new WallpaperViewHolder(itemView);
        holder.radioButton = (RadioButton) itemView.findViewById(R.id.radioButtonChooseNew);
        holder.androidImage = (ImageView) itemView.findViewById(R.id.img_android);
        holder.lockImage = (ImageView) itemView.findViewById(R.id.img_lock);
        return holder;
    }

    public final void selectItem(RadioButton radioButton, WallpaperItem item)
    {
        // Throws NullPointerException at once when item is null.
        item.getClass();
        // The tag set in onBindViewHolder gives the row's position, and a button without that tag
        // would throw here.
        int intValue = ((Integer) radioButton.getTag()).intValue();
        // Clicking the row that is already selected does nothing.
        if (selectedIndex != intValue)
        {
            boolean isChecked = radioButton.isChecked();
            boolean res = false;
            // An unchecked button only clears selectedButton and keeps selectedIndex, so nothing
            // is saved.
            if (!isChecked)
            {
                selectedButton = null;
            }
            else
            {
                // Unchecks the previous row's button, if it is still tracked, so that only the new
                // one stays checked.
                RadioButton radioButton2 = selectedButton;
                if (radioButton2 != null) {
                    radioButton2.setChecked(res);
                }

                selectedButton = radioButton;
                selectedIndex = intValue;
                String index = item.fileName;

                // chooserTarget 1 means the lock screen image is being chosen
                if (AppConfig.chooserTarget == 1) {
                    AppConfig.lockScreenImage = index;
                    PreferenceManager.getInstance().putString("LOCKSCREENIMAGE", AppConfig.lockScreenImage);
                    AppSettings.getInstance().saveImage(AppConfig.lockScreenImage, 0);
                } else {
                    AppConfig.wallpaperImage = index;
                    PreferenceManager.getInstance().putString("WALLPAPERIMAGE", AppConfig.wallpaperImage);
                    AppSettings.getInstance().saveImage(AppConfig.wallpaperImage, 1);
                }

                Toast toast = Toast.makeText(context, "Done", Toast.LENGTH_SHORT);
                toast.show();

                // The toast is cancelled 400 ms after it appears, well before Toast.LENGTH_SHORT
                // would end it.
                new Handler().postDelayed(new ToastCanceler(toast, 0), 400L);

                try {
                    WallpaperService service = WallpaperService.instance;
                    if (service != null) {
                        // Always applies wallpaperImage, so a lock screen choice leaves the
                        // running wallpaper unchanged.
                        service.scene.theme.loadImage(AppConfig.wallpaperImage);
                    }
                } catch (Exception e) {
                    // A failure while reloading is only logged, and the choice is already saved by
                    // this point.
                    e.printStackTrace();
                }
            }
        }
    }
}
