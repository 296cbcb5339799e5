package com.obvaria.foodcomponent;

import kotlin.jvm.internal.Intrinsics;

import android.support.design.widget.AppBarLayout;

/**
 * Reports EXPANDED and COLLAPSED once on entry, but IDLE on every intermediate offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private State state;

    /**
     * Callback abstraction to handle changes in various states
     *
     * @param appBarLayout the {@link AppBarLayout} whose offset changed
     * @param stateChange of type {@link State}
     * @param verticalOffset vertical offset for the appBarLayout
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State stateChange,
        int verticalOffset);

    /**
     * Starts as EXPANDED, so an initial offset of 0 produces no callback.
     */
    public AppBarStateChangeListener() {
        this.state = State.EXPANDED;
    }

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            state = State.COLLAPSED;
        } else {
            // IDLE is reported on every offset in between
            onStateChanged(appBarLayout, State.IDLE, i);
            state = State.IDLE;
        }
    }
}
