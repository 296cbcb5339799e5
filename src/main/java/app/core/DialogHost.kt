package app.core

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog

/**
 * Dialogs built from plain values: set the fields of [BaseDialog.builder], then call create().
 */
class DialogHost {

    class BaseDialog(private val context: Context) {
        val builder = Builder()

        fun create(): AlertDialog {
            val dialogBuilder = AlertDialog.Builder(context)
                    .setCancelable(builder.cancellable)
                    .setTitle(builder.title)
                    .setMessage(builder.message)
            if (builder.positiveText != null) {
                dialogBuilder.setPositiveButton(builder.positiveText, builder.positiveListener)
            }
            if (builder.negativeText != null) {
                dialogBuilder.setNegativeButton(builder.negativeText, builder.negativeListener)
            }
            return dialogBuilder.create()
        }
    }

    class Builder {
        var cancellable: Boolean = true
        var title: CharSequence? = null
        var message: CharSequence? = null
        var positiveText: CharSequence? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeText: CharSequence? = null
        var negativeListener: DialogInterface.OnClickListener? = null
    }
}
