/*
 * Handles the set-PIN dialog's start button. It launches the PIN activity with the model's title
 * as source and pinMode as the PIN length, dismisses the dialog, then posts a KeyHolder with the
 * title on the helper's EventBus.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class SetPinStartListener implements View.OnClickListener {
    private SetPinDialogs helper;
    private PinActivationDialog builder;
    private Context context;
    private int pinMode;
    private Dialog dialog;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        // The launch comes first. If context is not an Activity nothing starts, yet the dialog is
        // still dismissed and the event posted.
        SetPinDialogs.startGoPayPinForResult(context, this.builder.title, this.pinMode, null, 24);
        this.dialog.dismiss();
        SetPinDialogs.getEventBus(this.helper).post(new KeyHolder(this.builder.title));
    }

    public SetPinStartListener(SetPinDialogs helper, PinActivationDialog builder, Context context, int pinMode, Dialog dialog) {
        super();
        this.helper = helper;
        this.builder = builder;
        this.context = context;
        this.pinMode = pinMode;
        this.dialog = dialog;
    }
}
