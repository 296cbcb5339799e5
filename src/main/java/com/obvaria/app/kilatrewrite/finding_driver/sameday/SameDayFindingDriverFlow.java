/*
 * Runs the same-day finding-driver step: start draws sender and receiver markers, shows the
 * finding-driver card, wires listeners, starts order-status polling and watches map drags. Poll
 * results go from OrderStatusPoller to SameDayFindingDriverResponseHandler. Its driver-found,
 * completed and rejected events clear the map, drop the map-event subscription and are forwarded
 * to the outer Callbacks. Card events for driver-not-found and cancellation drop that subscription
 * without clearing the map, and onStart and onStop resume and pause polling with the host
 * lifecycle.
 */
package com.obvaria.app.kilatrewrite.finding_driver.sameday;

import android.support.design.widget.FloatingActionButton;

import com.obvaria.app.initgps.Locator;
import com.obvaria.app.kilatrewrite.Receiver;
import com.obvaria.app.kilatrewrite.Sender;
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse;
import com.obvaria.app.kilatrewrite.finding_driver.OrderStatusPoller;
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper;
import com.obvaria.asphalt.map.AsphaltMap;
import com.google.android.gms.maps.model.LatLng;

import rx.functions.Action1;
import app.core.ApiError;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

public final class SameDayFindingDriverFlow {
    private final SameDayFindingDriverCardAndDialogDisplayer cardAndDialogDisplayerSameDayFindingDriver;
    /**
     * Optional outer listener; every forward checks it for null, so events raised while it is null
     * are dropped, and setCallbacks can swap it at any time.
     */
    private Callbacks callbacks;
    private final FloatingActionButton fabMyLocation;
    private final Locator locator;
    /**
     * Null until subscribeToMapEvents runs; each ending event unsubscribes it, so later drags no
     * longer move the location button.
     */
    private Subscription mapSubscription;
    private final FareAndFindingDriverMapper mapper;
    private final OrderStatusPoller orderStatusPoller;
    private final Receiver receiver;
    private final SameDayFindingDriverResponseHandler responseHandlerSameDayFindingDriver;
    private final Sender sender;

    public interface Callbacks {
        void onBackPress();

        void onDriverFound();

        void onDriverNotFound();

        void onOrderCancelled();

        void onOrderCompleted(String orderNumber);

        void onOrderRejected(String orderNumber);
    }

    public SameDayFindingDriverFlow(SameDayFindingDriverCardAndDialogDisplayer cardAndDialogDisplayerSameDayFindingDriver, SameDayFindingDriverResponseHandler responseHandlerSameDayFindingDriver, FloatingActionButton fabMyLocation, OrderStatusPoller orderStatusPoller, Locator locator, FareAndFindingDriverMapper mapper, Sender sender, Receiver receiver, Callbacks callbacks) {
        // callbacks is the only parameter left unchecked, because the outer listener may be
        // absent.
        Intrinsics.checkParameterIsNotNull(cardAndDialogDisplayerSameDayFindingDriver, "cardAndDialogDisplayerSameDayFindingDriver");
        Intrinsics.checkParameterIsNotNull(responseHandlerSameDayFindingDriver, "responseHandlerSameDayFindingDriver");
        Intrinsics.checkParameterIsNotNull(fabMyLocation, "fabMyLocation");
        Intrinsics.checkParameterIsNotNull(orderStatusPoller, "orderStatusPoller");
        Intrinsics.checkParameterIsNotNull(locator, "locator");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        Intrinsics.checkParameterIsNotNull(sender, "sender");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        this.cardAndDialogDisplayerSameDayFindingDriver = cardAndDialogDisplayerSameDayFindingDriver;
        this.responseHandlerSameDayFindingDriver = responseHandlerSameDayFindingDriver;
        this.fabMyLocation = fabMyLocation;
        this.orderStatusPoller = orderStatusPoller;
        this.locator = locator;
        this.mapper = mapper;
        this.sender = sender;
        this.receiver = receiver;
        this.callbacks = callbacks;
    }

    /**
     * Default-argument constructor: bit 256 of i marks the ninth argument, callbacks, as omitted.
     * With i = 256 the passed value is ignored and null is stored; with i = 0 it is kept.
     */
    public SameDayFindingDriverFlow(SameDayFindingDriverCardAndDialogDisplayer sameDayFindingDriverCardAndDialogDisplayer, SameDayFindingDriverResponseHandler sameDayFindingDriverResponseHandler, FloatingActionButton floatingActionButton, OrderStatusPoller orderStatusPoller, Locator locator, FareAndFindingDriverMapper fareAndFindingDriverMapper, Sender sender, Receiver receiver, Callbacks callbacks, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(sameDayFindingDriverCardAndDialogDisplayer, sameDayFindingDriverResponseHandler, floatingActionButton, orderStatusPoller, locator, fareAndFindingDriverMapper, sender, receiver, (i & 256) != 0 ? null : callbacks);
    }

