package app.core

import com.obvaria.food.viewmodels.DishListItem
import app.core.Xa

class DishErrorForwarder(
    private val item: DishListItem.DishItem,
    private val view: FeedbackRatingView
) : Xa<Throwable> {

    /**
     * Passes the error on, which ends the view's feedbackSubject.
     */
    override fun call(t: Throwable) {
        view.feedbackSubject.onError(t)
    }
}
