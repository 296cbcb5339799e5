/*
 * Builds a new default DealResponse on each call, for fallback.
 */
package app.core

import com.obvaria.food.network.response.DealResponse
import java.util.concurrent.Callable

object EmptyDealCallable : Callable<DealResponse> {
    override fun call(): DealResponse = DealResponse()
}
