package app.core



import rx.schedulers.Schedulers
import com.obvaria.food.network.response.DealResponse
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * Produces one deal request per invoke, bound to a single restaurant and brand.
 */
class FetchDealsLambda(
    private val repository: DealsRepository,
    private val restaurantId: String,
    private val brandId: String
) : Function0<Observable<DealResponse>> {

    // Any error, a timeout included, is replaced by an empty deal response
    override fun invoke(): Observable<DealResponse> =
        repository.api.getDeals(restaurantId, brandId)
            .timeout(5L, TimeUnit.SECONDS, Schedulers.io())
            .onErrorResumeNext(DealFallbackMapper)
}
