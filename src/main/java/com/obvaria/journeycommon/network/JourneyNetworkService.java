/*
 * Retrofit service with two GET calls to the same journeys endpoint, each returning an RxJava
 * Single; the second adds repeated service_type[] query parameters.
 */
package com.obvaria.journeycommon.network;

import com.obvaria.journeycommon.model.JourneyResponse;

import java.util.List;

import rx.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JourneyNetworkService {
    @GET("gobenefits/v1/journeys")
    Single<JourneyResponse> getJourneys();

    @GET("gobenefits/v1/journeys")
    Single<JourneyResponse> getJourneysForService(@Query("service_type[]") List<String> serviceTypes);
}
