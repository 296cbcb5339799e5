/*
 * Retrofit interface for voucher bundles: list bundles, fetch one by id, list orders and create an
 * order. Each method takes a Continuation and returns Object, the Java shape of a Kotlin suspend
 * function, so Kotlin callers suspend until the wrapped ApiResponse arrives.
 */
package com.obvaria.voucherbundles.network;

import com.obvaria.voucherbundles.network.models.ApiResponse;
import com.obvaria.voucherbundles.network.models.BundleOrderDetail;
import com.obvaria.voucherbundles.network.models.OrderDetail;
import com.obvaria.voucherbundles.network.models.OrderRequest;
import com.obvaria.voucherbundles.network.models.VoucherBundle;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BundlesApi {
    /**
     * A leading slash resolves against the host root and drops any path in the base URL; the
     * orders paths lack it and resolve relative to the base URL.
     */
    @GET("/go-bundles/v1/bundles")
    Object getBundles(Continuation<? super ApiResponse<? extends List<VoucherBundle>>> continuation);

    @GET("/go-bundles/v1/bundles/{bundleId}")
    Object getBundle(@Path("bundleId") String bundleId, Continuation<? super ApiResponse<VoucherBundle>> continuation);

    @GET("go-bundles/v1/orders")
    Object getOrders(Continuation<? super ApiResponse<? extends List<BundleOrderDetail>>> continuation);

    /**
     * The pin travels as an HTTP header and the OrderRequest as the body.
     */
    @POST("go-bundles/v1/orders")
    Object createOrder(@Header("pin") String pin, @Body OrderRequest orderRequest, Continuation<? super ApiResponse<OrderDetail>> continuation);
}
