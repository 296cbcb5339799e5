package app.core

import rx.functions.Func1

class HomeStateMapper(private val homeView: FoodHomeView) : Func1<HomeEvent, UserAction> {

    override fun call(screenEvent: HomeEvent): UserAction {
        // Mini cart events become a card-viewed action carrying the cards now on screen; all other
        // events must also be UserAction or the cast throws.
        return if (screenEvent is HomeEvent.ShowMiniCartAction) {
            UserActions.ActionCardViewed(homeView.getVisibleRange())
        } else {
            screenEvent as UserAction
        }

    }
}
