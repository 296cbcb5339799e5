/*
 * Wraps the driver-not-found dialog card and forwards its retry and cancel actions to Callbacks.
 * The lateinit callbacks must be set before any action or back press, or the access throws.
 */
package com.obvaria.app.kilatrewrite.finding_driver

import android.app.Activity
import app.core.DialogCardFactory2
import com.obvaria.asphalt.dialog.SingleActionDialogCard

class DriverNotFoundDialogDisplayer(activity: Activity) {

    interface Callbacks {
        fun onDialogCancelled()
        fun onRetryButtonClicked()
    }

    lateinit var callbacks: Callbacks

    internal var dialog: SingleActionDialogCard

    init {
        dialog = DialogCardFactory2.createDriverNotFoundDialog(activity,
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
     * A dialog that is showing is dismissed and reported through onDialogCancelled, returning
     * true. A hidden dialog returns false so the caller handles back.
     */
    fun onBackPress(): Boolean {
        if (dialog.isShowing()) {
            dialog.dismiss()
            callbacks.onDialogCancelled()
        } else {
            return false
        }
        return true
    }
}
