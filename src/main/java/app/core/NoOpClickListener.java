/*
 * A shared listener for both dialog buttons and views whose clicks do nothing, for places that
 * require a listener but need no action.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

public final class NoOpClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(View view) {
    }

    NoOpClickListener() {
    }
}
