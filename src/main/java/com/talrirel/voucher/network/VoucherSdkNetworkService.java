/*
 * Retrofit description of the voucher-listing endpoint, returned as an RxJava Observable of the
 * parsed response.
 */
package com.talrirel.voucher.network;

import com.talrirel.voucher.network.response.VoucherResponse;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VoucherSdkNetworkService {
  /**
   * For example, serviceType "food", threshold 10 and rewardType "voucher" produce a GET to
   * /gopoints/v1/customer/food/vouchers?limit=10&reward_type=voucher.
   */
  @GET("/gopoints/v1/customer/{service_type}/vouchers")
  Observable<VoucherResponse> getPointsVoucher(@Path("service_type") String serviceType,
      @Query("limit") int threshold, @Query("reward_type") String rewardType);
}
