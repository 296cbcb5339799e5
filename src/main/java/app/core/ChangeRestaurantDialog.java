package app.core;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

/** The "change restaurant?" confirmation of the social screens: only "yes" messages the handler. */
public final class ChangeRestaurantDialog {
    private ChangeRestaurantDialog() {
    }

    public static void showDialog(Context context, final Handler handler, String message, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> handler.sendEmptyMessage(0))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
