package com.obvaria.gofinance.sdk.webservices

import com.obvaria.gofinance.sdk.model.PayLaterUser
import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.PUT
import rx.Observable

/**
 * PayLater endpoints, created from the NetworkClient by GoFinanceSdkModule.
 */
interface PayLaterWebService {
    @GET("paylater/v1/users/profile")
    fun fetchUserProfile(): Observable<PayLaterUser>

    @PUT("paylater/v1/users/consent")
    fun updatePayLaterConsent(): Observable<JsonObject>
}
