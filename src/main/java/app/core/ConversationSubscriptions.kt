/*
 * Presenter for the restaurant message view that holds four subscriptions, each through a
 * SubscriptionHolder delegate, and cancels them in unsubscribeAll.
 */
package app.core

import com.obvaria.food.ui.conversations.RestaurantMessageViewContract
import javax.inject.Inject

class ConversationSubscriptions @Inject constructor(private val workflow: AppBarOffsetListener.Workflow) : RestaurantMessageViewContract.RestaurantMessagePresenter() {

    private var dataLoadSubscription by SubscriptionHolder()
    private var deeplinkResolutionSubscription by SubscriptionHolder()
    private var monitorActionsSubscription by SubscriptionHolder()
    private var monitorErrorActionsSubscription by SubscriptionHolder()


    /**
     * Safe calls skip holders that were never set, and all four are cancelled before
     * super.unsubscribeAll() runs the parent's own cleanup.
     */
    override fun unsubscribeAll() {
        dataLoadSubscription?.unsubscribe()
        deeplinkResolutionSubscription?.unsubscribe()
        monitorActionsSubscription?.unsubscribe()
        monitorErrorActionsSubscription?.unsubscribe()
        super.unsubscribeAll()
    }

}
