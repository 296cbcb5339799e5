/*
 * Fetches the cancellation fee for one order through the ride API and applies the cents-to-dollars
 * mapping. The request runs on an IO thread, and the result is delivered on the Android main
 * thread.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import rx.Single;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.ride.api.CancelEstimateResponse;
import com.obvaria.app.ride.api.RideAPI;

public final class CancelEstimateRepository {
    private final RideAPI rideApi;

    public CancelEstimateRepository(RideAPI rideAPI) {
        Intrinsics.checkParameterIsNotNull(rideAPI, "rideAPI");
        this.rideApi = rideAPI;
    }

    public final Single<CancelEstimateResponse> fetchCancellationFee(String orderNumber) {
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        // subscribeOn moves the network call off the main thread, and observeOn brings the result
        // back so subscribers can update views directly. Nothing is requested until the Single is
        // subscribed.
        Single single = this.rideApi.getCancellationFee(orderNumber).map(CancelEstimateMapper.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(single, "rideAPI.getCancellationF…dSchedulers.mainThread())");
        return single;
    }
}
