package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder that adds only a null check on its view.
 */
public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public ItemViewHolder4(View view) {
        // Rejects a null view before the base constructor receives it.
        Checks.checkParameterIsNotNull(view, "itemView");
        super(view);
    }
}
