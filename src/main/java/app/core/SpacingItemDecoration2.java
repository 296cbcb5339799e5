/*
 * Item spacing for a fixed two-column grid. Side insets are split so each outer edge gets the full
 * spacing and the gap between the two columns adds up to that same spacing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private final boolean includeEdge;
    private final int spacing;
    private final int spanCount = 2;

    public SpacingItemDecoration2(int dimensionPixelSize) {
        this.spacing = dimensionPixelSize;
        this.includeEdge = true;
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        RecyclerView.ViewHolder childViewHolder = view == null ? null : recyclerView.getChildViewHolder(view);
        int adapterPosition = childViewHolder != null ? childViewHolder.getAdapterPosition() : -1;
        // A row without an adapter position gives -1, and Java's remainder keeps the sign, so its
        // column is -1.
        int column = adapterPosition % this.spanCount;
        int spacing = this.spacing;
        // With spacing 16, column 0 gets left 16 and right 8, and column 1 gets left 8 and right
        // 16. The 8 plus 8 between the columns matches the 16 at the outer edges.
        rect.left = spacing - ((column * spacing) / this.spanCount);
        rect.right = ((column + 1) * spacing) / this.spanCount;
        // Only the first row (positions 0 and 1) gets top spacing, and every row gets bottom
        // spacing.
        if (adapterPosition < this.spanCount) {
            rect.top = spacing;
        }
        rect.bottom = spacing;
    }
}
