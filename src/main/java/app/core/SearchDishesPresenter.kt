/*
 * Presenter that routes view actions: Refresh calls back into the view, while a search runs the
 * store query on the io scheduler and passes the result to the view on the main thread. The action
 * stream the view returns for each result feeds back into onUserAction, which closes the loop.
 * Each stream's subscription is kept in its own SubscriptionHolder-delegated property.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.ui.restaurantprofile.SearchDishesContract
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import app.core.RestaurantAction.Refresh
class SearchDishesPresenter @Inject constructor(
    private val restaurantWorkflow: RestaurantStateManager
) : SearchDishesContract.Presenter() {
    private var showDataSubscription by SubscriptionHolder()
    private var searchSubscription by SubscriptionHolder()
    private var actionsSubscription by SubscriptionHolder()

    /**
     * Every call replaces the subscription to view actions, so each action is delivered once.
     */
    override fun resetSelection() { actionsSubscription = view.lifecycleState.subscribe(::onUserAction) }

    /**
     * The last argument forwards dish actions into the same onUserAction handler that view events
     * use.
     */
    override fun createDishEvent(source: SourceOfDishAddedOrRemoved) = DishActionPresenter(
        DishActionsHandler(restaurantWorkflow),
        source,
        PropertyDelegate(
            restaurantWorkflow::isMyFavoritesTrayShown,
            restaurantWorkflow::updateMyFavoritesTrayStatus
        ),
        { onUserAction(it) }
    )

    /**
     * Only these two subscriptions are released here; the actions subscription is kept until the
     * next resetSelection() replaces it.
     */
    override fun unsubscribe() {
        showDataSubscription?.unsubscribe()
        searchSubscription?.unsubscribe()
    }

    private fun onUserAction(userAction: UserAction) {
        // Actions other than Refresh and SearchAction fall through and are ignored.
        when (userAction) {
            is Refresh -> {
                view.onRefresh()
            }

            is SearchAction -> {
                val query = userAction.query
                // fromCallable defers the search until subscription, so it runs on the io thread
                // chosen below and not on the caller's thread.
                val state = Observable.fromCallable { restaurantWorkflow.store.searchDishes(query) }

                // Each new search reassigns searchSubscription, and each result reassigns
                // showDataSubscription; actions the view emits then come back into onUserAction.
                searchSubscription =
                    state.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe { dataState ->
                            showDataSubscription = view.onModelChanged(dataState)
                                .subscribe(::onUserAction)
                        }
            }
        }
    }
}
