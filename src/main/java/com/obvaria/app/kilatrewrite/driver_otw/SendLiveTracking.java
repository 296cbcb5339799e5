/*
 * Drives the live-tracking map for one order. Each order status response initializes the tracker
 * once, sets the route status from the order status, and starts or stops a driver-location
 * request. Driver positions come from the send API on an IO thread, become single-point lists, and
 * are animated on the main thread while the tracker reports itself initialized. Callers feed
 * responses through orderStatusResponseReceived and tie onStart, onStop and finish to the screen's
 * lifecycle. The subscription field is the shared state that keeps a second location stream from
 * starting while one is active.
 */
package com.obvaria.app.kilatrewrite.driver_otw;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;

import com.obvaria.app.kilatrewrite.AppTypeGetterKt;
import com.obvaria.app.kilatrewrite.R;
import com.obvaria.app.kilatrewrite.api.AuthErrorHandlerKt;
import com.obvaria.app.kilatrewrite.api.DriverStatusResponse;
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse;
import com.obvaria.app.kilatrewrite.api.SendAPI;
import com.obvaria.app.kilatrewrite.booking_status.OrderStatus;
import com.obvaria.app.livetracking.LiveTracking;
import com.obvaria.asphalt.marker.AsphaltMarker;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ApiError;
import app.core.ApiErrorMappingKt;
import rx.android.schedulers.AndroidSchedulers;
import app.core.AppType;
import rx.functions.Func1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import app.core.RouteController;
import rx.internal.util.RxRingBuffer;
import app.core.RxWrapper;
import rx.schedulers.Schedulers;
import rx.Subscription;

import rx.internal.operators.OnSubscribeCreate;
import rx.internal.util.InternalObservableUtils;

public final class SendLiveTracking {
    private final Activity activity;
    private final LiveTracking liveTracking;
    private final SendAPI sendAPI;
    private final String orderNumber;
    private final AppType appType;
    /**
     * Set on the first status response so the tracker's markers are initialized only once per
     * instance.
     */
    private boolean isLiveTrackingInitialized;
    /**
     * Handle for the driver-location stream; it is null before the first start and after onStop or
     * finish.
     */
    private Subscription subscription;

