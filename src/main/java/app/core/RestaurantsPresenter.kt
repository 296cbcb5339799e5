/*
 * Drives a restaurants list. fetchRestaurants selects every restaurant-list filter choice and then
 * watches the selected choices. Each emission reads params from the view, switches the display
 * type and reloads. loadFromParams fetches through the shuffle workflow off the main thread,
 * passes the data to the view and subscribes to the stream the view returns. Errors open an error
 * dialog, and the chosen action goes to onUserAction to refresh, retry with fresh view params or
 * show the empty state. unsubscribe cancels all four subscription fields together.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.food.ui.restaurants.RestaurantsParams
import com.obvaria.food.ui.restaurants.RestaurantsPresentationContract
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class RestaurantsPresenter @Inject constructor(private val workflow: ShuffleWorkflowHolder)
    : RestaurantsPresentationContract.Presenter() {

    private var fetchSubscription: Subscription? by SubscriptionHolder()
    private var filterMonitoringSubscription: Subscription? by SubscriptionHolder()
    private var showDataSubscription: Subscription? by SubscriptionHolder()
    private var traySubscription: Subscription? by SubscriptionHolder()

    override fun fetchRestaurants() {
        // The selection is reset to all choices before the choice stream is observed.
        workflow.filterWorkflow.selectAll(FilteringType.RESTAURANTS_LIST)
        filterMonitoringSubscription =
            workflow.filterWorkflow.getSelectedChoices(FilteringType.RESTAURANTS_LIST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Params come from the view on each emission, not from the emitted choices.
                    // Errors on the filter stream are dropped by the empty handler.
                    val params = view.getRestaurantsParams()
                    showDisplayType(params.displayParams.displayType)
                    loadFromParams(params)
                }, { })
    }

    override fun unsubscribe() {
        fetchSubscription?.unsubscribe()
        filterMonitoringSubscription?.unsubscribe()
        showDataSubscription?.unsubscribe()
        traySubscription?.unsubscribe()
    }

    /**
     * DISH_LIST refreshes the view. Any other display type hides the empty state.
     */
    private fun showDisplayType(displayType: ShuffleDisplayParams.DisplayType) {
        when (displayType) {
            ShuffleDisplayParams.DisplayType.DISH_LIST -> {
                view.refresh()
            }
            else -> {
                view.hideEmpty()
            }
        }
    }

    private fun loadFromParams(params: RestaurantsParams) {
        // Each load replaces fetchSubscription. The view's model-change stream is subscribed
        // without handlers and kept in showDataSubscription.
        fetchSubscription = workflow.loadShuffle(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                view.onModelChanged(data)
                    .subscribe()
                    .also { showDataSubscription = it }
            }, { throwable: Throwable ->
                traySubscription = view.onActionSelected(ErrorDialogState(throwable))
                    .subscribe(::onUserAction)
            })
    }

    private fun onUserAction(action: UserAction) {
        // Actions that are not a CuisineAction are ignored. Retry reads the params from the view
        // again instead of reusing the ones from the failed load.
        if (action is CuisineAction) {
            when (action) {
                is CuisineAction.Select, CuisineAction.Clear -> {
                    traySubscription?.unsubscribe()
                    view.onRefresh()
                }
                is CuisineAction.Retry -> loadFromParams(view.getRestaurantsParams())
                is CuisineAction.Dismiss -> view.showEmpty()
                else -> {
                }
            }
        }
    }
}
