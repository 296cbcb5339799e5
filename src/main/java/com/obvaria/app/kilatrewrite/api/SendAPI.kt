/*
 * Declares Retrofit endpoints for favourite preferences and for fares, bookings, cancellations and
 * order and driver status. Each returns an RxJava 1 type that sends its request on subscription.
 */
package com.obvaria.app.kilatrewrite.api

import rx.Completable
import rx.Observable
import rx.Single
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SendAPI {

    /**
     * The FAVORITE type is fixed in the path. Retrofit omits limit from the query when it is null,
     * which is the default.
     */
    @GET("logistics/v1/preferences?type=FAVORITE")
    fun getFavorites(@Query("limit") limit: Int? = null): Single<List<Preference>>

    @DELETE("logistics/v1/preferences/{id}")
    fun deleteFavorite(@Path("id") id: String): Completable

    /**
     * Posts several preference requests in one body and gets back the stored preferences.
     */
    @POST("logistics/v1/preferences?type=FAVORITE")
    fun addFavorites(@Body preferences: List<PreferenceRequest>): Single<List<Preference>>

    /**
     * Sends bracketed origin and destination keys in the query. Retrofit leaves out any coordinate
     * or voucher ID that is null.
     */
    @GET("gosend/v10/serviceability")
    fun getFare(
        @Query("origin[latitude]") originLatitude: Double?,
        @Query("origin[longitude]") originLongitude: Double?,
        @Query("destination[latitude]") destinationLatitude: Double?,
        @Query("destination[longitude]") destinationLongitude: Double?,
        @Query("voucher_instant_id") voucherInstantId: String?,
        @Query("voucher_sameday_id") voucherSamedayId: String?
    ): Single<FareResponse>

    /**
     * Because the result is wrapped in Response, a non-2xx reply still reaches callers, who must
     * check the status themselves.
     */
    @POST("gosend/v10/bookings")
    fun makeBooking(@Body request: BookingRequest): Observable<Response<BookingResponse>>

    @POST("gosend/v10/bookings/{booking_order_number}/cancellations")
    fun cancelBooking(
        @Path("booking_order_number") bookingOrderNumber: String,
        @Body request: CancelReasonRequest
    ): Single<JSONObject>

    @GET("gosend/v10/bookings/{order_number}")
    fun getOrderStatus(@Path("order_number") orderNumber: String): Observable<OrderStatusResponse>

    @GET("gosend/v10/booking/{order_id}/driver")
    fun getDriverStatus(@Path("order_id") orderId: String): Observable<DriverStatusResponse>

}
