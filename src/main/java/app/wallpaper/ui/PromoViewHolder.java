/*
 * Caches one promo row's thumbnail, hot badge and title views.
 */
package app.wallpaper.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class PromoViewHolder {
    public ImageView thumbnail;
    public ImageView hotBadge;
    public TextView title;
}
