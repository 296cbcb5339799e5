/*
 * Turns a view click into the onCancel call of the callbacks passed to the constructor; the
 * clicked view is ignored.
 */
package app.core;

import android.view.View;

public final class ButtonPanelLayoutCancelClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        callbacks.onCancel();
    }

    public ButtonPanelLayoutCancelClickListener(ButtonPanelLayout.ClickCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    private ButtonPanelLayout.ClickCallbacks callbacks;
}
