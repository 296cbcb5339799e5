/*
 * Declares the Retrofit endpoints: two place searches with identical parameters on the v3 and v4
 * paths, a reverse geocode, and a per-user history fetch. Each maps its arguments to query or path
 * parts of a GET request and returns an RxJava type carrying the matching response class.
 */
package com.obvaria.app.poisearch.api;

import rx.Single;

import rx.Observable;

import java.util.List;


import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface POISearchAPI {
    @GET(value = "poi/v3/search")
    Single<SearchResponse> getFullTextSearchResults(@Query(value = "name") String name, @Query(value = "service_type") int serviceType, @Query(value = "country_code") String countryCode, @Query(value = "location") String location);

    @GET(value = "poi/v3/reverse-geocode")
    Single<ReverseGeoCodeResponse> getReverseGeoCode(@Query(value = "latLong") String latLong);

    @GET(value = "poi/v4/search")
    Single<SearchResponse> getSearchResults(@Query(value = "name") String name, @Query(value = "service_type") int serviceType, @Query(value = "country_code") String countryCode, @Query(value = "location") String location);

    /**
     * userId is placed into the path, where Retrofit URL-encodes it by default; history arrives as
     * an Observable of the whole list rather than as a Single.
     */
    @GET(value = "gojek/customer/v2/history/{userId}")
    Observable<List<HistoryResponse>> getUserLocationHistory(@Path(value = "userId") String userId, @Query(value = "location") String location, @Query(value = "location_type") String locationType, @Query(value = "limit") int limit, @Query(value = "service_type") int serviceType);
}
