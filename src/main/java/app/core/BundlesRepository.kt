/*
 * Wraps each BundlesApi call in a suspend function that returns ApiResult.Success with the
 * response data. On any Throwable it logs the error and returns ApiResult.Failure built from it,
 * so callers get a result value instead of the exception.
 */
package app.core

import com.obvaria.voucherbundles.network.BundlesApi
import com.obvaria.voucherbundles.network.models.BundleOrderDetail
import com.obvaria.voucherbundles.network.models.OrderDetail
import com.obvaria.voucherbundles.network.models.OrderRequest
import com.obvaria.voucherbundles.network.models.VoucherBundle
import com.obvaria.voucherbundles.network.models.ApiResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import javax.inject.Inject

class BundlesRepository @Inject constructor(private val api: BundlesApi) {

    suspend fun fetchBundles(): ApiResult<List<VoucherBundle>> =
            try {
                // The api method takes the continuation directly. If it returns a value, that
                // value is the response. If it returns the suspended marker, the coroutine waits
                // until the api resumes it. An exception on either path lands in the catch below.
                val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<out List<VoucherBundle>>> { api.getBundles(it) }
                ApiResult.Success(response.data)
            } catch (t: Throwable) {
                logError(t, "Failed to fetch bundles list")
                ApiResult.Failure(t.toApiError())
            }

    suspend fun fetchBundle(id: String): ApiResult<VoucherBundle> = try {
        val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<VoucherBundle>> { api.getBundle(id, it) }
        ApiResult.Success(response.data)
    } catch (t: Throwable) {
        logError(t, "Failed to fetch bundle details")
        ApiResult.Failure(t.toApiError())
    }

    /**
     * id may be null and is passed to the api ahead of orderRequest.
     */
    suspend fun createOrder(orderRequest: OrderRequest, id: String?): ApiResult<OrderDetail> = try {
        val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<OrderDetail>> { api.createOrder(id, orderRequest, it) }
        ApiResult.Success(response.data)
    } catch (t: Throwable) {
        logError(t, "Failed to create bundle order")
        ApiResult.Failure(t.toApiError())
    }

    suspend fun fetchOrders(): ApiResult<List<BundleOrderDetail>> = try {
        val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<out List<BundleOrderDetail>>> { api.getOrders(it) }
        ApiResult.Success(response.data)
    } catch (t: Throwable) {
        logError(t, "Failed to fetch bundle orders")
        ApiResult.Failure(t.toApiError())
    }

}
