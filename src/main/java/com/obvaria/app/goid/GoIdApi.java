/*
 * Retrofit service that posts form-encoded client credentials and an access token, then emits a
 * single GoAuthResponse.
 */
package com.obvaria.app.goid;

import rx.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GoIdApi {
    /**
     * Because base_url is marked encoded, a full base address keeps its slashes, and the access
     * token is sent without further encoding.
     */
    @POST("{base_url}/api/v1/login/validate-accesstoken")
    @FormUrlEncoded
    public abstract Single<GoAuthResponse> getGoAuthSessionId(@Path(encoded = true, value = "base_url") String base_url,
            @Field("client_id") String clientId, @Field("client_secret") String clientSecret,
            @Field(encoded = true, value = "access_token") String accessToken);
}
