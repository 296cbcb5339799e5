package app.core

import rx.functions.Func1

/** A tap on the restaurant's opening hours opens the restaurant details, as the map button does. */
object ShowDetailsMapper : Func1<Void?, UserAction> {
    override fun call(click: Void?): UserAction = MapEvents.MapButtonClick
}

/** A tap on "make order manually" asks for the manual order page. */
object ActionOpenInputOrderMapper : Func1<Void?, UserAction> {
    override fun call(click: Void?): UserAction = RestaurantProfileAction.ManualOrderClicked
}
