package app.core

import com.obvaria.voucherbundles.network.models.VoucherBundle

/**
 * What the bundle details screen shows: the shimmer while loading, the bundle, or one of the
 * error dialogs (server failure, no connection, or an invalid bundle for Idle).
 */
sealed class BundleDetailsViewState {
    object Loading : BundleDetailsViewState()
    data class Success(val data: VoucherBundle) : BundleDetailsViewState()
    object Failure : BundleDetailsViewState()
    object NoConnection : BundleDetailsViewState()
    object Idle : BundleDetailsViewState()
}
