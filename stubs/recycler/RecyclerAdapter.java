// Stand-in for RecyclerView.Adapter: makes and binds the rows of a RecyclerView.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {
    public abstract int getItemCount();

    public abstract int getItemViewType(int position);

    public abstract RecyclerHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);
}
