package com.obvaria.food.social.favourites;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import app.core.SectioningHelper;

/**
 * Vertical list layout for a SectioningHelper adapter. Section headers scroll with their rows; a
 * header touching the top edge is reported STICKY and one further down NATURAL, so the host can
 * lift the header (elevation) while it sits at the top.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public enum HeaderPosition {
        NONE,
        NATURAL,
        STICKY,
        TRAILING
    }

    public interface HeaderPositionListener {
        void onHeaderPositionChanged(View header, HeaderPosition headerPosition);
    }

    private HeaderPositionListener headerPositionListener;
    /** The last position reported for each header view, so only changes are reported. */
    private final Map<View, HeaderPosition> headerPositions = new WeakHashMap<>();

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager reads nothing from the context.
        super(null);
    }

    public void setHeaderPositionListener(HeaderPositionListener listener) {
        this.headerPositionListener = listener;
    }

    /** How many rows are laid out (visible) now. */
    public int getCurrentOffset() {
        return getChildCount();
    }

    /** The topmost laid-out row; null while nothing is laid out. */
    public View getCurrentView() {
        return getChildAt(0);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateHeaderPositions();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateHeaderPositions();
        return scrolled;
    }

    private void updateHeaderPositions() {
        if (headerPositionListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object holder = child.getTag(com.obrivia.app.R.id.sectioning_adapter_tag_key_view_viewholder);
            if (!(holder instanceof SectioningHelper.HeaderHolder)) {
                continue;
            }
            HeaderPosition position = i == 0 && child.getTop() <= getPaddingTop()
                    ? HeaderPosition.STICKY : HeaderPosition.NATURAL;
            if (headerPositions.get(child) != position) {
                headerPositions.put(child, position);
                headerPositionListener.onHeaderPositionChanged(child, position);
            }
        }
    }
}
