/*
 * Builds a single-action dialog card when constructed and forwards its dismiss and button events
 * to callbacks.
 */
package app.core

import android.app.Activity
import com.obvaria.asphalt.dialog.SingleActionDialogCard

class DialogHelper(activity : Activity) {
    /**
     * Must be assigned before either dialog event fires, or the lateinit access throws.
     */
    lateinit var callbacks:DialogCallbacks
    var dialogCard: SingleActionDialogCard = DialogCardFactory2.createDriverNotFoundDialog(
        context = activity,
        dismissListener = { callbacks.onDismiss() },
        buttonListener = { callbacks.onConfirm() })

    interface DialogCallbacks {
        fun onDismiss()
        fun onConfirm()
    }
}
