/*
 * Turns the incoming character sequence into a String passed through StringUtils.trim.
 */
package com.obvaria.food.ui.components.dish


import rx.functions.Func1
import app.core.StringUtils

object DishNameTrimMapper : Func1<CharSequence, String> {
    override fun call(t: CharSequence) = StringUtils.trim(t.toString()).toString()
}
