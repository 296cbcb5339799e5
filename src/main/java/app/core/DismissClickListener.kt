/*
 * Closes whichever dialog's button was clicked and does nothing else.
 */
package app.core

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
