/*
 * Declares the Retrofit endpoints used for PIN handling, payment options and direct-debit cards.
 * Each method returns an RxJava 1 Observable that sends its request when subscribed and emits the
 * parsed body. With the RxJava call adapter, a non-2xx reply is signalled as an HttpException,
 * which GoPinNetworkError then maps to user text.
 */
package com.obvaria.gopay.sdk.pin.network;

import rx.Observable;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsResponse;
import com.obvaria.gopay.sdk.network.response.BcaCardRegisterRequest;
import com.obvaria.gopay.sdk.pin.network.request.GoPayPinRequest;
import com.obvaria.gopay.sdk.pin.network.request.GoPayUpdatePinRequest;
import com.obvaria.gopay.sdk.pin.network.response.GoPayPinResponse;
import com.obvaria.gopay.sdk.widget.network.request.DefaultOptionRequest;
import com.obvaria.gopay.sdk.widget.network.request.EditCardNameRequest;
import com.obvaria.gopay.sdk.widget.network.request.RefreshPaymentMethodStatusRequestBody;
import com.obvaria.gopay.sdk.widget.network.response.BcaAccessTokenResponse;
import com.obvaria.gopay.sdk.widget.network.response.GetPaymentOptionsResponse;
import com.obvaria.gopay.sdk.widget.network.response.PaymentWidgetRegisterCardResponse;


import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GoPinNetworkService {
    @POST("/gopay/authenticate")
    Observable<GoPayPinResponse> authenticatePin(@Body GoPayPinRequest goPayPinRequest);

    /**
     * The OTP travels in an "otp" header, and the PIN data goes in the JSON body.
     */
    @POST("/wallet/pin")
    Observable<GoPayPinResponse> setGoPayPin(@Body GoPayPinRequest goPayPinRequest, @Header("otp") String token);

    @PUT("/wallet/reset-pin")
    Observable<GoPayPinResponse> resetGoPayPin(@Body GoPayPinRequest goPayPinRequest, @Header("otp") String token);

    /**
     * The current PIN is sent in a header named "pin", while the new PIN data is in the body.
     */
    @PUT("/wallet/update-pin")
    Observable<GoPayPinResponse> updateGoPayPinUsingOldPin(@Body GoPayUpdatePinRequest goPayUpdatePinRequest,
                                                           @Header("pin") String token);

    @PUT("payment-switch/payment-options/status")
    Observable<PaymentWidgetRegisterCardResponse> refreshPaymentOptionStatus(@Body  RefreshPaymentMethodStatusRequestBody
                                                                                      refreshPaymentMethodRequest);
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null intent sends the
     * request with no intent at all.
     */
    @GET("payment-switch/payment-options")
    Observable<GetPaymentOptionsResponse> getPaymentOptions(@Query("intent") String intent);

    @GET("directDebit/cards")
    Observable<BcaCardDetailsResponse> getCardList(@Query("intent") String intent);

    @POST("directDebit/registerCard")
    Observable<PaymentWidgetRegisterCardResponse> registerCardDetails(@Body BcaCardRegisterRequest cardRegisterRequest);

    /**
     * Retrofit URL-encodes the cardId before putting it into the path, so special characters
     * cannot change the route.
     */
    @DELETE("directDebit/cards/{cardId}")
    Observable<BaseResponse> deleteCard(@Path("cardId") String cardId);

    @PUT("directDebit/cards/{cardId}/default")
    Observable<BaseResponse> makeCardDefault(@Path("cardId") String cardId);

    @PUT("payment-switch/payment-options/default")
    Observable<BaseResponse> setDefaultPaymentOption(@Body DefaultOptionRequest defaultOptionRequest);

    @PUT("directDebit/cards/{cardId}/cardName")
    Observable<BaseResponse> editCardName(@Path("cardId") String cardId,
                                          @Body EditCardNameRequest editCardNameRequest);

    /**
     * A PUT with no body; the bank id goes only as a query parameter.
     */
    @PUT("directDebit/getCredentials")
    Observable<BcaAccessTokenResponse> getAccessToken(@Query("bank_id") String bankId);

}
