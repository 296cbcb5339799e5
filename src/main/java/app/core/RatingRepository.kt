/*
 * Wraps three rating calls on MichelinApi as zero-argument functions. Each nested class captures
 * the repository and a request or order id, and each invoke calls the matching API method again
 * and returns that call's Observable.
 */
package app.core



import rx.Observable
import com.obvaria.food.network.api.MichelinApi
import com.obvaria.food.network.request.RatingRequest
import com.obvaria.food.network.response.BaseResponse
import com.obvaria.food.network.response.RatingSpecV2Response
import javax.inject.Inject

class RatingRepository @Inject constructor(private val michelinApi: MichelinApi) {

    class RatingSubmitter(private val repository: RatingRepository, private val ratingRequest: RatingRequest) : Function0<Observable<BaseResponse>> {
        override fun invoke() = repository.michelinApi.submitRating(ratingRequest)
    }

    /**
     * () -> Observable<BaseResponse> is the same Function0 type that the other two classes name
     * explicitly.
     */
    class RatingRemover(private val repository: RatingRepository, private val orderId: String) : () -> Observable<BaseResponse> {
        override fun invoke() = repository.michelinApi.removeRating(orderId)
    }

    class RatingSpecFetcher(private val repository: RatingRepository, private val orderId: String) : Function0<Observable<RatingSpecV2Response>> {
        override fun invoke() = repository.michelinApi.getFoodRatingSpecV2(orderId)
    }
}