    public SendLiveTracking(Activity activity, LiveTracking liveTracking, SendAPI sendAPI, String orderNumber) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(liveTracking, "liveTracking");
        Intrinsics.checkParameterIsNotNull(sendAPI, "sendAPI");
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        this.activity = activity;
        this.liveTracking = liveTracking;
        this.sendAPI = sendAPI;
        this.orderNumber = orderNumber;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity.applicationContext");
        // The app type is read once here and later selects the driver icon, and getDriverIconRes
        // throws for an unknown app name.
        appType = AppTypeGetterKt.getAppType(applicationContext);
    }

    /**
     * Both coordinates are built before branching, so every status, inactive ones included,
     * redraws the route between the same pickup and destination. Out-for-pickup and
     * out-for-delivery differ only in the route status passed, while any other status stops the
     * location stream and marks the route inactive.
     */
    public final void orderStatusResponseReceived(OrderStatusResponse orderStatusResponse) {
        Intrinsics.checkParameterIsNotNull(orderStatusResponse, "orderStatusResponse");
        LatLng pickupDestination = new LatLng(orderStatusResponse.getPickupRequest().getLatitude(), orderStatusResponse.getPickupRequest().getLongitude());
        LatLng deliveryDestination = new LatLng(orderStatusResponse.getDestinationRequest().getLatitude(), orderStatusResponse.getDestinationRequest().getLongitude());
        initLiveTracking(pickupDestination, deliveryDestination, orderStatusResponse.getOrderStatus());
        String orderStatus = orderStatusResponse.getOrderStatus();
        if (Intrinsics.areEqual(orderStatus, OrderStatus.OUT_FOR_PICKUP.getValue())) {
            LiveTracking.updateRoute$default(liveTracking, pickupDestination, deliveryDestination, null, null, LiveTracking.Status.OTW_TO_PICKUP, LiveTracking.VehicleType.BIKE, getDriverIconRes(LiveTracking.VehicleType.BIKE), 76);
            // Starts the stream only when none is active, so repeated responses with the same
            // status do not stack requests.
            if (subscription == null || subscription.isUnsubscribed()) {
                getDriverLocations();
            }
        } else if (Intrinsics.areEqual(orderStatus, OrderStatus.OUT_FOR_DELIVERY.getValue())) {
            LiveTracking.updateRoute$default(liveTracking, pickupDestination, deliveryDestination, null, null, LiveTracking.Status.OTW_TO_DESTINATION, LiveTracking.VehicleType.BIKE, getDriverIconRes(LiveTracking.VehicleType.BIKE), 76);
            if (subscription == null || subscription.isUnsubscribed()) {
                getDriverLocations();
            }
        } else {
            // Unsubscribing without nulling is enough, because the start checks above also accept
            // an unsubscribed handle.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            LiveTracking.updateRoute$default(liveTracking, pickupDestination, deliveryDestination, null, null, LiveTracking.Status.INACTIVE, LiveTracking.VehicleType.BIKE, getDriverIconRes(LiveTracking.VehicleType.BIKE), 76);
        }
    }

    private void initLiveTracking(LatLng pickupDestination, LatLng deliveryDestination, String orderStatus) {
        if (!isLiveTrackingInitialized) {
            isLiveTrackingInitialized = true;
            // Pickup and destination get arrow markers, and the driver icon is resolved here, so
            // an unknown app type fails on the first response.
            LiveTracking.initialize$default(liveTracking, pickupDestination, new AsphaltMarker.Type.PICKUP_ARROW(null, null), deliveryDestination, new AsphaltMarker.Type.DESTINATION_ARROW(null, null), LiveTracking.VehicleType.BIKE, getDriverIconRes(LiveTracking.VehicleType.BIKE));
        }
    }

    private void getDriverLocations() {
        // The timer emits once, so each subscription makes one status request five seconds after
        // it starts. The order number is read inside flatMap, so the call happens only when the
        // timer fires.
        Observable<List<LatLng>> requestSendActiveOrder = Observable.timer(5L, TimeUnit.SECONDS)
                .flatMap(new Func1<Long, Observable<DriverStatusResponse>>() {
                    public final Observable<DriverStatusResponse> call(Long aLong) {
                        return sendAPI.getDriverStatus(orderNumber);
                    }
                })
                .filter(new Func1<DriverStatusResponse, Boolean>() {
                    // Responses lacking either coordinate are dropped, so the stream can complete
                    // without emitting a location.
                    public final Boolean call(DriverStatusResponse it) {
                        return (it.getLastLatitude() != null && it.getLastLongitude() != null);
                    }
                })
                .map(new Func1<DriverStatusResponse, List<LatLng>>() {
                    public final List<LatLng> call(DriverStatusResponse it) {
                        Number lastLatitude = it.getLastLatitude();
                        // This cannot be null after the filter; the checks only satisfy the
                        // nullable type.
                        if (lastLatitude == null) {
                            Intrinsics.throwNpe();
                        }
                        double latitude = lastLatitude.doubleValue();
                        Number lastLongitude = it.getLastLongitude();
                        if (lastLongitude == null) {
                            Intrinsics.throwNpe();
                        }
                        double longitude = lastLongitude.doubleValue();
                        // Wrapped in a one-element list because animateRoute takes a list of
                        // points; a driver at (-6.2, 106.8) becomes [LatLng(-6.2, 106.8)].
                        return Collections.singletonList(new LatLng(latitude, longitude));
                    }
                });

        // The request runs on the IO scheduler, and results are delivered on the Android main
        // thread, where the marker animation runs. The buffer size passed is Rx's default
        // ring-buffer size.
        subscription = RxWrapper.retryWhen(
                requestSendActiveOrder.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE),
                // retry after five seconds unless the error is a server or login error
                InternalObservableUtils.createRetryDematerializer(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    public final Observable<Throwable> call(final Observable<? extends Throwable> errorObservable) {
                        Intrinsics.checkParameterIsNotNull(errorObservable, "errorObservable");
                        return errorObservable.flatMap(new Func1<Throwable, Observable<? extends Throwable>>() {
                            public final Observable<? extends Throwable> call(Throwable error) {
                                Throwable rxError = error;
                                Intrinsics.checkExpressionValueIsNotNull(rxError, "error");
                                ApiError apiError = ApiErrorMappingKt.toApiError(rxError);
                                // Rethrowing here ends retrying and hands the error to the
                                // subscriber's error handler below. Other errors are delayed on
                                // the computation scheduler instead.
                                if (Intrinsics.areEqual(apiError, ApiError.ServerError.instance) || Intrinsics.areEqual(apiError, ApiError.Empty.instance)) {
                                    throw rethrow(rxError);
                                }
                                return errorObservable.delay(5L, TimeUnit.SECONDS, Schedulers.computation());
                            }
                        });
                    }
                })
        ).subscribe((List<LatLng> driverLocations) -> {
            // Locations arriving after finish() has cleared the tracker's initialized flag are
            // ignored rather than animated.
            if (liveTracking.initialized) {
                liveTracking.mapper.getMarkerHolder().animateRoute(driverLocations);
            }
        }, (Throwable throwable) -> {
            // An Empty error sends the user to the login screen, and a server error is swallowed.
            // Any other error is rethrown from the error callback.
            ApiError apiError = ApiErrorMappingKt.toApiError(throwable);
            if (Intrinsics.areEqual(apiError, ApiError.Empty.instance)) {
                AuthErrorHandlerKt.launchLogin(activity);
            } else if (!Intrinsics.areEqual(apiError, ApiError.ServerError.instance)) {
                throw rethrow(throwable);
            }
        });
    }

    /**
     * Only the bike vehicle type has icons. The app name chooses between the app's own bike pin
     * and two pins from the asphalt library, and any other name or vehicle type throws
     * IllegalArgumentException.
     */
    private int getDriverIconRes(LiveTracking.VehicleType vehicleType) {
        switch (vehicleType) {
            case BIKE:
                switch (appType.getName()) {
                    case "Obrivia":
                        return R.drawable.asphalt_ic_driver_pin_bike;
                    case "Get":
                        return com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_go_get;
                    case "Gojek":
                        return com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_ride;
                    default:
                        throw new IllegalArgumentException("Invalid apptype" + appType.getName());
                }
            default:
                throw new IllegalArgumentException("No vehicle type found for " + vehicleType.getValue());
        }
    }

    /**
     * Redraws the route and marks it active. It does not restart the location stream, which only
     * orderStatusResponseReceived starts.
     */
    public final void onStart() {
        liveTracking.mapper.drawRoute();
        liveTracking.mapper.getRouteState().active = true;
    }

    /**
     * Deactivates the route, then drops the stream; clearing the field lets the next status
     * response start a new one.
     */
    public final void onStop() {
        liveTracking.mapper.getRouteState().active = false;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    /**
     * Tears down everything this class and the tracker hold: the location stream, the drawn
     * polyline, the markers, the route state and the tracker's own subscription. Clearing the
     * tracker's initialized flag first makes any late location callback skip animation.
     */
    public final void finish() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = null;
        liveTracking.initialized = false;
        RouteController routeController = liveTracking.mapper;
        if (routeController.getRoutePolyline() != null) {
            routeController.getRoutePolyline().remove();
        }
        // The reference is cleared even when it was already null, so a later draw starts with no
        // line.
        routeController.setRoutePolyline(null);
        routeController.getMarkerHolder().reset();
        routeController.getRouteState().active = false;
        Subscription routeSubscription = liveTracking.subscription;
        if (routeSubscription != null) {
            routeSubscription.unsubscribe();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
        // that the branch ends.
        throw (T) throwable;
    }
}
