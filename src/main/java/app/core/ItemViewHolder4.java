/*
 * Wraps an item view as a RecyclerView view holder with no extra state or binding logic.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public ItemViewHolder4(View view) {
        super(view);
        // Rejects a null view.
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
}
