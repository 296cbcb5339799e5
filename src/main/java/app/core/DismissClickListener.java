/*
 * Shared stateless dialog button listener that closes the dialog it is attached to, whichever
 * button was pressed; ProgressWebViewClient uses its INSTANCE.
 */
package app.core;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int clickType) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
