package com.obvaria.growth.voucher;

import app.core.WH;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromosAPI {
    /**
     * Enrolls the given code in a promotion, answering with a PromoCodeResponse wrapped in WH.
     */
    @POST("go-promotions/v1/promotions/enrollments")
    WH<PromoCodeResponse> applyVoucher(@Body PromoCodeRequest request);
}
