/*
 * Retrofit interface in which each method returns an RxJava Observable for one directDebit
 * endpoint. The card-specific calls put the card id into the path, and requests go out as JSON
 * bodies such as BcaUpdateDailyTopUpLimitRequest. The top-up call sends the pin and otp as HTTP
 * headers next to its body.
 */
package com.obvaria.gopay.bca.network;

import rx.Observable;
import com.obvaria.gopay.sdk.network.response.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GoPayBcaNetworkService {
    @POST("/directDebit/requestOtp")
    Observable<BaseResponse> getOtp(@Body BcaOtpRequest bcaOtpRequest);

    /**
     * amount and cardId are sent as query parameters, so amount 15000 with card "c1" requests
     * /directDebit/transactionfee?amount=15000&cardId=c1. Because of the leading slash, Retrofit
     * resolves this path from the host root of the base URL.
     */
    @GET("/directDebit/transactionfee")
    Observable<BcaTransactionFeeResponse> getTransactionFee(@Query("amount") long amount, @Query("cardId") String cardId);

    @PUT("directDebit/cards/{cardId}/cardName")
    Observable<BaseResponse> editCardName(@Path("cardId") String cardId, @Body BcaEditCardNameRequest bcaEditCardNameRequest);

    @DELETE("directDebit/cards/{cardId}")
    Observable<BaseResponse> deleteDebitCard(@Path("cardId") String cardId);

    @PUT("directDebit/cards/{cardId}/dailyLimit")
    Observable<BaseResponse> updateDailyTopUpLimit(@Path("cardId") String cardId, @Body BcaUpdateDailyTopUpLimitRequest bcaUpdateDailyTopUpLimitRequest);

    @POST("directDebit/topup")
    Observable<BcaTopUpCardResponse> topUpCard(@Body BcaTopUpCardRequest bcaTopUpCardRequest, @Header("pin") String pin, @Header("otp") String otp);
}
