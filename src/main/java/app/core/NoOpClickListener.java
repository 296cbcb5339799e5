package app.core;

import android.content.DialogInterface;

/**
 * Stateless shared instance whose clicks do nothing beyond the dialog's own handling.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
    }

    NoOpClickListener() {
    }
}
