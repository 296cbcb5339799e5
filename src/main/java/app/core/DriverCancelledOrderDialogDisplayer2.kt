/*
 * Builds a driver-cancelled dialog card whose confirm and dismiss actions call the Callbacks,
 * which must be assigned before either action runs.
 */
package app.core

import android.app.Activity
import com.obvaria.asphalt.dialog.SingleActionDialogCard

class DriverCancelledOrderDialogDisplayer2(private val activity: Activity) {
  lateinit var callbacks: Callbacks

  var dialog: SingleActionDialogCard

  init {
    dialog = DialogCardFactory2.createDriverCancelledDialog(
        activity, { callbacks.onConfirm() }, { callbacks.onDismiss() })
  }

  /**
   * Returns true only if a showing dialog was closed, and also notifies onDismiss in that case.
   */
  fun dismiss(): Boolean {
    if (dialog.isShowing()) {
      dialog.dismiss()
      callbacks.onDismiss()
      return true
    }
    return false
  }

  interface Callbacks {
    fun onConfirm()

    fun onDismiss()
  }
}
