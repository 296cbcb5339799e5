/*
 * Declares the ride HTTP endpoints as a Retrofit interface, so callers get a generated
 * implementation and never build URLs themselves. Lookups and posts that answer once return an
 * RxJava Single, others return an Observable, and one status call returns a plain Call. No request
 * goes out until the returned value is subscribed to or executed. The nested CardSelectionTracker
 * calls none of these endpoints: it turns a tap on a product card into a CardSelectedEvent posted
 * on an injected EventBus.
 */
package com.obvaria.app.ride.api;

import app.core.ProductCard;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.events.CardSelectedEvent;
import com.obvaria.orders.ui.tab.BookingListResponse;

import java.util.List;
import java.util.Map;

import app.core.CardAction;
import app.core.Inject;
import rx.Observable;
import rx.Single;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RideAPI {
    @GET("v3/pickup/suggestion")
    Single<AutofillResponse> autofill(@Query("location") String location, @Query("service_type") int serviceType, @Query("gpsAccuracy") Float gpsAccuracy);

    @GET("{productType}/v4/bookings/{orderNumber}/estimate-edit-booking")
    Single<EstimateEditDestinationResponse> calculateFareForEditDestination(@Path("productType") String productType, @Path("orderNumber") String orderNumber, @QueryMap Map<String, String> queryParams);

    @GET("{serviceType}/v4/bookings/estimate")
    Single<FareResponse> calculateFareV4(@Path("serviceType") String serviceType, @Query("origin_lat_long") String originLatLong, @Query("destination_lat_long") String destinationLatLong, @Query("voucher_id") String voucherId);

    @PUT("v3/bookings/{orderNumber}/cancel")
    Single<CancelOrderResponse> cancelOrder(@Path("orderNumber") String orderNumber, @Body CancelOrderRequest cancelOrderRequest);

    @PATCH("{productType}/v4/bookings/{orderNumber}/destination")
    Single<EditDestinationResponse> editDestination(@Path("productType") String productType, @Path("orderNumber") String orderNumber, @Body EditDestinationRequest editDestinationRequest);

    @GET("v1/customers/active_bookings")
    Observable<BookingListResponse> getActiveBookings();

    @GET("transport/v1/bookings/{orderNumber}/cancellation-estimate")
    Single<CancelEstimateResponse> getCancellationFee(@Path("orderNumber") String orderNumber);

    @GET("gojek/v2/booking/{orderNumber}/driver")
    @Headers("Accept-Driver-Path:true")
    Observable<DriverLocations> getDriverLocations(@Path("orderNumber") String orderNumber);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * the base URL has, unlike the relative paths around it. settleOutstandingBalance resolves the
     * same way.
     */
    @GET("/v1/customer/failed_transactions")
    Single<OutstandingBalanceResponse> getFailedTransactions(@Query("country_code") String countryCode);

    @GET("gojek/service_type/{service_type}/drivers/nearby")
    Observable<List<NearByDriverLocationsResponse>> getNearByDrivers(@Path("service_type") int serviceType, @Query("location") String location);

    @GET("gojek/v2/booking/history/{customer_id}")
    Observable<List<OrderHistoryResponse>> getOrderHistory(@Path("customer_id") String customerId);

    @GET("v4/booking/{orderNumber}")
    Observable<OrderStatusResponse> getOrderStatus(@Path("orderNumber") String orderNumber);

    /**
     * Same endpoint as getOrderStatus, but returned as a Call so it can run through enqueue
     * callbacks or execute instead of an Rx subscription. A Call can be executed only once.
     */
    @GET("v4/booking/{orderNumber}")
    Call<OrderStatusResponse> getOrderStatusCallbacks(@Path("orderNumber") String orderNumber);

    @GET("pegasus/v1/pickup_area")
    Single<PredefinedPOIResponse> getPredefinedPOIs(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("service_type") int serviceType, @Query("gpsAccuracy") Float gpsAccuracy);

    @GET("gojek/customer/feedback/list")
    Single<List<RatingReason>> getRatingReasons(@Query("service_type") int serviceType);

    @GET("v3/service_types")
    Observable<ServiceTypeResponse> getServiceTypesForLocation(@Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("gojek/v2/booking/tip-amount/{customerId}")
    Single<TipsResponse> getTips(@Path("customerId") String customerId);

    /**
     * Wrapping the body in Response gives the caller the status code and headers. With the Rx call
     * adapter, a non-2xx reply also arrives as a Response rather than as an error.
     */
    @POST("v1/external/customer/trip/{tripId}/token")
    Single<Response<GoogleSDKTripToken>> getTripToken(@Path("tripId") String tripId);

    @GET("gojek/v1/booking/{orderNumber}/wave-color")
    Single<WaveResponse> getWaveColor(@Path("orderNumber") String orderNumber);

    /**
     * The six booking methods all send a BookingRequest body and return BookingResponse; only the
     * path differs.
     */
    @POST("go-bird/v4/bookings")
    Observable<BookingResponse> makeBirdBooking(@Body BookingRequest bookingRequest);

    @POST("go-carbird/v4/bookings")
    Observable<BookingResponse> makeCarBirdBooking(@Body BookingRequest bookingRequest);

    @POST("go-car-xtra/v4/bookings")
    Observable<BookingResponse> makeCarXtraBooking(@Body BookingRequest bookingRequest);

    @POST("v4/managed_queue/booking")
    Observable<BookingResponse> makeHailBooking(@Body BookingRequest bookingRequest);

    @POST("go-ride/v4/bookings")
    Observable<BookingResponse> makeRideBooking(@Body BookingRequest bookingRequest);

    @POST("sg-go-car/v4/bookings")
    Observable<BookingResponse> makeSgCarBooking(@Body BookingRequest bookingRequest);

    @POST("gojek/v2/booking/rate")
    Single<Response<ResponseBody>> rateDriver(@Body RatingRequest ratingRequest);

    @POST("ops/consumer/v1/invoices")
    Single<Response<ResponseBody>> requestInvoice(@Body InvoiceRequest invoiceRequest);

    @GET("poi/v3/reverse-geocode")
    Single<ReverseGeocodeResponse> reverseGeocode(@Query("service_type") int serviceType, @Query("latLong") String latLong, @Query("locationAccuracy") Float locationAccuracy);

    @POST("/v1/settle_outstanding_balance")
    Observable<SettleOutstandingBalanceResponse> settleOutstandingBalance(@Body SettleOutstandingBalanceRequest settleOutstandingBalanceRequest);

    /**
     * Declared inside an interface, this class is implicitly public and static, so it is built on
     * its own with a bus passed in, not through a RideAPI instance.
     */
    final class CardSelectionTracker {
        public final EventBus analyticsBus;

        public final EventBus getListAnalyticsBus() {
            return this.analyticsBus;
        }

        public final void trackCardClicked(ProductCard card, int cardIndex, int actionIndex) {
            postCardSelected(card, cardIndex, actionIndex);
        }

        /**
         * Builds and posts one CardSelectedEvent. actionIndex must be a valid index into
         * card.content.actions or the get throws; cardIndex is passed through unchecked.
         */
        public final void postCardSelected(ProductCard card, int cardIndex, int actionIndex) {
            Intrinsics.checkParameterIsNotNull(card, "card");
            CardAction action = card.content.actions.get(actionIndex);
            EventBus eventBus = this.analyticsBus;
            // These locals copy card fields in the order the event constructor takes them. The
            // constructor's parameter order, not these names, decides where each value goes.
            String title = card.cardId;
            String subtitle = card.cardTemplate;
            int position = card.cardType;
            double latitude = card.startTime;
            double longitude = card.endTime;
            float accuracy = card.priority;
            String cardId = card.source;
            String groupTitle = card.content.title;
            String groupSubtitle = card.content.subTitle;
            String description = card.content.description;
            Intrinsics.checkParameterIsNotNull(card, "$this$isSingleActionType");
            // A group with a single action reports the group's title instead of the action's
            String actionTitle = card.content.actions.size() == 1 ? card.content.imageUrl : action.imageUrl;
            // The literal "food" is always the first argument. The chosen action supplies the deep
            // link, image info and sub description, whichever actionTitle branch was taken.
            eventBus.post(new CardSelectedEvent("food", title, subtitle, position, latitude, longitude, accuracy, cardId, groupTitle, groupSubtitle, description, actionTitle, action.deepLink, action.imageInfo, action.subDescription, cardIndex, actionIndex, card.serviceAreaId));
        }

        /**
         * Marked for injection so the container supplies the bus; a null bus throws.
         */
        @Inject
        public CardSelectionTracker(EventBus analyticsBus) {
            Intrinsics.checkParameterIsNotNull(analyticsBus, "analyticsBus");
            this.analyticsBus = analyticsBus;
        }
    }
}
