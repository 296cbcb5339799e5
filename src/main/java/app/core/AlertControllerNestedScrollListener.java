/*
 * NestedScrollView listener that refreshes the up and down indicators on every scroll change. It
 * measures the scrolled view passed in, not the controller's scrollView field.
 */
package app.core;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

final class AlertControllerNestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    final AlertController controller;
    final View top;
    final View bottom;

    AlertControllerNestedScrollListener(AlertController controller, View view, View view2) {
        this.controller = controller;
        this.top = view;
        this.bottom = view2;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlertController.updateScrollIndicators(v, this.top, this.bottom);
    }
}
