/*
 * Gives each RecyclerView item the same spacing on left, right and bottom and adds top spacing
 * only to the first adapter item, so neighbouring items are one gap apart, not two.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        RecyclerView.ViewHolder p;
        if(view!=null){
            p = parent.getChildViewHolder(view);
        }else {
            p=null;
        }
        // getAdapterPosition returns -1 (NO_POSITION) when the position is unknown, and such an
        // item gets no top offset.
        if((p!=null?p.getAdapterPosition():-1)==0)
            outRect.top = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
