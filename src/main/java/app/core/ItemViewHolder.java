/*
 * Bare RecyclerView view holder that only wraps the item view it is given.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
