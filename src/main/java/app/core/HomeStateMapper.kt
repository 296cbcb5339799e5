package app.core

import rx.functions.Func1

class HomeStateMapper(private val homeView: FoodHomeView) : Func1<HomeEvent, UiAction> {

    override fun call(screenEvent: HomeEvent): UiAction {
        // Mini cart events become a card-viewed action carrying the cards now on screen; all other
        // events must also be UiAction or the cast throws.
        return if (screenEvent is HomeEvent.ShowMiniCartAction) {
            CardAction.ActionCardViewed(homeView.getVisibleRange())
        } else {
            screenEvent as UiAction
        }

    }
}
