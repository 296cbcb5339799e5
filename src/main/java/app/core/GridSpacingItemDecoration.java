/*
 * Spaces the items of a three-column RecyclerView grid evenly by setting each item's offsets from
 * its adapter position. The column is the position modulo 3. With includeEdge, the outer edges get
 * spacing too; otherwise only the gaps between items do.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;
    private final int spanCount;

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        // The column count is fixed at 3.
        spanCount = 3;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder holder = view == null ? null : parent.getChildViewHolder(view);
        // An item without a holder gets position -1, which gives column -1 under Java's remainder.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 30, the columns get left/right offsets of 30/10, 20/20 and 10/30. Each
            // inner gap then totals 30, and so does each outer edge.
            outRect.left = spacing - (spacing * column) / spanCount;
            outRect.right = ((spacing * (column + 1)) / spanCount);
            // Only the first row gets top spacing, and every item gets bottom spacing, so each
            // boundary between rows is counted once.
            if (position < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        } else {
            // With spacing 30, the columns get left/right offsets of 0/20, 10/10 and 20/0. Inner
            // gaps total 30 and the outer edges get none.
            outRect.left = (spacing * column) / spanCount;
            outRect.right = spacing - ((spacing * (column + 1)) / spanCount);
            // Every row except the first gets top spacing, which separates rows without adding an
            // outer top margin.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
