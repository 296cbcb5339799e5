/*
 * Builds the app's dialogs. One is a two-button card for an expired ride estimate, with all four
 * texts read from string resources. The other is an AlertDialog builder whose dialog theme depends
 * on the device's API level.
 */
package app.core;

import android.content.Context;
import android.os.Build;

public final class DialogFactory {
    /**
     * Tells the rider the fare for the new destination has expired: the positive action gets a new
     * fare, the negative one leaves the screen as it is.
     */
    public static com.obvaria.asphalt.dialog.PositiveNegativeDialogCard createEstimateExpiredDialog(Context context,
            kotlin.jvm.functions.Function0<kotlin.Unit> onRefresh, kotlin.jvm.functions.Function0<kotlin.Unit> onCancel) {
        // The card takes its arguments in this order: title, message, positive label, positive
        // callback, negative label, negative callback. Swapping the two callbacks would make the
        // refresh button cancel.
        return new com.obvaria.asphalt.dialog.PositiveNegativeDialogCard(context,
                context.getString(com.obrivia.app.R.string.ride_estimate_expired_title),
                context.getString(com.obrivia.app.R.string.ride_estimate_expired_message),
                context.getString(com.obrivia.app.R.string.ride_estimate_expired_refresh), onRefresh,
                context.getString(com.obrivia.app.R.string.ride_cancel), onCancel);
    }

    public static android.app.AlertDialog.Builder createDialogBuilder(Context context) {
        // The checks run from the newest API level down, so the first match wins. API 14 and above
        // gets the device default dialog theme, and 11 to 13 get Holo.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // ICE_CREAM_SANDWICH
                return new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Dialog));
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // HONEYCOMB
            return new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog));
        }
        else {
            // Devices below API 11 get the base Theme_Dialog.
            return new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(context, android.R.style.Theme_Dialog));
        }

    }
}
