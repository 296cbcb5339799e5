package com.obvaria.growth.voucher;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromosAPI {
    /**
     * Enrolls the given code in a promotion, answering with a PromoCodeResponse wrapped in Observable.
     */
    @POST("go-promotions/v1/promotions/enrollments")
    Observable<PromoCodeResponse> applyVoucher(@Body PromoCodeRequest request);
}
