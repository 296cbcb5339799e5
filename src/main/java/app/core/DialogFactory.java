package app.core;

import android.content.Context;
import android.os.Build;

public final class DialogFactory {
    public static android.app.AlertDialog.Builder createDialogBuilder(Context context) {
        // Picks the newest built-in dialog theme the running API level provides, checking from
        // highest to lowest so each branch only uses a style that exists on that level.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
                // ICE_CREAM_SANDWICH
                return new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Dialog));
        }
        else if (Build.VERSION.SDK_INT >= 11) {
            // HONEYCOMB
            return new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog));
        }
        else {
            // Below API 11 only the base dialog theme is available.
            return new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(context, android.R.style.Theme_Dialog));
        }

    }
}
