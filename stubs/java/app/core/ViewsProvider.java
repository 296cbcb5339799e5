// Stand-in for the Nanorep support-chat widget SDK's views provider (its classes sit in app.core): only the members this app calls.
package app.core;

import com.obrivia.app.R;

/** The widget's view settings: the row and dialog layouts, and whether the confirmation dialog shows. */
public class ViewsProvider {
    public boolean showConfirmationDialog;

    public static int getChannelHolderLayout() {
        return R.layout.channel_holder;
    }

    public static int getConfirmationDialogLayout() {
        return R.layout.confirmation_dialog;
    }

    public boolean shouldShowConfirmationDialog() {
        return showConfirmationDialog;
    }
}
