/*
 * Fetches the cuisine list through the food API of cuisineWorkflow's repository, maps it with
 * CuisinesMapper and hands the result to the view. Every action the view emits comes back to
 * onUserAction. If the fetch fails, an ErrorDialogState is shown instead, and its actions go
 * through the same handler, so Retry runs loadCuisines again. Three Subscription properties backed
 * by SubscriptionHolder track the pending work, and clearSubscriptions unsubscribes all three.
 */
package app.core

import com.obvaria.food.model.Discovery
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.home.cuisine.CuisineContract
import rx.Observable
import rx.Subscription
import javax.inject.Inject

class CuisinePresenter @Inject constructor (private val cuisineWorkflow: CuisineViewModel) : CuisineContract.CuisineListPresenter(){
    private var dataLoadSubscription: Subscription? by SubscriptionHolder()
    private var showDataSubscription: Subscription? by SubscriptionHolder()
    private var traySubscription: Subscription? by SubscriptionHolder()

    override fun clearSubscriptions() {
        dataLoadSubscription?.unsubscribe()
        showDataSubscription?.unsubscribe()
        traySubscription?.unsubscribe()

    }

    override fun loadCuisines() {
        view.onDestroyView2()
        // Because of defer, getCuisineList is called on each subscribe, so a Retry that runs
        // loadCuisines again issues a new request.
        dataLoadSubscription = Observable.defer {
            cuisineWorkflow.repository.foodApi.getCuisineList()
                .map(CuisinesMapper(cuisineWorkflow))
        }
            .subscribe({ cuisines ->
                showDataSubscription = view.onModelChanged(cuisines)
                    .subscribe(UnaryActionCaller(::onUserAction))
            }, { e ->
                traySubscription =  view.onActionSelected(ErrorDialogState(e))
                    .subscribe(UnaryActionCaller(::onUserAction))
            })
    }

    fun onUserAction(action: UserAction) {
        when (action) {
            is ActionCuisine -> view.navigateToPage(Page.RESTAURANTS, {
                // The RESTAURANTS page reads the category under "category_code" and a
                // Discovery.CUISINE value under "discovery_source".
                it.putString("category_code", action.categoryCode)
                it.putParcelable("discovery_source",
                    Discovery.CUISINE(action.categoryCode))
            }, 0)
            is CuisineAction -> when (action) {
                is CuisineAction.Select,
                CuisineAction.Clear -> {
                    // For Select or Clear, the error tray subscription is dropped before the view
                    // refreshes.
                    traySubscription?.unsubscribe()
                    view.onRefresh()
                }
                is CuisineAction.Retry -> loadCuisines()
                is CuisineAction.Dismiss -> view.dismiss()
                else -> {}
            }
        }
    }
}
