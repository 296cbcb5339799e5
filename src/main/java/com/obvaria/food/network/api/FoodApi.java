/*
 * Retrofit interface for the main food reads: order history, restaurant details, filters, cuisines
 * and shuffle cards. It also holds a value holder for a voucher order's details. Two of the calls
 * take their URL at run time through @Url instead of a fixed path, either absolute or resolved
 * against the base URL.
 */
package com.obvaria.food.network.api;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.CuisinesResponse;
import com.obvaria.food.network.response.FoodFilterResponse;
import com.obvaria.food.network.response.ReorderResponse;
import com.obvaria.food.network.response.RestaurantInfoV2;
import com.obvaria.food.network.response.shuffle.CardBaseResponse;


import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FoodApi {
    /**
     * The whole request URL comes from the caller, so any query values must already be part of
     * path.
     */
    @GET
    Observable<ReorderResponse> getOrdersHistory(@Url String path);

    /**
     * Retrofit leaves null query arguments such as dishId or position out of the URL; marketingId
     * is sent as the X-Location header.
     */
    @GET("gofood/consumer/v4/restaurants/{id}")
    Observable<RestaurantInfoV2> getRestaurantV4(@Path("id") String id, @Query("dish_id") String dishId, @Query("search_position") Integer position, @Query("search_id") String searchId, @Query("location") String location, @Header("X-Location") String marketingId, @Header("X-Location-Accuracy") String locationAccuracy);

    /**
     * Same path and query as FilterApi.getFilter.
     */
    @GET("gofood/consumer/v1/filters")
    Observable<FoodFilterResponse> getFilter(@Query("type") String orderType);

    @GET("gofood/consumer/v1/cuisines")
    Observable<CuisinesResponse> getCuisineList();

    /**
     * cacheKey is sent as the X-Location header and version as X-Location-Accuracy.
     */
    @GET
    Observable<CardBaseResponse> getShuffleCard(@Url String url, @Header("X-Location") String cacheKey, @Header("X-Location-Accuracy") String version);

    final class VoucherOrderInfo {
        public int code;
        public String imeiNumber;
        public long startTime;
        public long endTime;
        public String source;
        public String voucherMerchant;
        public String voucherName;
        public long issuedAt;
        public long expiresAt;
        public String extra;
        public String serviceType;
        public int quantity;

        private VoucherOrderInfo() {
        }

        /**
         * Five string fields are null-checked; extra is not, so it may stay null.
         */
        public VoucherOrderInfo(int code, String imeiNumber, long startTime, long endTime, String source, String voucherMerchant, String voucherName, long issuedAt, long expiresAt, String extra, String serviceType, int quantity) {
            Intrinsics.checkNotNull(imeiNumber, "imeiNumber");
            Intrinsics.checkNotNull(source, "source");
            Intrinsics.checkNotNull(voucherMerchant, "voucherMerchant");
            Intrinsics.checkNotNull(voucherName, "voucherName");
            Intrinsics.checkNotNull(serviceType, "serviceTye");
            this.code = code;
            this.imeiNumber = imeiNumber;
            this.startTime = startTime;
            this.endTime = endTime;
            this.source = source;
            this.voucherMerchant = voucherMerchant;
            this.voucherName = voucherName;
            this.issuedAt = issuedAt;
            this.expiresAt = expiresAt;
            this.extra = extra;
            this.serviceType = serviceType;
            this.quantity = quantity;
        }
    }
}
