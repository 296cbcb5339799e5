package app.core;

import android.view.View;

public final class ButtonPanelLayout$1 implements View.OnClickListener {

    public final void onClick(View v) {
        // Forwards a click to the cancel action.
        callbacks.onCancel();
    }

    public ButtonPanelLayout$1(ButtonPanelLayout.ClickCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    private ButtonPanelLayout.ClickCallbacks callbacks;
}
