/*
 * Retrofit interface for the rewards API, built by RewardsModule.provideRewardsNetworkService.
 * Each method maps one HTTP call and returns an RxJava Single that emits either the parsed
 * response object or an error. Path parameters fill the braces in the URL template, and request
 * objects are sent as the body.
 */
package com.obvaria.rewards.network;

import com.obvaria.rewards.batch.MppVoucherDetailResponse;
import com.obvaria.rewards.batch.PromoApplyVoucherRequest;
import com.obvaria.rewards.batch.PromoApplyVoucherResponse;
import com.obvaria.rewards.batch.UserVoucherBatchResponse;
import com.obvaria.rewards.batch.VoucherDetailsBatchResponse;
import com.obvaria.rewards.batch.VoucherResponse;
import com.obvaria.rewards.batch.WalletVouchersBatchResponse;
import com.obvaria.rewards.core.PointsBalanceContract;
import com.obvaria.rewards.purchase.DealsPurchaseRequest;
import com.obvaria.rewards.purchase.DealsPurchaseResponse;
import com.obvaria.rewards.purchase.PointsPurchaseRequest;
import com.obvaria.rewards.purchase.PointsPurchaseResponse;
import com.obvaria.rewards.redeem.RedeemVoucherRequest;
import com.obvaria.rewards.redeem.RedeemVoucherRespnse;
import com.obvaria.rewards.unassigned.CreatePromoVoucherData;
import com.obvaria.rewards.unassigned.CreatePromoVoucherRequest;

import rx.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface RewardsNetworkService {
    @GET
    Single<VoucherResponse> getAvailableVouchers(@Url String url);

    /**
     * A path with a leading slash resolves from the host root and drops any path in the base URL.
     * Paths without the slash are appended to the base URL instead.
     */
    @POST("/opt-in/v1/vouchers/allocate")
    Single<PromoApplyVoucherResponse> applyVoucher(@Body PromoApplyVoucherRequest promoApplyVoucherRequest);

    /**
     * Retrofit URL-encodes voucherId into the {voucher_id} segment.
     */
    @GET("gopoints/v1/available-voucher-batches/{voucher_id}")
    Single<VoucherDetailsBatchResponse> retrieveVoucherDetails(@Path("voucher_id") String voucherId);

    @GET("gopoints/v1/wallet/points-balance")
    Single<PointsBalanceContract> retrievePointsBalance();

    /**
     * The request object is serialized as the POST body.
     */
    @POST("gopoints/v1/voucher-batches/buy")
    Single<PointsPurchaseResponse> purchasePointsVouchers(@Body PointsPurchaseRequest pointsPurchaseRequest);

    /**
     * Also rooted at the host because of its leading slash.
     */
    @POST("/gopoints/v1/orders")
    Single<DealsPurchaseResponse> purchaseDealsVouchers(@Body DealsPurchaseRequest dealsPurchaseRequest);

    /**
     * The parameter named voucherId fills the {voucher_batch_id} segment.
     */
    @GET("gopoints/v1/wallet/voucher-batches/{voucher_batch_id}")
    Single<UserVoucherBatchResponse> retrieveUserVoucherBatch(@Path("voucher_batch_id") String voucherId);

    @POST("gopoints/v1/redeem-voucher")
    Single<RedeemVoucherRespnse> redeemVoucher(@Body RedeemVoucherRequest redeemVoucherRequest);

    @POST("gopoints/v1/promo-voucher/allocate")
    Single<CreatePromoVoucherData> createPromoVoucher(@Body CreatePromoVoucherRequest createPromoVoucherRequest);

    /**
     * Rooted at the host like applyVoucher, and parsed into MppVoucherDetailResponse rather than
     * VoucherDetailsBatchResponse.
     */
    @GET("/opt-in/v1/voucher_batches/{voucher_id}")
    Single<MppVoucherDetailResponse> retrieveMppVoucherDetails(@Path("voucher_id") String voucherId);

    /**
     * The reply wraps one voucher batch, as modelled by WalletVouchersBatchResponse.
     */
    @GET("gopoints/v1/wallet/vouchers/{voucher_id}")
    Single<WalletVouchersBatchResponse> retrieveWalletVouchers(@Path("voucher_id") String voucherId);
}
