/*
 * Turns a view click into the onConfirm call of the callbacks passed to the constructor, ignoring
 * the clicked view.
 */
package app.core;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        callbacks.onConfirm();
    }

    public ConfirmClickListener(ButtonPanelLayout.ClickCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    private ButtonPanelLayout.ClickCallbacks callbacks;
}
