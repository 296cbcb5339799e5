package com.obvaria.food.ui.restaurant

import app.core.UserAction
import app.core.ViewPagerEvent
import rx.functions.Func1

/** Turns a click on the details page's back button into the action that closes the page. */
object DismissMapper : Func1<Void?, UserAction> {
    override fun call(click: Void?): UserAction = ViewPagerEvent.Scrolled
}
