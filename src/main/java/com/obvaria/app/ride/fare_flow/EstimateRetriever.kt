/*
 * Fetches fare estimates from RideAPI, turns each FareResponse into an Estimate, finds the voucher
 * to price it with, and settles the payment state to pair with it.
 * FareResponseCentsToDollarsConverter and FareResponseToEstimateConverter are Rx Func1 mappers,
 * and PaymentTypeSubscriber and VoucherFetcher are Single.OnSubscribe sources. All four call back
 * into the same EstimateRetriever for its app type, wallet, voucher client and remote config. The
 * mutable paymentType field is shared state: it is read each time a PaymentTypeSubscriber is
 * subscribed. Auto-applied vouchers also write to the analytics tracker.
 */
package com.obvaria.app.ride.fare_flow

import afu.org.checkerframework.checker.regex.RegexUtil
import app.core.AppType
import app.core.AnalyticsTracker2
import app.core.Estimate
import app.core.GoPayWallet
import app.core.GsonProvider
import app.core.LocalizedStringProvider
import app.core.RideScreenManager
import app.core.PickupLocation
import app.core.DestinationLocation
import app.core.ServiceTypes
import app.core.VoucherApi
import app.core.BookingDetails
import app.core.VoucherDataCallback
import com.obvaria.app.ride.analytics.VoucherType
import com.obvaria.app.ride.api.FareResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.estimateV2.AppliedBy
import com.obvaria.app.ride.estimateV2.RewardType
import com.talrirel.voucher.network.response.VoucherDataResponse
import com.google.gson.reflect.TypeToken
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import java.lang.reflect.Type

/**
 * paymentType holds the state already chosen. A null value, ActiveState or TextStateOne makes
 * PaymentTypeSubscriber work the state out again.
 */
