/*
 * Rx Action0 that asks the holder to dismiss its sheet.
 */
package app.core

import rx.functions.Action0

class SheetDismissAction(private val holder: CardHolderContract.Holder) : Action0 {
    override fun call() = holder.dismissSheet()
}
