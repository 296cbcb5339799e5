/*
 * Wraps the driver-cancelled dialog card and forwards its retry and cancel actions to Callbacks.
 * Callbacks must be assigned before either action or a back press fires.
 */
package com.obvaria.app.kilatrewrite.finding_driver

import android.app.Activity
import app.core.DialogCardFactory2
import com.obvaria.asphalt.dialog.SingleActionDialogCard

class DriverCancelledOrderDialogDisplayer(val activity: Activity) {

    interface Callbacks {
        fun onDialogCancelled()
        fun onRetryButtonClicked()
    }

    lateinit var callbacks: Callbacks
    internal var dialog: SingleActionDialogCard

    init {
        dialog = DialogCardFactory2.createDriverCancelledDialog(activity,
                { callbacks.onRetryButtonClicked() },
                { callbacks.onDialogCancelled() })
    }

    internal fun show() {
        dialog.show()
    }

    internal fun dismiss(dismissListener: (() -> Unit)? = null) {
        dialog.dismiss({ dismissListener?.invoke() })
    }

    /**
     * A back press while the dialog is showing dismisses it, reports onDialogCancelled and returns
     * true. When the dialog is hidden, it returns false and does nothing.
     */
    internal fun onBackPress(): Boolean {
        if (dialog.isShowing()) {
            dialog.dismiss()
            callbacks.onDialogCancelled()
        } else {
            return false
        }
        return true
    }
}
