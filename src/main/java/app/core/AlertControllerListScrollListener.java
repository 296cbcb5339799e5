/*
 * Scroll listener that refreshes the up and down indicators on every onScroll call, measuring
 * whichever list is scrolling.
 */
package app.core;

import android.view.View;
import android.widget.AbsListView;

final class AlertControllerListScrollListener implements AbsListView.OnScrollListener {
    final AlertController controller;
    final View top;
    final View bottom;

    AlertControllerListScrollListener(AlertController controller, View view, View view2) {
        this.controller = controller;
        this.top = view;
        this.bottom = view2;
    }

    /**
     * Scroll state changes are ignored; the indicators depend only on the position reported
     * through onScroll.
     */
    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        AlertController.updateScrollIndicators(absListView, this.top, this.bottom);
    }
}
