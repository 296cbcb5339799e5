// Stand-in for the bundled sticky-headers library's StickyHeaderLayoutManager (repackaged into this package): only the members this app calls.
package com.obvaria.food.social.favourites;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class StickyHeaderLayoutManager extends RecyclerView.LayoutManager {

    public enum HeaderPosition { NONE, NATURAL, STICKY, TRAILING }

    public interface HeaderPositionListener {
        void onHeaderPositionChanged(View header, HeaderPosition headerPosition);
    }

    private HeaderPositionListener headerPositionListener;

    public void setHeaderPositionListener(HeaderPositionListener listener) {
        this.headerPositionListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Lays the rows out top to bottom until the height is filled (no scrolling in this stand-in). */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int top = getPaddingTop();
        for (int i = 0; i < state.getItemCount() && top < getHeight() - getPaddingBottom(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int height = getDecoratedMeasuredHeight(view);
            layoutDecorated(view, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(view), top + height);
            top += height;
        }
    }

    /** Number of rows currently laid out. */
    public int getCurrentOffset() {
        return getChildCount();
    }

    /** The topmost laid-out row, or null when nothing is laid out. */
    public View getCurrentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
