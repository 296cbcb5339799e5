/*
 * Closes the server error dialog on a button press, with no other effect.
 */
package com.obvaria.app.authui.profile.edit

import android.content.DialogInterface

internal object ServerErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
