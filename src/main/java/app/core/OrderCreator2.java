/*
 * Builds a BookingRequest from an estimate, payment state, service type, pickup and destination,
 * sends it through RideAPI, and reports the result to OrderCreatorCallbacks. requestBooking builds
 * the request with buildRequest. It then uses the hail endpoint when the estimate has hail
 * enabled, and otherwise lets bookByType choose an endpoint by service type. The response
 * observable is subscribed at once: on success BookingSuccessHandler passes the order number to
 * onSuccess, and an error goes to onError. Each instance creates one request id and sends it with
 * every request it builds.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import rx.Observable;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.app.ride.api.BookingRequest;
import com.obvaria.app.ride.api.BookingResponse;
import com.obvaria.app.ride.api.ManagedQueueDetails;
import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.app.ride.api.VoucherInfoResponse;

import java.util.UUID;

import rx.internal.operators.OnSubscribeCreate;

public final class OrderCreator2 {
    private final RideAPI api;
    /**
     * Supplies the device token that buildRequest reads.
     */
    private final DataHolder fcmTokenRetriever;
    /**
     * Set once in the constructor, so repeated requestBooking calls on one instance send the same
     * id.
     */
    private final String requestId;

    public interface OrderCreatorCallbacks {
        void onError(Throwable th);

        void onSuccess(String str);
    }

    public OrderCreator2(RideAPI rideAPI, DataHolder fcmDeviceTokenRetriever) {
        Intrinsics.checkParameterIsNotNull(rideAPI, "rideAPI");
        Intrinsics.checkParameterIsNotNull(fcmDeviceTokenRetriever, "fcmDeviceTokenRetriever");
        api = rideAPI;
        fcmTokenRetriever = fcmDeviceTokenRetriever;
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(requestId, "UUID.randomUUID().toString()");
        this.requestId = requestId;
    }

    /**
     * Every argument except serviceType and remarks is null-checked first and throws before any
     * request is built; remarks may be null and is passed through as given.
     */
    public final void requestBooking(Estimate estimate, RideScreenManager.RideState paymentType, int serviceType, PickupLocation pickup, DestinationLocation destination, OrderCreatorCallbacks callbacks, String remarks) {
        Intrinsics.checkParameterIsNotNull(estimate, "estimate");
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        Intrinsics.checkParameterIsNotNull(pickup, "pickup");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(callbacks, "callbacks");
        BookingRequest request = buildRequest(estimate, paymentType, serviceType, pickup, destination, remarks);
        Observable responseObservable;
        if (estimate.isHailEnabled) {
            // The hail path sets managedQueueDetails on the request again; buildRequest already
            // passed the same estimate field to the constructor.
            request.managedQueueDetails = estimate.managedQueueDetails;
            responseObservable = RegexUtil.applySchedulers(api.makeHailBooking(request));
        } else {
            responseObservable = bookByType(serviceType, request);
        }
        // The error action hands the Throwable to onError unchanged, so both outcomes reach the
        // same callbacks object.
        responseObservable.subscribe(new BookingSuccessHandler(callbacks), new Action1() {
            @Override
            public final void call(Object e) {
                Throwable it = (Throwable) e;
                OrderCreatorCallbacks callback = callbacks;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                callback.onError(it);
            }
        });
    }

    /**
     * Null notes and place ids become empty strings, while names and addresses are passed on
     * exactly as the locations return them.
     */
    private BookingRequest buildRequest(Estimate estimate, RideScreenManager.RideState paymentType, int serviceType, PickupLocation pickup, DestinationLocation destination, String remarks) {
        String pickupName = pickup.getName();
        String address = pickup.getAddress();
        // formatLatLng turns the coordinates of both ends into strings.
        String latLng = afu.plume.RegexUtil.formatLatLng(pickup.getLatLng());
        String notes = pickup.getNotes();
        if (notes == null) {
            notes = "";
        }
        String placeId = pickup.getPlaceId();
        if (placeId == null) {
            placeId = "";
        }
        String dropoffName = destination.getName();
        String dropoffAddress = destination.getAddress();
        String dropoffLatLng = afu.plume.RegexUtil.formatLatLng(destination.getLatLng());
        String dropoffPlaceId = destination.getPlaceId();
        if (dropoffPlaceId == null) {
            dropoffPlaceId = "";
        }
        String estimateToken = estimate.estimateToken;
        int payment = paymentType.getValue();
        VoucherInfoResponse voucherInfo = estimate.fareResponse.voucherInfo;
        BookingDetails voucherData;
        String voucherId;
        // A voucher id is sent only when the fare response reports a discount above 0 and the
        // estimate holds voucher data; a missing voucherInfo counts as discount 0.0, so it sends
        // null even when voucher data exists.
        if ((voucherInfo != null ? voucherInfo.voucherDiscount : 0.0d) > 0.0d
                && (voucherData = estimate.voucherData) != null) {
            voucherId = voucherData.voucherId;
        } else {
            voucherId = null;
        }
        String fcmToken = fcmTokenRetriever.observer.senderId;
        Logger.debug("fcmToken", "token " + fcmToken);
        // A null token makes this check throw IllegalStateException, so the booking stops before
        // any request object is created.
        Intrinsics.checkExpressionValueIsNotNull(fcmToken, "fcmDeviceTokenRetriever.fcmToken");

        String requestId = this.requestId;
        ManagedQueueDetails managedQueueDetails = estimate.managedQueueDetails;

        // The constructor takes each location's coordinates before its address, which differs from
        // the order of the locals above.
        return new BookingRequest(pickupName, latLng, address, notes, placeId, dropoffName, dropoffLatLng, dropoffAddress, dropoffPlaceId, serviceType, payment, estimateToken, fcmToken, voucherId, remarks, requestId, managedQueueDetails);
    }

    /**
     * Service types 19, 24, 43 and 50 each choose their own RideAPI booking method, and 1 and
     * every other value use makeRideBooking. Each call is subscribed on the io scheduler and
     * observed on the Android main thread, so the callbacks run on the main thread.
     */
    private Observable<BookingResponse> bookByType(int serviceType, BookingRequest request) {
        Observable booking;
        Observable observable;
        switch (serviceType) {
            case 19:
                booking = api.makeBirdBooking(request);
                observable = booking.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkExpressionValueIsNotNull(observable, "rideAPI.makeBirdBooking(\u2026dSchedulers.mainThread())");
                return observable;
            case 24:
                booking = api.makeCarBirdBooking(request);
                observable = booking.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkExpressionValueIsNotNull(observable, "rideAPI.makeCarBirdBooki\u2026dSchedulers.mainThread())");
                return observable;

            case 43:
                booking = api.makeCarXtraBooking(request);
                observable = booking.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkExpressionValueIsNotNull(observable, "rideAPI.makeCarXtraBooki\u2026dSchedulers.mainThread())");
                return observable;

            case 50:
                booking = api.makeSgCarBooking(request);
                observable = booking.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkExpressionValueIsNotNull(observable, "rideAPI.makeSgCarBooking\u2026dSchedulers.mainThread())");
                return observable;

            // Unlisted service types land here instead of failing.
            case 1:
            default:
                booking = api.makeRideBooking(request);
                observable = booking.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkExpressionValueIsNotNull(observable, "rideAPI.makeRideBooking(\u2026dSchedulers.mainThread())");
                return observable;
        }
    }
}
