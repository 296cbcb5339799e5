/*
 * Maps true to CartAction.AddMoreItems and false to closing the tray.
 */
package app.core

import rx.functions.Func1

object AddMoreItemsActionMapper : Func1<Boolean, UserAction> {
    override fun call(isActionAddMoreItems: Boolean) =
        if (isActionAddMoreItems) CartAction.AddMoreItems else TrayAction.ActionClose.INSTANCE
}
