/*
 * Rx Action0 that closes the dialog through CardBottomSheetDialog.dismissDialog.
 */
package app.core

import rx.functions.Action0

class DialogDismissAction(private val dialog: CardBottomSheetDialog) : Action0 {
    override fun call() = CardBottomSheetDialog.dismissDialog(dialog)
}
