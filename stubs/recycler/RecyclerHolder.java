// Stand-in for RecyclerView.ViewHolder: holds a row's view.
package recycler;

import android.view.View;

public abstract class RecyclerHolder {
    public final View itemView;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }
}
