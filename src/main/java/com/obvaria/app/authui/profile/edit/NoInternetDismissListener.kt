/*
 * Closes the no-internet dialog of the edit profile screen, and does nothing else.
 */
package com.obvaria.app.authui.profile.edit

import android.content.DialogInterface

internal object NoInternetDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
