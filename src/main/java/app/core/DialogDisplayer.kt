package app.core

import android.app.Activity
import com.obvaria.asphalt.dialog.SingleActionDialogCard

/**
 * The ride's "driver not found" dialog: the button confirms, closing it dismisses.
 */
class DialogDisplayer(activity: Activity) {

    interface Callbacks {
        fun onDismiss()
        fun onConfirm()
    }

    /** Must be set before the dialog is shown; both actions read it. */
    lateinit var callbacks: Callbacks

    val dialogCard: SingleActionDialogCard = DialogCardFactory2.createDriverNotFoundDialog(activity,
        { callbacks.onConfirm() },
        { callbacks.onDismiss() })
}
