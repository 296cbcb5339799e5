/*
 * Loads one voucher bundle and reports it through a LiveData state, posting Loading first and then
 * a state mapped from the repository's ApiResult. All lateinit fields must be assigned before
 * fetchBundle runs, or the first access throws.
 */
package com.obvaria.voucherbundles.ui.bundledetails

import android.arch.lifecycle.MutableLiveData
import app.core.ApiError
import app.core.ApiResult
import app.core.BundleAnalytics
import app.core.BundlesRepository
import app.core.BundleDetailsViewState
import com.obvaria.voucherbundles.ui.CoroutineViewModel
import com.obvaria.voucherbundles.ui.DispatcherProvider
import kotlinx.coroutines.launch

class BundleDetailsViewModel : CoroutineViewModel() {
    lateinit var stateLiveData: MutableLiveData<BundleDetailsViewState>
    lateinit var bundleId: String
    lateinit var sourceTab: String
    lateinit var repository: BundlesRepository
    lateinit var dispatcher: DispatcherProvider
    lateinit var detailsNavigator: BundleAnalytics

    /**
     * postValue is used because the work runs on the dispatcher's context, which may be off the
     * main thread.
     */
    fun fetchBundle(bundleId: String) = scope.launch(dispatcher.context) {
        stateLiveData.postValue(BundleDetailsViewState.Loading)
        val bundle = repository.fetchBundle(bundleId)

        // Success posts the data and then records a view with the source tab. A ServerError maps
        // to NoConnection, an Errors result to Idle, and any other failure to Failure.
        if (bundle is ApiResult.Success) {
            stateLiveData.postValue(BundleDetailsViewState.Success(bundle.data))
            detailsNavigator.trackBundleDetailsViewed(bundle.data, sourceTab)
        } else if (bundle is ApiResult.Failure) when (bundle.apiErrorType) {
            is ApiError.ServerError -> stateLiveData.postValue(BundleDetailsViewState.NoConnection)
            is ApiError.Errors -> stateLiveData.postValue(BundleDetailsViewState.Idle)
            else -> stateLiveData.postValue(BundleDetailsViewState.Failure)
        }
    }
}
