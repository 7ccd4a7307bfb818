/*
 * Binds the wheel's FlowerItem list to ImageViews, one per position, built through the context
 * given at construction.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import model.FlowerItem;

/** Shows each wheel item as its image. */
public final class ImageWheelAdapter extends BaseWheelAdapter<FlowerItem> {
    public final Context context;

    public ImageWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // A recycled view of another type is dropped and a new ImageView is made, so the result is
        // always an ImageView.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        FlowerItem item = list.get(position);
        image.setImageResource(item.id);
        image.setContentDescription(item.title);
        return image;
    }
}
