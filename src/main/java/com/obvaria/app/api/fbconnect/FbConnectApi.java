/*
 * Retrofit interface whose methods each name an HTTP verb and path, send their argument as the
 * JSON body and return an RxJava Observable of the response.
 */
package com.obvaria.app.api.fbconnect;

import rx.Observable;


import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface FbConnectApi {
    @POST("v4/customers/facebook_connect")
    Observable<FBLinkResponse> connectWithFb(@Body FBLinkRequest fBLinkRequest);

    @POST("v4/customers/login_with_facebook")
    Observable<FbLoginResponse> doFbLogin(@Body FbLoginRequest fbLoginRequest);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of under the
     * base URL's path.
     */
    @PUT("/v3/customers/device/verify")
    Observable<DeviceImprintingResponse> imprintDevice(@Body DeviceImprintingRequest deviceImprintingRequest);

    @POST("gojek/v2/customers/facebook_connect")
    Observable<Object> postFbConnectLegacy(@Body FBLinkRequestLegacy fBLinkRequestLegacy);
}
