/*
 * Handles the set-PIN dialog's later button. It calls the dialog model's optional action handler,
 * dismisses the dialog, then posts a ValueHolder2 carrying the model's title on the helper's
 * EventBus.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class SetPinDismissListener implements View.OnClickListener {
    private SetPinDialogs helper;
    private PinActivationDialog builder;
    private Dialog dialog;

    @Override
    public final void onClick(View view) {
        // A null actionHandler is skipped, so dismissal and the event still happen.
        if(this.builder.actionHandler != null) {
            this.builder.actionHandler.onDismiss();
        }

        this.dialog.dismiss();
        SetPinDialogs.getEventBus(this.helper).post(new ValueHolder2(this.builder.title));
    }

    public SetPinDismissListener(SetPinDialogs helper, PinActivationDialog builder, Dialog dialog) {
        super();
        this.helper = helper;
        this.builder = builder;
        this.dialog = dialog;
    }
}
