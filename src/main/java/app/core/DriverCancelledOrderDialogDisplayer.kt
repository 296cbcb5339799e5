package app.core

import android.app.Activity
import com.obvaria.asphalt.dialog.SingleActionDialogCard

/**
 * The ride's "driver cancelled the order" dialog: the button confirms, closing it dismisses.
 */
class DriverCancelledOrderDialogDisplayer(activity: Activity) {

    interface Callbacks {
        fun onDismiss()
        fun onConfirm()
    }

    /** Must be set before the dialog is shown; both actions read it. */
    lateinit var callbacks: Callbacks

    val dialog: SingleActionDialogCard = DialogCardFactory2.createDriverCancelledDialog(activity,
        { callbacks.onConfirm() },
        { callbacks.onDismiss() })
}
