/*
 * Retrofit interface for Midtrans tokenization: getToken sends a GET to the relative path token
 * with card details, amount, currency and flags as query parameters, delivering the parsed
 * MidtransGetTokenResponse through an RxJava Observable.
 */
package com.obvaria.gopay.sdk.widget.network.midtrans;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MidtransNetworkApi {
    @GET(value = "token")
    Observable<MidtransGetTokenResponse> getToken(
            @Query(value = "client_key") String clientKey,
            @Query(value = "gross_amount") long grossAmount,
            @Query(value = "card_number") String cardNumber,
            @Query(value = "card_exp_month") String cardExpMonth,
            @Query(value = "card_exp_year") String cardExpYear,
            @Query(value = "card_cvv") String cardCvv,
            @Query(value = "secure") boolean secure,
            @Query(value = "currency") String currency,
            @Query(value = "type") String type);
}
