/*
 * Declares the ride backend's HTTP endpoints as Retrofit annotations, so a Retrofit instance can
 * generate a client that builds each request from the path and query annotations and decodes the
 * body into the api data classes. Calls return RxJava 1 types: Single for one-shot lookups such as
 * autofill, search and reverse geocoding, and Observable for history, nearby drivers, balance and
 * driver locations. No request is sent until the result is subscribed.
 */
package com.obvaria.app.kilatrewrite.api

import rx.Observable
import rx.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit leaves nullable query arguments such as gpsAccuracy or location out of the URL when
 * they are null. Path values like userId and orderNumber fill the braces in the relative path, and
 * getDriverLocations also sends a fixed Accept-Driver-Path header.
 */
interface RideAPI {
    // autofill
    @GET("v3/pickup/suggestion")
    fun autofill(
        @Query("location") location: String,
        @Query("service_type") serviceType: Int,
        @Query("gpsAccuracy") gpsAccuracy: Float?
    ): Single<AutofillResponse>

    // get search result
    @GET("poi/v3/search")
    fun getFullTextSearchResults(
        @Query("name") name: String,
        @Query("service_type") serviceType: Int,
        @Query("location") location: String?
    ): Single<SearchResponse>

    // location history
    @GET("gojek/customer/v2/history/{userId}")
    fun getUserLocationHistory(
        @Path("userId") userId: String,
        @Query("location") location: String?,
        @Query("location_type") locationType: String,
        @Query("limit") limit: Int,
        @Query("service_type") serviceType: Int
    ): Observable<List<HistoryResponse>>

    // reverse geocoding
    @GET("poi/v3/reverse-geocode")
    fun reverseGeocode(
        @Query("latLong") latLong: String,
        @Query("locationAccuracy") locationAccuracy: Float? = null
    ): Single<ReverseGeocodeResponse>

    // get nearby drivers
    @GET("gojek/service_type/{service_type}/drivers/nearby")
    fun getNearByDrivers(
        @Path(value = "service_type") serviceType: Int,
        @Query(value = "location") location: String
    ): Observable<List<NearByDriverLocationsResponse>>

    // get search result
    @GET("poi/v4/search")
    fun getSearchResults(
        @Query("name") name: String,
        @Query("service_type") serviceType: Int,
        @Query("location") location: String?
    ): Single<SearchResponse>

    /**
     * API for fetching user balance
     */
    @GET("wallet/profile")
    fun customerGoPayBalance(): Observable<CustomerBalanceResponse>


    /***
     * Get driver's locations for a booking
    */
    @Headers("Accept-Driver-Path:true")
    @GET("gojek/v2/booking/{orderNumber}/driver")
    fun getDriverLocations(
        @Path("orderNumber") orderNumber: String
    ): Observable<DriverLocations>
}
