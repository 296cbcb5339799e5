/*
 * Runnable that refreshes the up and down indicators from the controller's listView. The field is
 * read when the task runs, so the list must be set by then.
 */
package app.core;

import android.view.View;

final class AlertControllerListIndicatorsTask implements Runnable {
    final AlertController controller;
    final View top;
    final View bottom;

    AlertControllerListIndicatorsTask(AlertController controller, View view, View view2) {
        this.controller = controller;
        this.top = view;
        this.bottom = view2;
    }

    @Override
    public final void run() {
        AlertController.updateScrollIndicators(this.controller.listView, this.top, this.bottom);
    }
}
