/*
 * Fills a list of promoted apps. Each row shows a Glide thumbnail loaded from a local file named
 * after the package, the app's name and a hot badge. Rows reuse a PromoViewHolder kept in the
 * view's tag. The thumbnail gets a StoreLinkClickListener for its position in mode 0 and the title
 * gets one in mode 1. There is no constructor, so the public fields are set from outside, and
 * items must hold AppInfo entries before getCount is first called.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.push.AppConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanedor.wintersnow.R;

import model.AppInfo;

import imagecache.CacheStrategy;

import java.util.ArrayList;

public final class PromoAdapter extends BaseAdapter implements Filterable {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public FirebaseAnalytics analytics;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        return null;
    }

    @Override
    public final Object getItem(int position) {
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        PromoViewHolder holder;
        // A new row is inflated and its views are looked up once. A recycled row gets its holder
        // back from the tag and skips the findViewById calls.
        if (view == null) {
            view = this.inflater.inflate(R.layout.my_simple_list_item, parent, false);
            holder = new PromoViewHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.imageView1);
            holder.hotBadge = (ImageView) view.findViewById(R.id.imageViewhot);
            holder.title = (TextView) view.findViewById(R.id.textView1);
            view.setTag(holder);
        } else
            holder = (PromoViewHolder) view.getTag();

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        ArrayList<AppInfo> list = this.items;
        // Thumbnails are loaded by the app's package name, for example a.b gives promo/a.b.jpg.
        String imagePath = "/data/data/com.quanedor.wintersnow/files/promo/" + list.get(position).packageName + ".jpg";
        // The builder is created directly, so the path is set as its model by hand and marked as
        // set before into starts the load.
        com.bumptech.glide.RequestBuilder requestBuilder = new com.bumptech.glide.RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        requestBuilder.model = imagePath;
        requestBuilder.isModelSet = true;
        requestBuilder.skipMemoryCache(false).diskCacheStrategy(CacheStrategy.PRESET).into(holder.thumbnail);
        ((TextView) holder.title).setText(list.get(position).name);

        // The hot badge shows only for packages still in promoHotList.
        if (!AppConfig.promoHotList.contains(((AppInfo) list.get(position)).packageName))
            ((ImageView) holder.hotBadge).setVisibility(View.INVISIBLE);
        else
            ((ImageView) holder.hotBadge).setVisibility(View.VISIBLE);

        ((ImageView) holder.thumbnail).setOnClickListener(new StoreLinkClickListener(this, position, 0));
        ((TextView) holder.title).setOnClickListener(new StoreLinkClickListener(this, position, 1));
        return view;
    }
}
