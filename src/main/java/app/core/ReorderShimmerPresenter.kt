/*
 * Loads reorder data on the io scheduler and hands each result to the view on the main thread. It
 * keeps the fetch, display and error-tray subscriptions so that unsubscribe can cancel all three.
 * A load error opens an error state whose user actions go to onUserAction, where Retry starts the
 * fetch again.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.reorder.ReorderShimmerContract
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
class ReorderShimmerPresenter @Inject constructor(private val workflow: ReorderController) :
        ReorderShimmerContract.ReorderShimmerPresenter() {

    private var fetchSubscription: Subscription? by SubscriptionHolder()
    private var traySubscription: Subscription? by SubscriptionHolder()
    private var showDataSubscription: Subscription? by SubscriptionHolder()

    fun fetchReorderData() {
        // Runs before every load, including a retry started from the error tray.
        view.onDestroyView2()
        val subscribeOn = workflow
                .loadReorders(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { view.showShimmer() }
                .subscribe({ model ->
                    val observable = view.onModelChanged(model)
                    // The observable returned by the view is subscribed here, and the subscription
                    // is kept so that unsubscribe can cancel it.
                    showDataSubscription = observable.subscribe()
                }, { error ->
                    traySubscription = view.onActionSelected(ErrorDialogState(error)).subscribe(this::onUserAction)
                })
        fetchSubscription = subscribeOn
    }

    override fun subscribe() {
        super.subscribe()
        // Runs after the base subscribe and clears the stored orders each time.
        workflow.store.clearOrders()
    }

    override fun unsubscribe() {
        view.showShimmer()
        fetchSubscription?.unsubscribe()
        showDataSubscription?.unsubscribe()
        traySubscription?.unsubscribe()
    }

    // Only tray actions are handled; any other user action is ignored.
    private fun onUserAction(action: UserAction) {
        if (action is CuisineAction) {
            return when(action) {
                is CuisineAction.Select, CuisineAction.Clear -> {
                    // Both actions end the tray subscription before opening network settings, so
                    // no further tray actions arrive here.
                    view.showShimmer()
                    traySubscription?.unsubscribe()
                    view.openNetworkSettings()
                }
                is CuisineAction.Retry -> {
                    run {
                        // Retry repeats the whole fetch and assigns the new load to
                        // fetchSubscription.
                        fetchReorderData()
                    }
                }
                is CuisineAction.Dismiss -> {
                    view.hideShimmer()
                }
                else -> Unit
            }
        }
    }
}
