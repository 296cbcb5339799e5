/*
 * Runnable that refreshes the up and down indicators from the controller's scrollView. The field
 * is read when the task runs, so it must be set by then.
 */
package app.core;

import android.view.View;

final class AlertControllerScrollViewIndicatorsTask implements Runnable {
    final AlertController controller;
    final View top;
    final View bottom;

    AlertControllerScrollViewIndicatorsTask(AlertController controller, View view, View view2) {
        this.controller = controller;
        this.top = view;
        this.bottom = view2;
    }

    @Override
    public final void run() {
        AlertController.updateScrollIndicators(this.controller.scrollView, this.top, this.bottom);
    }
}
