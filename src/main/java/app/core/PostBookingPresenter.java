/*
 * Drives the screen shown after an order is booked. The reducer store holds the screen state:
 * params, booking status, user, restaurant and driver locations, cancel reasons and driver
 * locations list. Methods read the order number from that state, call the repository or APIs, and
 * write results back through copy, setState and resolveState. observeBookingState zips the booking
 * details, cancel reasons and driver locations into one screen state. The other methods cancel,
 * reorder, restore or drop the ongoing booking and post analytics events, all acting on whatever
 * booking the state last holds.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import rx.functions.Func1;
import rx.functions.Func3;

import rx.schedulers.Schedulers;

import rx.Observable;

import android.location.Location;

import com.obvaria.food.analytics.events.ActiveOrderScreenViewedEvent;
import com.obvaria.food.analytics.events.CallClickedEvent;
import com.obvaria.food.analytics.events.NRBookingNeedHelpClickEvent;
import com.obvaria.food.analytics.properties.SourceOfRetryBooking;
import com.obvaria.food.cart.Cart;
import com.obvaria.food.cart.CartRestaurant;
import com.obvaria.food.model.OngoingBooking;
import com.obvaria.food.network.response.BookingResponseV2;
import com.obvaria.food.network.response.CancelReasonResponse;
import com.obvaria.food.network.response.CancelReasonServiceType;
import com.obvaria.food.network.response.DriverLocations;
import com.obvaria.food.network.response.OrderResponse;
import com.obvaria.food.network.response.RouteItemResponse;
import com.obvaria.food.network.response.RouteResponse;
import com.obvaria.food.network.request.OrderRequest;
import com.obvaria.food.network.response.OrderedItemResponse;
import com.obvaria.food.ui.postbooking.PostBookingContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

@PerActivity
public final class PostBookingPresenter {
    /**
     * Public so the Rx helper classes can reach the ongoing booking store and the cancel data
     * source.
     */
    public final PoiMetadataAdapter.FoodRepository repository;
    private final CartService cartService;
    public final AnalyticsService analyticsService;
    public final CheckoutPresenter checkOutWorkflow;
    public final FeatureConfig featureConfig;
    /**
     * The screen state, read and replaced by this presenter and its helper classes; each setState
     * in this package is followed by resolveState.
     */
    public final PostBookingReducer store;
    /**
     * Location parsed from the local config's name, returned when no restaurant location can be
     * found.
     */
    private final Location userLocation;
    private boolean feedbackPending;

    /**
     * Stores the collaborators, parses the fallback location, and seeds the reducer state with the
     * cached user location.
     */
    @Inject
    public PostBookingPresenter(PoiMetadataAdapter.FoodRepository repository, CartService cartService, FoodLocationService foodLocationService, AnalyticsService analyticsService, CheckoutPresenter checkOutWorkflow, FeatureConfig featureConfig, PostBookingReducer store, LocalConfig localConfig) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(cartService, "cartService");
        Intrinsics.checkNotNullParameter(foodLocationService, "foodLocationService");
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        Intrinsics.checkNotNullParameter(checkOutWorkflow, "checkOutWorkflow");
        Intrinsics.checkNotNullParameter(featureConfig, "featureConfig");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(localConfig, "localConfig");
        this.repository = repository;
        this.cartService = cartService;
        this.analyticsService = analyticsService;
        this.checkOutWorkflow = checkOutWorkflow;
        this.featureConfig = featureConfig;
        this.store = store;
        this.userLocation = StringConvertersKt.asLocation(localConfig.getName());
        PostBookingReducer reducer = this.store;
        Location currentLocation = foodLocationService.getLocationComponent().getCache().getUserLocation().location;
        // With no cached location, an empty Location is stored, so the state never holds a null
        // user location from here.
        if (currentLocation == null) {
            currentLocation = new Location("");
        }
        Intrinsics.checkNotNullParameter(currentLocation, "userLocation");
        PostBookingReducer.State state = reducer.getState();
        reducer.setState(state.copy(state.getPostBookingParams(), state.getRestaurantLocation(), currentLocation, state.getDriverLocation(), state.getShouldShowToast(), state.getBookingStatus(), state.getCancelReasons(), state.getDriverLocations()));
        reducer.resolveState();
    }

    /**
     * Applies the params to the store, then stores them again and recomputes the restaurant
     * location only when the stored restaurant id differs from the given one.
     */
    public final void updateBookingParams(PostBookingParams postBookingParams) {
        Intrinsics.checkNotNullParameter(postBookingParams, "postBookingParams");
        this.store.applyParams(postBookingParams);
        // areEqual is null-safe, so two null ids count as equal and skip the second step.
        if (!Intrinsics.areEqual(this.store.getState().getPostBookingParams().restaurantId, postBookingParams.restaurantId)) {
            this.store.setParams(postBookingParams);
            this.store.setRestaurantLocation(this.resolveRestaurantLocation());
        }
    }

    /**
     * Combines three sources into a screen state per emission: booking details (each also saved as
     * the ongoing booking), cancel reasons and driver locations. zip needs one item from each
     * source, so a source that never emits holds back the result. Failing cancel-reason and
     * driver-location requests become empty values, but a failing booking fetch reaches the
     * subscriber as an error.
     */
    public final Observable<PostBookingContract.PostBookingState> observeBookingState() {
        PoiMetadataAdapter.FoodRepository poiRepository = this.repository;
        String orderNo = this.store.getState().getBookingStatus().orderNumber();
        Observable bookingStatusObservable = poiRepository.getBookingDetails(orderNo == null ? "" : orderNo).doOnNext(new BookingResponseSaver(this));
        Intrinsics.checkExpressionValueIsNotNull(bookingStatusObservable, "repository.getBookingSta\u2026testBookingResponse(it) }");
        // Cancel reasons are fetched only while the state has none. The request is cut off after 2
        // seconds on the io scheduler, and that timeout error also becomes an empty list.
        Observable cancelReasonsObservable = this.store.getState().getCancelReasons().isEmpty()
                ? this.repository.postBookingRepository.getPostBookingApi().getCancelReasons(5, "bike").timeout(2L, TimeUnit.SECONDS, Schedulers.io()).onErrorResumeNext(EmptyCancelReasonsMapper.INSTANCE)
                : Observable.just(this.store.getState().getCancelReasons());
        Observable driverLocationsObservable;
        // When the feature is off, an empty DriverLocations still gives zip its third item.
        if (this.featureConfig.isDriverLocationEnabled()) {
            PoiMetadataAdapter.FoodRepository driverRepository = this.repository;
            String driverOrderNo = this.store.getState().getBookingStatus().orderNumber();
            if (driverOrderNo == null) {
                driverOrderNo = "";
            }
            Intrinsics.checkNotNullParameter(driverOrderNo, "orderNo");
            BookingCancelDataSource dataSource = driverRepository.postBookingRepository;
            Intrinsics.checkNotNullParameter(driverOrderNo, "orderNo");
            driverLocationsObservable = dataSource.getPostBookingApi().getDriverLocations(driverOrderNo).onErrorResumeNext(EmptyDriverLocationsMapper.INSTANCE);
        } else {
            driverLocationsObservable = Observable.just(new DriverLocations((byte) 0));
        }
        final PostBookingPresenter presenter = this;
        Observable zipped = Observable.zip(bookingStatusObservable, cancelReasonsObservable, driverLocationsObservable, new Func3() {
            @Override
            public final Object call(Object bookingObject, Object cancelObject, Object locationsObject) {
                BookingResponseV2 bookingResponse = (BookingResponseV2) bookingObject;
                List list = (List) cancelObject;
                DriverLocations driverLocations = (DriverLocations) locationsObject;
                Intrinsics.checkExpressionValueIsNotNull(list, "cancel");
                Iterable reasons = list;
                Collection destination = new ArrayList<>();
                // For example, a reason with types [(5,0),(3,1)] is dropped, one with
                // [(3,1),(5,1)] is kept, and one with a null type list is dropped.
                for (Object element : reasons) {
                    List<CancelReasonServiceType> serviceTypes = ((CancelReasonResponse) element).cancelReasonServiceTypeVOs;
                    // keep only reasons that have an entry for service type 5 with driver state 1
                    CancelReasonServiceType matchingType = null;
                    if (serviceTypes != null) {
                        Iterator iterator = ((Iterable) serviceTypes).iterator();
                        while (iterator.hasNext()) {
                            CancelReasonServiceType serviceType = (CancelReasonServiceType) iterator.next();
                            if (serviceType.serviceType == 5 && serviceType.driverState == 1) {
                                matchingType = serviceType;
                                break;
                            }
                        }
                    }
                    if (matchingType != null) {
                        destination.add(element);
                    }
                }
                List cancelReasons = (List) destination;
                PostBookingReducer reducer = presenter.store;
                Intrinsics.checkExpressionValueIsNotNull(bookingResponse, "fbon");
                Intrinsics.checkExpressionValueIsNotNull(driverLocations, "driverLocations");
                Intrinsics.checkNotNullParameter(bookingResponse, "bookingStatus");
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                Intrinsics.checkNotNullParameter(driverLocations, "driverLatLngs");
                PostBookingParams postBookingParams = reducer.getState().getPostBookingParams();
                String bookingOrderNo = bookingResponse.orderNumber();
                // The fetched booking's order number replaces the one in the params, with null
                // becoming an empty string.
                PostBookingParams updatedParams = PostBookingParams.copy(postBookingParams, false, bookingOrderNo == null ? "" : bookingOrderNo, bookingResponse, null, 9);
                PostBookingReducer.State state = reducer.getState();
                // Booking status, cancel reasons and driver locations take the new values; the
                // three locations are kept.
                reducer.setState(state.copy(updatedParams, state.getRestaurantLocation(), state.getUserLocation(), state.getDriverLocation(), state.getShouldShowToast(), bookingResponse, cancelReasons, driverLocations));
                // The resolved state is the item the returned observable emits.
                return reducer.resolveState();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(zipped, "Observable.zip(\n        \u2026l, driverLocations)\n    }");
        return zipped;
    }

    /**
     * Tries, in order: the booking status's own restaurant location, then the location string of
     * the stored ongoing booking's cart restaurant, then the configured fallback. Returns
     * userLocation whenever both lookups give null.
     */
    private final Location resolveRestaurantLocation() {
        Location location = this.store.getState().getBookingStatus().restaurantLocation();
        if (location == null) {
            PoiMetadataAdapter.FoodRepository poiRepository = this.repository;
            String orderNumber = this.store.getState().getBookingStatus().orderNumber();
            if (orderNumber == null) {
                orderNumber = "";
            }
            Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
            // A missing booking, cart, restaurant or location string at any step leaves the
            // location null.
            OngoingBooking ongoingBooking = poiRepository.ongoingBookingRepository.findBooking(orderNumber);
            if (ongoingBooking != null) {
                Cart cart = ongoingBooking.cart;
                if (cart != null) {
                    CartRestaurant cartRestaurant = cart.restaurant;
                    if (cartRestaurant != null) {
                        String restaurantLocation = cartRestaurant.location;
                        if (restaurantLocation != null) {
                            location = StringConvertersKt.asLocation(restaurantLocation);
                        } else {
                            location = null;
                        }
                    } else {
                        location = null;
                    }
                } else {
                    location = null;
                }
            } else {
                location = null;
            }
        }
        // fall back to the configured location when the restaurant location is unknown
        return location == null ? this.userLocation : location;
    }

    /**
     * If an ongoing booking is stored for this order, asks the cart service to restore it with the
     * active order tray as its source; otherwise does nothing.
     */
    public final void notifyActiveOrderTray() {
        PoiMetadataAdapter.FoodRepository poiRepository = this.repository;
        String orderNumber = this.store.getState().getBookingStatus().orderNumber();
        if (orderNumber == null) {
            orderNumber = "";
        }
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        OngoingBooking ongoingBooking = poiRepository.ongoingBookingRepository.findBooking(orderNumber);
        if (ongoingBooking != null) {
            CartService cartManager = this.cartService;
            String source = SourceOfRetryBooking.ACTIVE_ORDER_SCREEN_TRAY.getValue();
            Intrinsics.checkNotNullParameter(ongoingBooking, "booking");
            Intrinsics.checkNotNullParameter(source, "source");
            cartManager.restoreBooking(ongoingBooking, source);
        }
    }

    /** Fetches the current state of this screen's booking. */
    public final Observable<BookingResponseV2> fetchBookingDetail() {
        String orderNo = this.store.getState().getBookingStatus().orderNumber();
        // The result is neither saved nor applied here; cacheBookingResponse and manageSuccessCall
        // supply the actions for that.
        return this.repository.getBookingDetails(orderNo == null ? "" : orderNo);
    }

    /** Keeps each fetched booking as the stored ongoing booking. */
    public final Action1 cacheBookingResponse() {
        return new BookingResponseSaver(this);
    }

    /** Puts each fetched booking into the screen state. */
    public final Action1 manageSuccessCall() {
        return new BookingStatusUpdater(this);
    }

    /** Maps to the booking as the screen state holds it once the fetched one is applied. */
    public final Func1<Object, BookingResponseV2> extractMapFromBookingResponse() {
        // The incoming booking is ignored and the value is read from the state, so it reflects a
        // fetched booking only after manageSuccessCall has applied it.
        return booking -> this.store.getState().getBookingStatus();
    }

    /** Cancels the booking it is given, with the reason picked (null: none). */
    public final Func1<BookingResponseV2, Observable<Object>> cancelOrder(CancelReasonResponse cancelReason) {
        // The returned function throws for a booking already picked up or cancelled by the driver;
        // otherwise it returns the cancel request observable.
        return new CancelBookingCall(this, cancelReason);
    }

    /** Drops the stored ongoing booking of this screen's order, if there is one. */
    public final void removeOnGoingBooking() {
        String orderNumber = this.store.getState().getBookingStatus().orderNumber();
        OngoingBookingStore ongoingBookings = this.repository.ongoingBookingRepository;
        // Removal changes the in-memory list and then persists it; when no booking is found,
        // storage is left untouched.
        OngoingBooking ongoingBooking = ongoingBookings.findBooking(orderNumber == null ? "" : orderNumber);
        if (ongoingBooking != null) {
            ongoingBookings.getBookings().remove(ongoingBooking);
            ongoingBookings.persistBookings();
        }
    }

    /**
     * Places this screen's order again (same restaurant, route, items, payment and voucher) and
     * points the screen at the new order number.
     */
    public final Observable<PostBookingParams> createNewOrder() {
        BookingResponseV2 booking = this.store.getState().getBookingStatus();
        // Only the first route is reused; an empty route list throws IndexOutOfBoundsException,
        // and a null item list throws NullPointerException in the loop.
        RouteResponse route = booking.routes().get(0);
        List<OrderedItemResponse> items = new ArrayList<>();
        for (RouteItemResponse item : route.items) {
            // Each route item becomes an ordered item with the same quantity, notes, name, id and
            // price.
            items.add(new OrderedItemResponse(item.quantity, item.getNotes(), item.name, item.getId(), item.getPrice(), null, null, 2048));
        }
        String restaurantId = this.store.getState().getPostBookingParams().restaurantId;
        // A null restaurant id is sent as an empty string, and the estimated price is sent in its
        // string form.
        OrderRequest orderRequest = new OrderRequest(restaurantId == null ? "" : restaurantId, route.originName, route.getOriginAddress(), route.getOriginNote(), route.getOriginLatLong(),
                route.getDestinationAddress(), route.destinationName, route.destinationLatLong, route.getDestinationNote(), String.valueOf(booking.estimatedPrice()), items,
                booking.paymentMode().getValue(), booking.voucherId(), null);
        // On success, the response's order number goes through NewBookingFromOrder, which clears
        // the cart and switches the screen state to the new order.
        return this.repository.placeOrder(orderRequest).map((Func1<OrderResponse, String>) response -> response.orderNo).map(new NewBookingFromOrder<String, PostBookingParams>(this));
    }

    /** Remembers that this order's feedback is still to be given. */
    public final void markFeedbackPending() {
        this.feedbackPending = true;
    }

    /** Analytics name of the booking's current status. */
    private String analyticsStatus(BookingResponseV2 booking) {
        // Shared by the three event methods below, so they all report the same status name for a
        // booking.
        return com.obvaria.food.common.OrderStatus.OrderStatusHelper.toAnalyticsName(booking.getSummaryOrderStatus());
    }

    /** Tells analytics the active order screen was shown for this order. */
    public final void sendActiveOrderScreenViewedEvent() {
        BookingResponseV2 booking = this.store.getState().getBookingStatus();
        String orderNo = booking.orderNumber();
        // The launch source comes from the current params, and the flag from the
        // ongoing-order-status feature setting.
        this.analyticsService.bookingAnalyticsService.eventBus.post(new ActiveOrderScreenViewedEvent(orderNo == null ? "" : orderNo,
                this.featureConfig.isOngoingOrderStatusEnabled(), analyticsStatus(booking), this.store.getState().getPostBookingParams().launchSource));
    }

    /** Tells analytics the user called the driver. */
    public final void sendOrderCallEvent() {
        BookingResponseV2 booking = this.store.getState().getBookingStatus();
        String orderNo = booking.orderNumber();
        this.analyticsService.bookingAnalyticsService.eventBus.post(new CallClickedEvent(orderNo == null ? "" : orderNo, analyticsStatus(booking)));
    }

    /** Tells analytics the user asked for help with the order. */
    public final void sendNRBookingNeedHelpClickEvent() {
        this.analyticsService.bookingAnalyticsService.eventBus.post(new NRBookingNeedHelpClickEvent(analyticsStatus(this.store.getState().getBookingStatus())));
    }
}
