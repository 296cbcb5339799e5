package com.obvaria.app.ridesafety.api;

import com.obvaria.app.ridesafety.data.LiveTrackingResponse;
import com.obvaria.app.ridesafety.data.RequestEmergencyBody;
import com.obvaria.app.ridesafety.data.ReverseGeocodeResponse;
import com.obvaria.app.ridesafety.data.SafetyContentsResponse;

import rx.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the ride safety endpoints. Each call returns a Single of the Gson-parsed
 * body. The first three paths start with a slash, so they resolve from the host root, while
 * reverseGeocode has a relative path that resolves against the base URL's own path.
 */
public interface SafetyAPI {

    /**
     * Fetches the safety toolkit contents.
     * GET /v1/safety/config
     * Params:
     *  lat_lng -> String
     *  service_type -> Int
     */
    @GET("/v1/safety/config")
    Single<SafetyContentsResponse> getSafetyToolkitContents(@Query("lat_lng") String latLng, @Query("service_type") int serviceType);

    /**
     * Fetches the live tracking link of an order.
     * GET /live/generate_token/{order-id}
     * Params:
     *  order-id
     */
    @GET("/live/generate_token/{order-id}")
    Single<LiveTrackingResponse> generateRideSafetyLiveTrackingToken(@Path("order-id") String orderId);

    /**
     * Raises an emergency for an order.
     * POST /v1/safety/emergency
     * @Body JSON with "order_number"
     */
    @POST("/v1/safety/emergency")
    Single<RequestEmergencyBody> requestEmergency(@Body RequestEmergencyBody requestEmergencyBody);

    /**
     * Fetches the place at a location.
     * GET poi/v3/reverse-geocode?{params}
     * params String latLong, Float locationAccuracy
     */
    @GET("poi/v3/reverse-geocode") Single<ReverseGeocodeResponse> reverseGeocode(@Query("latLong") String latLong, @Query("locationAccuracy") Float locationAccuracy);
}
