/*
 * Maps any emitted value, null included, to the single Triggered result.
 */
package com.obvaria.food.ui.restaurant.manualorder

import app.core.ManualOrderResult
import rx.functions.Func1

object ManualOrderResultMapper : Func1<Any, ManualOrderResult.Triggered> {
    override fun call(it: Any?) = ManualOrderResult.Triggered
}
