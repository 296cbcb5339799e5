/*
 * Adds space around RecyclerView items: every outer edge of the list gets the full margin, and
 * each edge between two items gets half the gap. Each margin is set once in the constructor from
 * 16dp for the context's display. getItemOffsets finds the item's adapter position and, for the
 * chosen orientation, treats the first and last positions as outer edges. The result is that two
 * neighbouring half gaps add up to roughly one full margin.
 */
package com.obvaria.widgets.recylerview;

import android.util.TypedValue;
import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;


public final class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomMargin;
    /**
     * Half of the 16dp margin in pixels, given to each side of an inner edge so that two
     * neighbours together leave about one full margin.
     */
    private final int halfGap;
    private final int leftMargin;
    private final OrientationMode orientationMode;
    private final int rightMargin;
    private final int topMargin;

    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.areEqual(adapter, "parent.adapter");
        // Index of the last item; the parent must have an adapter set. For an empty adapter this
        // is -1.
        final int n = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder viewHolder;
        if (view == null) {
            viewHolder = null;
        } else {
            viewHolder = recyclerView.getChildViewHolder(view);
        }
        int adapterPosition;
        if (viewHolder != null) {
            adapterPosition = viewHolder.getAdapterPosition();
        }
        else {
            // A view with no holder, or a holder with no adapter position, gets -1, so it is
            // neither first nor last and takes half gaps on both edges, except with an empty
            // adapter, where -1 also equals n and counts as last.
            adapterPosition = -1;
        }
        final boolean b = adapterPosition == 0;
        final boolean b2 = adapterPosition == n;
        // Outer edges get the full margin, edges between items get half the gap each
        switch (this.orientationMode) {
            // The constructor rejects a null mode and both enum values have cases, so this branch
            // leaves the Rect unchanged.
            default: {
                break;
            }
            // Example at density 2.0, where the margin is 32px and halfGap is 16px, with three
            // items: item 0 gets top 32 and bottom 16, item 1 gets 16 and 16, item 2 gets 16 and
            // 32, and each space between items comes to 32.
            case VERTICAL: {
                // When there is a single item, position 0 is also the last one, so this
                // first-item branch gives it bottomMargin at the bottom.
                if (b) {
                    rect.top = this.topMargin;
                    rect.bottom = b2 ? this.bottomMargin : this.halfGap;
                }
                else if (b2) {
                    rect.top = this.halfGap;
                    rect.bottom = this.bottomMargin;
                }
                else {
                    final int halfGap = this.halfGap;
                    rect.top = halfGap;
                    rect.bottom = halfGap;
                }
                rect.left = this.leftMargin;
                rect.right = this.rightMargin;
                break;
            }
            // Same scheme as VERTICAL along the horizontal axis: left and right follow the first,
            // last or inner position, while top and bottom always take the full margins.
            case HORIZONTAL: {
                if (b) {
                    rect.left = this.leftMargin;
                    rect.right = b2 ? this.rightMargin : this.halfGap;
                }
                else if (b2) {
                    rect.left = this.halfGap;
                    rect.right = this.rightMargin;
                }
                else {
                    final int halfGap2 = this.halfGap;
                    rect.left = halfGap2;
                    rect.right = halfGap2;
                }
                rect.top = this.topMargin;
                rect.bottom = this.bottomMargin;
                break;
            }
        }
    }

    public MarginItemDecoration(final Context context, final OrientationMode orientationMode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(orientationMode, "orientationMode");
        // All margins are 16dp converted to pixels for the context and truncated to int.
        this.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
        this.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
        this.rightMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
        this.bottomMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
        // The truncation to int happens before the halving, so at density 1.33 the margin is 21px
        // and halfGap is 10px, leaving 20px between items against 21px at the outer edges.
        this.halfGap = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics()) / 2;
        this.orientationMode = orientationMode;
    }

    public enum OrientationMode
    {
        HORIZONTAL,
        VERTICAL;
    }
}
