/*
 * Drives a restaurant profile screen. bindParams clears the workflow state and then loads.
 * subscribe fetches on the io scheduler and hands each ScreenState to the view on the main thread.
 * A load error opens an error dialog through the view, and the action the user picks comes back to
 * onUserAction, which can refresh, retry through the same subscribe path or dismiss. unsubscribe
 * cancels both the fetch and the dialog subscriptions.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.restaurant.RestaurantParams
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerContract
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class RestaurantProfilePresenter2 @Inject constructor(private val restaurantWorkflow: RestaurantStateManager) : RestaurantProfileShimmerContract.Presenter() {

    private var fetchSubscription: Subscription? by SubscriptionHolder()
    private var traySubscription: Subscription? by SubscriptionHolder()

    override fun bindParams(params: RestaurantParams) {
        // The state is cleared before loadRestaurant is called, so the load starts from a reset
        // workflow.
        restaurantWorkflow.clearState()
        subscribe { restaurantWorkflow.loadRestaurant(params) }
    }

    private fun subscribe(fetchDataProvider: () -> Observable<ScreenState>) {
        // This is called before every fetch, retries included.
        view.onDestroyView2()
        // The fetch subscription is stored through also after subscribe returns. On error, the
        // dialog's action stream is kept in traySubscription instead.
        fetchDataProvider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.onModelChanged(it)
            }, { throwable: Throwable ->
                traySubscription = view.onActionSelected(ErrorDialogState(throwable)).subscribe(this::onUserAction)
            }).also { fetchSubscription = it }
    }

    override fun unsubscribe() {
        fetchSubscription?.unsubscribe()
        traySubscription?.unsubscribe()
    }

    private fun onUserAction(action: UserAction) {
        when (action) {
            is CuisineAction.Select, CuisineAction.Clear -> {
                // Select or Clear cancels the dialog subscription before refreshing. Retry reruns
                // subscribe against retry rather than loadRestaurant.
                traySubscription?.unsubscribe()
                view.onRefresh()
            }
            is CuisineAction.Retry -> subscribe { restaurantWorkflow.retry() }
            is CuisineAction.Dismiss -> view.hideShimmer()
        }
    }
}
