/*
 * Handles taps on a dialog list by passing the tapped position to params.itemClickListener along
 * with the controller's dialog; itemClickListener must be non-null.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

final class AlertParamsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final AlertController.AlertParams params;
    final AlertController controller;

    AlertParamsItemClickListener(AlertController.AlertParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.params.itemClickListener.onClick(this.controller.dialog, position);
        // Dismissal comes after the callback, so the listener runs while the dialog is still open.
        this.controller.dialog.dismiss();
    }
}
