/*
 * Retrofit endpoint that fetches the user's linked apps as a suspending call producing a
 * LinkedAppsResponse.
 */
package com.obvaria.linkedapps.network;

import com.obvaria.linkedapps.models.LinkedAppsResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface LinkedAppsService {

    @GET("/v1/user/linkedapps")
    Object getLinkedApps(Continuation<? super LinkedAppsResponse> continuation);
}
