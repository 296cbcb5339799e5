/*
 * Retrofit interface posting a CheckUpdateRequest as the request body to one endpoint, either as
 * an RxJava Observable or as a Call the caller executes or enqueues.
 */
package com.obvaria.updater;


import rx.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdaterNetworkService {
    @POST("gojek/app-version/v3")
    Observable<CheckUpdateResponse> checkUpdate(@Body CheckUpdateRequest checkUpdateRequest);

    @POST("gojek/app-version/v3")
    Call<CheckUpdateResponse> checkUpdateSynchronous(@Body CheckUpdateRequest checkUpdateRequest);
}