class EstimateRetriever(
    private val rideAPI: RideAPI,
    val appType: AppType,
    val goPayWallet: GoPayWallet,
    private val voucherServiceClient: VoucherApi,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    private val analyticsTracker: AnalyticsTracker2,
    var paymentType: RideScreenManager.RideState?
) {

    /**
     * A null voucherData sends a null voucher id. The service type and both coordinates are
     * formatted into request strings before the call.
     */
    fun calculateFare(
        source: PickupLocation,
        target: DestinationLocation,
        serviceType: Int,
        voucherData: BookingDetails?
    ): Single<FareResponse> {
        return rideAPI.calculateFareV4(RegexUtil.productPathSegment(serviceType), afu.plume.RegexUtil.formatLatLng(source.latLng),
            afu.plume.RegexUtil.formatLatLng(target.latLng), voucherData?.voucherId)
    }

    // Converts the prices from cents to dollars for Gojek Singapore; the voucher info is converted in place
    class FareResponseCentsToDollarsConverter(
        private val estimateRetriever: EstimateRetriever
    ) : Func1<FareResponse, FareResponse> {

        /**
         * Only an app type named "GojekSingapore" gets a new response. For example, a totalPrice
         * of 1250 becomes 12.5. Every other app type gets the same instance back, unchanged.
         */
        override fun call(inFareResponse: FareResponse): FareResponse {
            return if (estimateRetriever.appType.name == "GojekSingapore") FareResponse(
                inFareResponse.totalDistance,
                inFareResponse.totalPrice / 100.0,
                inFareResponse.customerNonDiscountedCashPrice / 100.0,
                inFareResponse.routes,
                inFareResponse.voucherInfo?.apply {
                    goPayPrice = RegexUtil.convertCentsToDollars(goPayPrice)
                    // Because voucherInfo is mutated rather than copied, the input response's
                    // voucher values change too, so a response should pass through this converter
                    // only once.
                    cashPrice /= 100.0
                    isFree = isFree
                    voucherDiscount /= 100.0
                },
                RegexUtil.convertCentsToDollars(inFareResponse.goPayPrice),
                inFareResponse.isSurge,
                inFareResponse.estimateToken,
                inFareResponse.currencyCode,
                inFareResponse.serviceAreaID,
                inFareResponse.allocationStrategy,
                inFareResponse.managedQueueDetails
            ) else inFareResponse
        }
    }

    class FareResponseToEstimateConverter(
        private val estimateRetriever: EstimateRetriever,
        private val voucherData: BookingDetails?
    ) : Func1<FareResponse, Estimate> {

        override fun call(fareResponse: FareResponse): Estimate {
            // The reward type of the voucher comes from the voucher info of the fare response;
            // without it no voucher data is passed on
            val transformedVoucherData = voucherData?.let {
                fareResponse.voucherInfo?.rewardType?.let {
                    // Copies every field of the caller's voucher and replaces only the reward
                    // type, which is parsed from the response's value.
                    BookingDetails(voucherData.voucherId, voucherData.expiryDate, voucherData.maxDiscount, voucherData.minSpend, voucherData.appliedBy, RewardType.Companion.fromValue(it))
                }
            }

            // The estimate keeps the localized string provider so it can resolve its own text
            // later.
            return Estimate(fareResponse, transformedVoucherData, estimateRetriever.firebaseRemoteConfigService)
        }
    }

    class PaymentTypeSubscriber(
        private val estimateRetriever: EstimateRetriever,
        private val estimate: Estimate
    ) : Single.OnSubscribe<Pair<Estimate, EstimateResult>> {

        override fun call(singleSubscriber: SingleSubscriber<in Pair<Estimate, EstimateResult>>) {
            // This is read when the Single is subscribed, not when the subscriber is built, so
            // later changes to the field are seen.
            val paymentType = estimateRetriever.paymentType
            // Each matched app type emits once, either at once or from the wallet callback. An
            // unknown app type throws instead of emitting.
            if (paymentType == null || paymentType == RideScreenManager.RideState.ActiveState || paymentType is RideScreenManager.RideState.TextStateOne) {
                when (estimateRetriever.appType.name) {
                    "GojekSingapore" -> estimateRetriever.observeWalletBalance { result ->
                        singleSubscriber.onSuccess(estimate to EstimateResult.Success(result))
                    }

                    "Gojek" -> estimateRetriever.getDefaultPaymentMethodForIndonesia(estimate) { result ->
                        singleSubscriber.onSuccess(estimate to result)
                    }

                    "Get", "Obrivia" ->
                        singleSubscriber.onSuccess(estimate to EstimateResult.Success(
                                RideScreenManager.RideState.IdleState))

                    else -> throw IllegalArgumentException("Invalid app type: ${estimateRetriever.appType.name}")
                }
            } else {
                // Any other state already chosen is kept and reported as a success without
                // touching the wallet.
                singleSubscriber.onSuccess(estimate to EstimateResult.Success(paymentType))
            }
        }
    }

    /**
     * Hands the raw wallet result to evaluateWalletResult, which checks it against this estimate's
     * GoPay price.
     */
    private fun getDefaultPaymentMethodForIndonesia(
        estimate: Estimate,
        listener: (EstimateResult) -> Unit
    ) {
        goPayWallet.fetchWalletBalance { paymentResult ->
            listener(evaluateWalletResult(estimate, paymentResult))
        }
    }

    /**
     * The balance amount is not compared with any price here. An InsufficientBalance result of any
     * amount yields ActiveState, and a ServerError or any other result yields IdleState.
     */
    private fun observeWalletBalance(
        listener: (RideScreenManager.RideState) -> Unit
    ) {
        // A fetched balance makes GoPay usable (ActiveState); a failed fetch leaves IdleState.
        goPayWallet.fetchWalletBalance { result ->
            listener(if (result is GoPayWallet.PaymentResult.InsufficientBalance) RideScreenManager.RideState.ActiveState
                     else RideScreenManager.RideState.IdleState)
        }
    }

    /**
     * The checks run in order, so an estimate without a GoPay price fails as NOT_ENABLED whatever
     * the wallet returned. Every failure pairs with IdleState.
     */
    private fun evaluateWalletResult(
        estimate: Estimate,
        paymentResult: GoPayWallet.PaymentResult
    ): EstimateResult =
        when {
            !estimate.hasGoPayPrice -> EstimateResult.Failure(
                ErrorType.GO_PAY_WALLET_NOT_ENABLED, RideScreenManager.RideState.IdleState)
            paymentResult is GoPayWallet.PaymentResult.ServerError ->
                EstimateResult.Failure(ErrorType.GO_PAY_WALLET_SERVER_ERROR, RideScreenManager.RideState.IdleState)
            // With a voucher discount above 0, the balance is compared with goPayAmount; otherwise
            // it is compared with goPayTotalPrice. A missing voucherInfo counts as 0.0. For
            // example, with a discount of 2.0 and a goPayAmount of 8.0, a balance of 10.0 succeeds
            // and 5.0 fails. The !! throws if the chosen price is null.
            paymentResult is GoPayWallet.PaymentResult.InsufficientBalance -> if (paymentResult.amount >= (if ((estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0) > 0) estimate.goPayAmount else estimate.goPayTotalPrice)!!) EstimateResult.Success(RideScreenManager.RideState.ActiveState)
            else EstimateResult.Failure(ErrorType.GO_PAY_WALLET_INSUFFICIENT_BALANCE, RideScreenManager.RideState.IdleState)
            else -> {
                EstimateResult.Failure(ErrorType.GO_PAY_WALLET_INSUFFICIENT_BALANCE, RideScreenManager.RideState.IdleState)
            }
        }

    /**
     * The remote config value is a JSON object from service type to reward type, with "{}" as the
     * default. Service type 19 is looked up under the key "19", and a missing key gives null. Gson
     * throws on malformed JSON.
     */
    private fun getRewardTypeForService(serviceType: Int): String? {
        val rewardTypeConfigJson = firebaseRemoteConfigService.getString("service_to_reward_type_map", "{}")
        // The TypeToken subclass keeps the Map<String, String> generic type at runtime for Gson.
        val type: Type = ServiceToRewardTypeMapType().type
        val rewardTypeMap: Map<String, String> =
            GsonProvider.getGson().fromJson<Map<String, String>>(rewardTypeConfigJson, type) ?: emptyMap()
        val key = serviceType.toString()
        return if (rewardTypeMap.containsKey(key)) rewardTypeMap[key] else null
    }

    companion object {

        /**
         * Only the first voucher is used, and an empty list throws. If either config value fails
         * to parse as a number, both limits become null. For example, min_spend "abc" also drops a
         * valid max_discount "15000". A missing key gives null for that limit only.
         */
        fun List<VoucherDataResponse>.mapToVoucherData(): BookingDetails {
            val voucherId = this[0].code
            val voucherExpiryDate = this[0].expiryDate
            val configList = this[0].configs
            val appliedBy = AppliedBy.AUTO_APPLIED
            return try {
                val maxDiscount = configList.find { it.key == "max_discount" }?.value?.toDouble()
                val minSpend = configList.find { it.key == "min_spend" }?.value?.toDouble()
                BookingDetails(voucherId, voucherExpiryDate, maxDiscount, minSpend, appliedBy, null as RewardType?)
            } catch (e: NumberFormatException) {
                BookingDetails(voucherId, voucherExpiryDate, null, null, appliedBy, null as RewardType?)
            }
        }

        /**
         * Only service types 1, 19, 24, 43 and 50 are mapped; any other type throws before the
         * voucher service is called.
         */
        fun getVoucherSdkServiceType(serviceType: Int): String =
            when (serviceType) {
                // Unknown entries fall back to the entry for an invalid service type
                1, 19, 24, 43, 50 -> ServiceTypes.getServiceTypeCodes()[serviceType] as String?
                    ?: ServiceTypes.getServiceTypeCodes()[0] as String
                else -> throw IllegalArgumentException("Invalid service type$serviceType")
            }
    }

    /**
     * The voucher to price the estimate with: the one given, else the voucher service's
     * auto-applied one for the service type (null when there is none).
     */
    fun getVoucherFetch(serviceType: Int, voucherData: BookingDetails?): Single<BookingDetails?> =
            Single.create(VoucherFetcher(voucherData, serviceType))

    /**
     * An inner class, so it can reach the retriever's voucher client, remote config and analytics
     * tracker.
     */
    inner class VoucherFetcher(private val voucherData: BookingDetails?, private val serviceType: Int) : Single.OnSubscribe<BookingDetails?> {
        override fun call(singleSubscriber: SingleSubscriber<in BookingDetails?>) {
            if (voucherData != null) {
                // A voucher passed in is emitted as is, and the voucher service is not called.
                singleSubscriber.onSuccess(voucherData)
            } else {
                // The timeout comes from remote config, with 2 when it is unset.
                voucherServiceClient.applyVoucher(
                    getVoucherSdkServiceType(serviceType),
                    getRewardTypeForService(serviceType),
                    firebaseRemoteConfigService.provider.getInt("vouchers_sdk_timeout_value", 2),
                    object : VoucherDataCallback {
                        override fun onFailure(throwable: Throwable) {
                            // A voucher service failure emits null instead of an error, so the
                            // estimate can still go ahead without a voucher.
                            singleSubscriber.onSuccess(null)
                        }

                        override fun onResponse(data: List<VoucherDataResponse>?) {
                            // Analytics is marked AUTO_APPLY with the voucher code only when the
                            // service actually returned vouchers.
                            val vData = if (data != null) {
                                val autoVoucherData = data.mapToVoucherData()
                                    analyticsTracker.voucherType = VoucherType.AUTO_APPLY
                                    analyticsTracker.goPointsPromoCode = autoVoucherData.voucherId
                                autoVoucherData
                            } else null
                            singleSubscriber.onSuccess(vData)
                        }
                    })
            }
        }
    }

    private class ServiceToRewardTypeMapType : TypeToken<Map<String,String>>()

    /**
     * Set only by evaluateWalletResult to say why GoPay cannot be the payment state.
     */
    enum class ErrorType {
        GO_PAY_WALLET_SERVER_ERROR,
        GO_PAY_WALLET_NOT_ENABLED,
        GO_PAY_WALLET_INSUFFICIENT_BALANCE,
    }

    /**
     * Both variants carry the payment state to use. In this code, every Failure carries IdleState.
     */
    sealed class EstimateResult(val paymentType: RideScreenManager.RideState) {
        class Success(paymentType: RideScreenManager.RideState) : EstimateResult(paymentType)
        class Failure(val errorType: ErrorType, paymentType: RideScreenManager.RideState) : EstimateResult(paymentType)
    }
}
