/*
 * RecyclerView decoration that sets only left and right offsets, leaving top and bottom at zero.
 * Outer edges of the list get the full spacing and each side between neighbours gets half, so two
 * items are about one spacing apart.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration3 extends RecyclerView.ItemDecoration {
    private final int halfSpacing;
    private final int spacing;


    public SpacingItemDecoration3(final int spacing) {
        this.spacing = spacing;
        // Integer division. With an odd spacing of 9, half is 4, so items are 4 + 4 = 8 apart
        // while the outer edges get 9.
        this.halfSpacing = this.spacing / 2;
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // The base implementation zeroes the rect, which is what stays when the method returns
        // early below.
        super.getItemOffsets(rect, view, recyclerView, state);
        int itemCount;
        // Counts items from the layout state, which can differ from the adapter's count during
        // changes.
        itemCount = state.getItemCount();
        RecyclerView.ViewHolder holder;
        if (view == null) {
            holder = null;
        } else {
            holder = recyclerView.getChildViewHolder(view);
        }
        int adapterPosition;
        if (holder != null) {
            adapterPosition = holder.getAdapterPosition();
        } else {
            adapterPosition = -1;
        }
        // A view with no adapter position, such as one being removed, keeps the zero offsets.
        if (adapterPosition == -1) {
            return;
        }
        // Outer edges get the full spacing, edges between items get half of it.
        if (adapterPosition == 0) {
            rect.set(this.spacing, 0, this.halfSpacing, 0);
        } else if (adapterPosition == itemCount - 1) {
            rect.set(this.halfSpacing, 0, this.spacing, 0);
        } else {
            rect.set(this.halfSpacing, 0, this.halfSpacing, 0);
        }
    }
}
