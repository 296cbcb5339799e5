/*
 * Presents a reorder list. On subscribe it shows the empty state, routes view actions into
 * handleUserAction and renders the store's current model. Tracking of the list size happens when
 * that rendering completes. handleUserAction dispatches on the action's type to progress changes,
 * retry fetches, restaurant navigation or reorder. Fetched pages re-render through onModelChanged.
 * A fetch error opens an error dialog whose actions feed back into handleUserAction, so the same
 * dispatcher serves both the list and the dialog.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.model.Discovery
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.checkout.CheckOutParams
import com.obvaria.food.ui.reorder.ReorderContract
import com.obvaria.food.ui.restaurant.RestaurantParams
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
class UserActionHandler @Inject constructor(private val workflow: ReorderController) : ReorderContract.ReorderPresenter() {
    private var fetchSubscription: Subscription? by SubscriptionHolder()

    private var changeRestoSubscription: Subscription? by SubscriptionHolder()

    private var showDataSubscription: Subscription? by SubscriptionHolder()

    private var traySubscription: Subscription? by SubscriptionHolder()

    private var actionsSubscription: Subscription? by SubscriptionHolder()

    override fun subscribe() {
        super.subscribe()
        view.showEmptyState()
        // Actions are held in a delegated subscription, which unsubscribe ends along with the
        // other delegated subscriptions.
        view.actions().subscribe(::handleUserAction).also { actionsSubscription = it }
        // The model read here is the one whose data size is tracked, not any later fetched page.
        val findReorderUserIntention = workflow.store.model()
        view.onModelChanged(findReorderUserIntention)
                .doOnCompleted { trackReorderListShown(findReorderUserIntention.data.size) }
                .subscribe().also { showDataSubscription = it }
    }

    private fun trackReorderListShown(cardsCount: Int) {
        workflow.analyticsService.trackReorderListShown(cardsCount, SourceOfDiscovery.HOMEPAGE.value)
    }

    override fun unsubscribe() {
        fetchSubscription?.unsubscribe()
        showDataSubscription?.unsubscribe()
        traySubscription?.unsubscribe()
        changeRestoSubscription?.unsubscribe()
        actionsSubscription?.unsubscribe()
    }

    fun handleUserAction(action: UserAction) {
        when {
            // Show and hide only set different scroll progress values, 0f and 8f.
            action is HomeEvent.ShowLoadingAction -> view.setScrollProgress(0f)
            action is HomeEvent.RetryAction -> fetchReorderList()
            action is HomeEvent.HideLoadingAction -> view.setScrollProgress(8f)
            // The restaurant id and reorder status from the action go into RestaurantParams under
            // "restaurant_params".
            action is ActionOpenRestaurantHome -> view.navigateToPage(Page.RESTAURANT_HOME, { it.putParcelable("restaurant_params", RestaurantParams(action.restaurantId, Discovery.MY_RESTO_ORDER_LIST, null, null, null, null, 0, null, action.reorderStatus, null, 3044)) }, 0)
            action is ActionReorder -> changeRestaurant(action.orderNumber, action.reorderStatus)
        }
    }

    private fun changeRestaurant(orderNumber: String, source: String) {
        // Each reorder replaces changeRestoSubscription. Checkout opens only on completion; the
        // only error is the user declining the change-restaurant tray, which is ignored.
        changeRestoSubscription = workflow.reorder(orderNumber, view.shimmerVisibilityObservable()).subscribe(Action0 {
            // The action's reorderStatus reaches CheckOutParams as its final argument.
            view.navigateToPage(Page.CHECKOUT, { it.putParcelable("checkout_params", CheckOutParams("My Resto", Discovery.MY_RESTO_ORDER_LIST, null, null, false, source)) }, 0)
        }, Action1<Throwable> {
            // errors are ignored
        })
    }

    private fun fetchReorderList() {
        // Without a next page in the store the retry does nothing, leaving the empty state
        // visible.
        if (!workflow.store.nextPage.isNullOrEmpty()) {
            view.onRefresh()
            // The page named by store.nextPage is loaded on the io scheduler, and hideLoading runs
            // on both a result and an error before the subscriber sees it.
            fetchSubscription = workflow.loadReorders(workflow.store.nextPage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { view.hideLoading() }
                    .doOnError { view.hideLoading() }
                    .subscribe({ model ->
                        view.onModelChanged(model)
                                .subscribe().also { showDataSubscription = it }
                    }, { error ->
                        view.onActionSelected(ErrorDialogState(error)).subscribe(::handleUserAction).also { traySubscription = it }
                    })
        }
    }

}
