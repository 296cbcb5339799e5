/*
 * Abstract base for channel panels: subclasses supply submit, reset and active-state behavior,
 * while the base keeps a public PanelListener and the ViewsProvider given at construction.
 * showConfirmationDialog uses both that provider and the library configuration to decide whether
 * to inflate and show a ConfirmationDialog.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolix.nanoclient.Welrolix;
import com.welrolix.nanoclient.Response.NRConfiguration;

public abstract class BaseChannelPanel extends LinearLayout {

    /**
     * Read once per instance during field initialization, before the constructor body runs; a null
     * result disables the confirmation dialog for this panel.
     */
    protected NRConfiguration configuration = Welrolix.getInstance().getNRConfiguration();

    public PanelListener listener;
    private ViewsProvider settings;

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    public BaseChannelPanel(Context context, ViewsProvider settings) {
        super(context);

        this.settings = settings;
    }

    public abstract boolean canSubmit();
    public abstract void reset();
    public abstract void setActive(boolean active);

    public final void showConfirmationDialog(){
        // All three checks must pass, so a missing configuration or settings skips the dialog
        // quietly instead of throwing.
        if (this.configuration != null && this.settings != null && settings.shouldShowConfirmationDialog()) {
            final View confirmationView = LayoutInflater.from(getContext()).inflate(ViewsProvider.getConfirmationDialogLayout(), null);
            new ConfirmationDialog(confirmationView.getContext(), Boolean.FALSE, confirmationView, configuration.getConfirmationDialogsText()).show();
        }
    }
}
