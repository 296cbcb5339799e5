package app.core

import com.obvaria.food.viewmodels.DishListItem
import app.core.Xa

class DishActionForwarder(
    private val item: DishListItem.DishItem,
    private val view: FeedbackRatingView
) : Xa<UserAction> {

    /**
     * Passes the action unchanged to the view's feedbackSubject.
     */
    override fun call(action: UserAction) {
        view.feedbackSubject.onNext(action)
    }
}
