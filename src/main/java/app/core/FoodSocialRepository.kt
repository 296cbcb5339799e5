/*
 * Implements SocialApi2 by passing likes, favourites, feed and FB auto-share calls to SocialApi,
 * most of them wrapped by DealsObservableFactory.create. Like and unlike results are reduced to a
 * Boolean by four mapper objects, and errors become false instead of being passed on. Feed and
 * favourites take an optional endpoint and fall back to fixed default paths. A Boolean flag in
 * FoodPreference and a page size in PersistStore are kept locally.
 */
package app.core


import rx.Observable
import com.obvaria.food.model.FoodAppState
import com.obvaria.food.network.api.SocialApi
import com.obvaria.food.network.request.FBAutoShareEnabledRequest
import com.obvaria.food.network.response.FBAutoShareEnabledResponse
import com.obvaria.food.network.response.FavouritesResponse
import com.obvaria.food.network.response.FeedResponse
import com.obvaria.food.network.response.FoodFBAutoShareResponse
import com.obvaria.food.network.response.LikeUnlikeResponse
import com.obvaria.food.network.response.SocialDetails
import com.obvaria.food.network.response.UserLikesResponse

internal class FoodSocialRepository(
    private val socialApi: SocialApi,
    private val persistStore: PersistStore,
    private val foodPreference: FoodPreference
):SocialApi2{
    //social
    override fun getSocialDetails(merchantUuid: String): Observable<SocialDetails> {
        // Returned straight from SocialApi, unlike the other network calls here, which go through
        // DealsObservableFactory.create.
        return socialApi.getSocialInfo(merchantUuid);
    }


    override fun getFavourites(endPoint: String?): Observable<FavouritesResponse> {
        return DealsObservableFactory.create<FavouritesResponse> {
            // A null, empty or whitespace-only endpoint such as "  " falls back to the default
            // likes path; any other value is passed through unchanged.
            val endPointToUse =
                if ((endPoint == null) || endPoint.isBlank())
                    "social/v1/likes" else endPoint
            socialApi.getLikes(endPointToUse)
        }
    }


    override fun setLiked(dishId: String, isLiked: Boolean): Observable<Boolean?> {
        // Liking emits true on success, and onErrorReturn turns any error into false so
        // subscribers never see it; unliking emits false on both success and failure.
        if (isLiked)
            return DealsObservableFactory.create<LikeUnlikeResponse> { socialApi.makeLikeToItem(dishId) }
                .map(LikeResultTrueMapper)
                .onErrorReturn(LikeErrorFalseMapper);
        else
            return DealsObservableFactory.create<LikeUnlikeResponse> { socialApi.makeUnlikeToItem(dishId) }
                .map(UnlikeResultFalseMapper)
                .onErrorReturn(UnlikeErrorFalseMapper);
    }

    override fun getFbAutoShareStatus(): Observable<FBAutoShareEnabledResponse> {
        return DealsObservableFactory.create<FBAutoShareEnabledResponse> {
            var req = FBAutoShareEnabledRequest(true)
            socialApi.setAutoShareEnabled(req)
        }
    }

    override fun fetchAutoShareResponse(): Observable<FoodFBAutoShareResponse> =
        DealsObservableFactory.create<FoodFBAutoShareResponse> { socialApi.getFbAutoShareStatus() }

    override fun getFeed(endPoint: String?): Observable<FeedResponse> {
        return DealsObservableFactory.create<FeedResponse>{
            // Same fallback rule as getFavourites, with social/v1/feed as the default.
            var endPointToUse = if (endPoint == null || endPoint.isBlank()) "social/v1/feed" else endPoint
            socialApi.getFeed(endPointToUse)
        }
    }

    override fun getMyLikes(): Observable<UserLikesResponse> {
        return DealsObservableFactory.create<UserLikesResponse> {
            val likeServiceCall: Observable<UserLikesResponse> = socialApi.getSocialFollowing()
            // The SocialApi observable goes through ThreadedObservableFunc before the lambda
            // returns it; getUserLikes and getPostLikes follow the same pattern.
            ThreadedObservableFunc<UserLikesResponse>().call(likeServiceCall)
        }
    }

    override fun getUserLikes(skuId: String): Observable<UserLikesResponse> {
        return DealsObservableFactory.create<UserLikesResponse>{
            val likeServiceCall: Observable<UserLikesResponse> = socialApi.getSocialLikesPerSku(skuId)
            ThreadedObservableFunc<UserLikesResponse>().call(likeServiceCall)
        }
    }

    override fun getPostLikes(skuId: String): Observable<UserLikesResponse> {
        return DealsObservableFactory.create<UserLikesResponse>{
            val postLikesServiceCall: Observable<UserLikesResponse> = socialApi.getSocialLikesPerMerchant(skuId)
            ThreadedObservableFunc<UserLikesResponse>().call(postLikesServiceCall)
        }
    }

    /**
     * Reads the key that setAutoShareEnabled2 writes, and defaults to false if it was never set.
     */
    override fun isAutoShareEnabled(): Boolean = foodPreference.getBoolean("IsMyFavoritesTrayShowed", false)

    override fun setAutoShareEnabled2(enabled: Boolean) = foodPreference.setBoolean("IsMyFavoritesTrayShowed", enabled)

    override fun setPageSize(size: Int) {
        // Clears the store first, then writes FoodAppState built from size as JSON under
        // foodAppState, using the store's own Gson.
        persistStore.clear()
        val foodAppState :FoodAppState = FoodAppState.withSocialCount(size)
        persistStore.preference.setString("foodAppState", persistStore.gson.toJson(foodAppState));

    }
}
