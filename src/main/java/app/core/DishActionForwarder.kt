/*
 * Pushes each received UserAction onto the given view's feedbackSubject, so that subject's current
 * subscribers see it as a feedback event.
 */
package app.core


import rx.functions.Action1
import com.obvaria.food.viewmodels.DishListItem
class DishActionForwarder(
    private val item: DishListItem.DishItem,
    private val view: FeedbackRatingView
) : Action1<UserAction> {

    override fun call(action: UserAction) {
        view.feedbackSubject.onNext(action)
    }
}
