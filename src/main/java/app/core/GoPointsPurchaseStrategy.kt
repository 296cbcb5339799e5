/*
 * Runs a points-paid voucher purchase on top of PurchasePresenter. fetchBalance wraps the points
 * balance in a UserBalanceModel. renderBalance compares points against the total cost to pick a
 * BalanceState. purchase sends the order through one of two request paths, chosen by a remote
 * boolean flag read with default false. Both paths answer through the caller's onSuccess/onError
 * callbacks, and on success they record an analytics event built from current balances and request
 * fields.
 */
package app.core

import com.obvaria.rewards.purchase.DealsPurchaseRequest
import com.obvaria.rewards.purchase.DealsPurchaseResponse
import com.obvaria.rewards.purchase.PointsPurchaseResponse
import rx.android.schedulers.AndroidSchedulers
import rx.Single
import rx.schedulers.Schedulers
import app.core.RewardsPurchaseModels.BalanceState
import app.core.RewardsPurchaseModels.PurchaseCredentials
import app.core.RewardsPurchaseModels.PurchaseErrorView
import app.core.RewardsPurchaseModels.PurchaseFailure
import app.core.RewardsPurchaseModels.PurchasePresenter
import app.core.RewardsPurchaseModels.PurchaseRequest
import app.core.RewardsPurchaseModels.UserBalanceModel

class GoPointsPurchaseStrategy(
    purchaseRequest: PurchaseRequest,
    private val goPaySdk: ContactsStore,
    private val rewardsClient: VoucherRepository,
    rewardsApi: PointsBalanceRepository,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    eventTracker: VoucherAnalytics,
    source: String?,
    voucherPosition: Int
) : PurchasePresenter(rewardsApi, purchaseRequest, firebaseRemoteConfigService, eventTracker, source, voucherPosition) {

    override fun getPaymentMethodName(): String = "GoPoints"

    override fun fetchBalance(onSuccess: (UserBalanceModel) -> Unit, onError: (PurchaseFailure) -> Unit) {
        rewardsApi.fetchBalance({
            // The balance goes in the second slot with null in the first; a failed fetch ignores
            // both error arguments and always reports ServerFailure.
            onSuccess(UserBalanceModel(null, it))
        }, { _, _ ->
            onError(PurchaseFailure.ServerFailure.INSTANCE)
        })
    }

    override fun renderBalance(userBalanceModel: UserBalanceModel, quantity: Int, render: (BalanceState) -> Unit) {
        // Quantity 0 counts as 1, so with costPoints 500, quantity 3 needs 1500 and quantity 0
        // needs 500.
        val balanceRequired = purchaseRequest.costPoints * if (quantity != 0) quantity else 1
        // With no model, render is never called.
        userBalanceModel.model?.let {
            if (it.points >= balanceRequired) {
                render(BalanceState.BalanceCached(balanceRequired))
            } else if (it.points < balanceRequired && it.tokens >= 1) {
                render(BalanceState.PendingBalance(balanceRequired, it.points))
            } else {
                render(BalanceState.BalanceChecking(balanceRequired, it.points))
            }
        }
    }

    override fun purchase(purchaseCredentials: PurchaseCredentials, quantity: Int, onSuccess: (String?) -> Unit, onError: (PurchaseErrorView) -> Unit, onProgress: () -> Unit) {
        // Progress is signalled synchronously, before either request is built.
        onProgress()
        val disposable = when (firebaseRemoteConfigService.provider.getBoolean("deals_pointsVoucherPurchaseNewAPiEnabled", false)) {
            true -> {
                // This path sends the quantity and a "points" type, does the work on the io
                // scheduler and delivers on the main thread; if response.data is null, neither
                // callback fires.
                rewardsClient.service.purchaseDealsVouchers(DealsPurchaseRequest("", purchaseRequest.voucherId, "points", quantity))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response: DealsPurchaseResponse ->
                            response.data?.let {
                                if (it.voucherCodes != null && it.voucherCodes.isNotEmpty()) {
                                    // Only the first code is returned, and it also serves as the
                                    // transaction id for tracking.
                                    onSuccess(it.voucherCodes[0])
                                    notifyPurchaseSuccess(it.voucherCodes[0], quantity)
                                } else {
                                    onError(PurchaseErrorView.EmptyErrorView.INSTANCE)
                                }
                            }

                        }, { error: Throwable -> onError(mapError(error)) })
            }
            else -> {
                (VoucherRepository.purchasePointsVoucher(rewardsClient, purchaseRequest.voucherId) as Single<PointsPurchaseResponse?>)
                        .subscribe({ purchaseResponse: PointsPurchaseResponse? ->
                            purchaseResponse?.takeIf { purchaseResponse.success }?.let {
                                // This path sends only the voucher id, applies no schedulers of
                                // its own, passes null to onSuccess and tracks the response's
                                // transactionId; a null response or success false gives
                                // EmptyErrorView.
                                onSuccess(null)
                                notifyPurchaseSuccess(it.transactionId, quantity)
                            } ?: onError(PurchaseErrorView.EmptyErrorView.INSTANCE)
                        }, { error: Throwable -> onError(mapError(error)) })
            }
        }
        // Either path's subscription is kept in the inherited subscriptions collection.
        subscriptions.add(disposable)
    }

    override fun checkMultiPurchaseEnabled(enabled: () -> Unit, disabled: () -> Unit) {
        // All three must hold: both flags true with position 2 enables; position 1 disables even
        // with both flags on.
        if (firebaseRemoteConfigService.provider.getBoolean("deals_voucherMultiPurchaseEnabled", false) && firebaseRemoteConfigService.provider.getBoolean("deals_pointsVoucherPurchaseNewAPiEnabled", false) && purchaseRequest.position > 1) {
            enabled()
        } else {
            disabled()
        }
    }

    private fun notifyPurchaseSuccess(transactionId: String?, quantity: Int) {
        // The quantity fills the position field as well as the quantity field.
        val position = quantity
        val tokens = rewardsApi.getPointsBalance()
        // A null balance is recorded as -1.
        val goPoints: Long = goPaySdk.getBalance() ?: -1
        val screenName = title ?: "Voucher Details"
        val transactionTime = System.currentTimeMillis().toInt()
        // A null transaction id is sent as an empty string.
        trackPurchaseSuccess(PaymentRepository.VoucherDetails(position, tokens, goPoints, screenName, purchaseRequest.voucherSponsor, purchaseRequest.voucherTitle, 0L, purchaseRequest.costPoints, purchaseRequest.voucherId, transactionTime, transactionId ?: "", quantity))
    }
}
