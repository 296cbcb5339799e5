package app.core

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog

/**
 * A simple alert dialog set up through its params (title, message, one positive button) and
 * shown with show().
 */
class BaseDialog(private val context: Context) {
    @JvmField val params = Params()

    class Params {
        @JvmField var title: String? = null
        @JvmField var message: String? = null
        @JvmField var cancelable: Boolean = true
        @JvmField var positiveButtonText: String? = null
        @JvmField var positiveButtonListener: DialogInterface.OnClickListener? = null
    }

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(params.title)
        .setMessage(params.message)
        .setCancelable(params.cancelable)
        .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
        .show()
}
