// Stand-in for AndroidX LinearLayoutManager: rows stacked vertically (the RecyclerView stand-in's layout).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
