/*
 * Maps any emitted value, null included, to the single ActionDismiss action.
 */
package com.obvaria.food.ui.restaurant.manualorder

import app.core.ManualOrderUserAction
import rx.functions.Func1

object ManualOrderDismissMapper : Func1<Any, ManualOrderUserAction.ActionDismiss> {
    override fun call(it: Any?) = ManualOrderUserAction.ActionDismiss
}
