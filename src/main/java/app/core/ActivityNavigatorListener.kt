package app.core

import android.content.DialogInterface

/** Dialog button listener that only closes the dialog. */
object ActivityNavigatorListener {
    @JvmField
    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
