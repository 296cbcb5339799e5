/*
 * Declares two Retrofit POST calls to the same token refresh path, one returning a Call and one
 * returning an RxJava Observable.
 */
package com.obvaria.app.api.refresh;

import rx.Observable;


import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public abstract interface RefreshApi
{
  @POST("/v3/auth/refreshtoken")
  public abstract Call<RefreshTokenResponse> refreshSync(@Body RefreshTokenRequest request);
  
  @POST("/v3/auth/refreshtoken")
  public abstract Observable<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequest request);
}