    public final Callbacks getCallbacks() {
        return this.callbacks;
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * setupCallbacks wires the response-handler and card listeners before startPolling, so the
     * first poll result already has a path to this flow; the map subscription comes last because
     * it does not depend on polling.
     */
    public final void start() {
        this.mapper.showSameDayFindingDriverMarkers(this.sender, this.receiver);
        this.mapper.enableMapInteractions();
        this.cardAndDialogDisplayerSameDayFindingDriver.showFindingDriverCard();
        setupCallbacks();
        startPolling();
        subscribeToMapEvents();
    }

    private final void setupCallbacks() {
        this.cardAndDialogDisplayerSameDayFindingDriver.setCallbacks(new SameDayFindingDriverCardAndDialogDisplayer.Callbacks() {
            @Override
            public final void onDriverNotFound() {
                // Card-side endings drop only the map subscription and leave the map as it is,
                // unlike the response-handler endings below.
                Subscription subscription = SameDayFindingDriverFlow.this.mapSubscription;
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                Callbacks callbacks = SameDayFindingDriverFlow.this.getCallbacks();
                if (callbacks != null) {
                    callbacks.onDriverNotFound();
                }
            }

            @Override
            public final void onOrderCancelled() {
                Subscription subscription = SameDayFindingDriverFlow.this.mapSubscription;
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                Callbacks callbacks = SameDayFindingDriverFlow.this.getCallbacks();
                if (callbacks != null) {
                    callbacks.onOrderCancelled();
                }
            }
        });
        this.responseHandlerSameDayFindingDriver.setCallbacks(new SameDayFindingDriverResponseHandler.Callbacks() {
            @Override
            public final void onDriverFound(LatLng pickupLatLng, String pickupAddress) {
                Intrinsics.checkParameterIsNotNull(pickupLatLng, "pickupLatLng");
                Intrinsics.checkParameterIsNotNull(pickupAddress, "pickupAddress");
                // The map is cleared before unsubscribing; pickupLatLng and pickupAddress are
                // checked for null but not forwarded, because the outer onDriverFound takes no
                // arguments.
                SameDayFindingDriverFlow.this.mapper.clearMap();
                Subscription subscription = SameDayFindingDriverFlow.this.mapSubscription;
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                Callbacks callbacks = SameDayFindingDriverFlow.this.getCallbacks();
                if (callbacks != null) {
                    callbacks.onDriverFound();
                }
            }

            @Override
            public final void onOrderCompleted(String orderNumber) {
                Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
                SameDayFindingDriverFlow.this.mapper.clearMap();
                Subscription subscription = SameDayFindingDriverFlow.this.mapSubscription;
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                Callbacks callbacks = SameDayFindingDriverFlow.this.getCallbacks();
                if (callbacks != null) {
                    callbacks.onOrderCompleted(orderNumber);
                }
            }

            @Override
            public final void onOrderRejected(String orderNumber) {
                Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
                SameDayFindingDriverFlow.this.mapper.clearMap();
                Subscription subscription = SameDayFindingDriverFlow.this.mapSubscription;
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                Callbacks callbacks = SameDayFindingDriverFlow.this.getCallbacks();
                if (callbacks != null) {
                    callbacks.onOrderRejected(orderNumber);
                }
            }
        });
    }

    private final void startPolling() {
        // The listener is set before start so that no emission reaches OrderStatusPoller while its
        // callbacks are null, which would throw; both successes and errors go to the response
        // handler, which decides what they mean.
        this.orderStatusPoller.setCallbacks(new OrderStatusPoller.Callbacks() {
            @Override
            public final void onSuccessfulResponseReceived(OrderStatusResponse bookingStatusResponse) {
                Intrinsics.checkParameterIsNotNull(bookingStatusResponse, "bookingStatusResponse");
                SameDayFindingDriverFlow.this.responseHandlerSameDayFindingDriver.handleSuccess(bookingStatusResponse);
            }

            @Override
            public final void onErrorReceived(ApiError error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                SameDayFindingDriverFlow.this.responseHandlerSameDayFindingDriver.handleError(error);
            }
        });
        this.orderStatusPoller.start();
    }

    /**
     * Resumes polling after onStop. OrderStatusPoller.start returns early while its stream is
     * active, so calling this right after start does not double the requests, and a restart waits
     * a fresh interval before its first request. If this runs before start and nothing else has
     * given the poller a listener, the first result throws.
     */
    public final void onStart() {
        this.orderStatusPoller.start();
    }

    /**
     * Only pauses the poller; the map subscription and all listeners stay in place, so onStart can
     * resume from the same state.
     */
    public final void onStop() {
        this.orderStatusPoller.stop();
    }

    private final void subscribeToMapEvents() {
        // UserDragStarted is a singleton compared by equality, while UserDragFinished is matched
        // by type; every other map event is ignored.
        this.mapSubscription = this.mapper.getMapEventObservable().subscribe(new Action1<AsphaltMap.MapEvent>() {
            @Override
            public final void call(AsphaltMap.MapEvent mapEvent) {
                if (Intrinsics.areEqual(mapEvent, AsphaltMap.MapEvent.UserDragStarted.INSTANCE)) {
                    SameDayFindingDriverFlow.this.toggleMyLocationButton(false);
                } else if (mapEvent instanceof AsphaltMap.MapEvent.UserDragFinished) {
                    SameDayFindingDriverFlow.this.toggleMyLocationButton(true);
                }
            }
        });
    }

    /**
     * Hiding is unconditional, but showing needs a known user location: if getUserLocation returns
     * null after a drag, the button stays hidden.
     */
    private final void toggleMyLocationButton(boolean shouldShow) {
        if (!shouldShow) {
            this.fabMyLocation.hide();
        } else if (this.locator.getUserLocation() != null) {
            this.fabMyLocation.show();
        }
    }
}
