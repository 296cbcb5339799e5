/*
 * Callable action that dismisses the given DialogDismisser's dialog when invoked.
 */
package com.obvaria.app.authui

import app.core.DialogDismisser

class DialogComponentDismissAction(private val dialogListener: DialogDismisser) : () -> Unit {

    override fun invoke() =
            dialogListener.dialog.dismiss()

}
