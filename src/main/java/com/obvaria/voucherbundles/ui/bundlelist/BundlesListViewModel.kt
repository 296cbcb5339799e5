/*
 * Drives the bundles screen, where one coroutine loads the user's bundle orders, another loads the
 * available bundles, and each posts states to its own LiveData. Loading the available bundles also
 * marks the tab as visited and records how many were found. These values feed a one-shot analytics
 * event, which fires only when the screen has armed it and the bundles tab is active. The private
 * repository and dispatcher must be set before either fetch runs.
 */
package com.obvaria.voucherbundles.ui.bundlelist

import android.arch.lifecycle.MutableLiveData
import app.core.ApiError
import app.core.ApiResult
import app.core.BundleAnalytics
import app.core.BundleOrderState
import app.core.BundlesRepository
import app.core.BundlesState
import app.core.JourneyTracker
import app.core.LiveDataEvent
import com.obvaria.voucherbundles.network.models.BundleOrderDetail
import com.obvaria.voucherbundles.network.models.VoucherBundle
import com.obvaria.voucherbundles.ui.CoroutineViewModel
import com.obvaria.voucherbundles.ui.DispatcherProvider
import kotlinx.coroutines.launch

class BundlesListViewModel : CoroutineViewModel() {

    lateinit var bundlesTracker: JourneyTracker
    lateinit var navigator: BundleAnalytics
    lateinit var eventLiveData: MutableLiveData<LiveDataEvent<Unit>>
    lateinit var myBundlesLiveData: MutableLiveData<BundleOrderState>
    lateinit var newBundlesLiveData: MutableLiveData<BundlesState>
    lateinit var orderDetailsLiveData: MutableLiveData<LiveDataEvent<BundleOrderDetail>>
    lateinit var voucherBundlesLiveData: MutableLiveData<LiveDataEvent<VoucherBundle>>
    lateinit var tabVisitedLiveData: MutableLiveData<LiveDataEvent<Boolean>>
    lateinit var refreshLiveData: MutableLiveData<LiveDataEvent<Unit>>
    private lateinit var repository: BundlesRepository
    private lateinit var dispatcher: DispatcherProvider

    /**
     * Set once the first new-bundles fetch finishes, whatever its result, and never reset here.
     */
    private var bundlesTabVisited = false
    /**
     * Stays null until a fetch succeeds, and a failure keeps the previous value, so the event can
     * report null.
     */
    private var newBundlesCount: Int? = null
    var isBundlesTabActive = false
    /**
     * Arms the tab-visited event. It is cleared when the event fires, so the event is tracked once
     * per arming.
     */
    var shouldTriggerBundlesTabVisitedEvent = false

    fun fetchMyBundles() = scope.launch(dispatcher.context) {
        myBundlesLiveData.postValue(BundleOrderState.Loading.INSTANCE)
        val orders = repository.fetchOrders()
        if (orders is ApiResult.Success) {
            // An empty order list gets its own Empty state rather than a Completed state with no
            // items.
            if (orders.data.isEmpty()) {
                myBundlesLiveData.postValue(BundleOrderState.Empty.INSTANCE)
            } else {
                myBundlesLiveData.postValue(BundleOrderState.Completed(orders.data))
            }
        } else if (orders is ApiResult.Failure) {
            if (orders.apiErrorType is ApiError.ServerError) {
                myBundlesLiveData.postValue(BundleOrderState.Processing.INSTANCE)
            } else {
                myBundlesLiveData.postValue(BundleOrderState.Idle.INSTANCE)
            }
        }
    }

    fun fetchNewBundles() = scope.launch(dispatcher.context) {
        newBundlesLiveData.postValue(BundlesState.Loading.INSTANCE)
        val newBundles = repository.fetchBundles()
        // Set before the result is inspected, so every branch below can fire the visited event.
        bundlesTabVisited = true
        when (newBundles) {
            is ApiResult.Success -> {
                if (newBundles.data.isEmpty()) {
                    newBundlesLiveData.postValue(BundlesState.Empty.INSTANCE)
                    newBundlesCount = 0
                } else {
                    newBundlesLiveData.postValue(BundlesState.Success(newBundles.data))
                    newBundlesCount = newBundles.data.size
                }
                triggerBundlesTabVisitedEvent()
            }

            is ApiResult.Failure -> if (newBundles.apiErrorType is ApiError.ServerError) {
                // The also block applies to the whole if expression, so the event is tried after
                // either failure state.
                newBundlesLiveData.postValue(BundlesState.Refreshing.INSTANCE)
            } else {
                newBundlesLiveData.postValue(BundlesState.Initial.INSTANCE)
            }.also { triggerBundlesTabVisitedEvent() }
        }
    }

    /**
     * Fires only when armed, the tab is active and a fetch has finished. For example, if it is
     * armed, the tab is active and 3 bundles loaded, it tracks 3 and disarms, so a later fetch
     * tracks nothing until it is armed again.
     */
    fun triggerBundlesTabVisitedEvent() {
        if (shouldTriggerBundlesTabVisitedEvent) {
            if (isBundlesTabActive && bundlesTabVisited) {
                shouldTriggerBundlesTabVisitedEvent = false
                navigator.trackBundlesTabVisited(newBundlesCount)
            }
        }
    }
}
