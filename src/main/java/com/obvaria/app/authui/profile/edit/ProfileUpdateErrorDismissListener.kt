/*
 * Listener for the profile update error dialog's button that only dismisses the dialog and does
 * nothing further.
 */
package com.obvaria.app.authui.profile.edit

import android.content.DialogInterface

internal object ProfileUpdateErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
