/*
 * Contract for social features. It covers liking, likes lists for the current user, another user
 * or a post, favourites, feeds, social details and the Facebook auto-share status, mostly as Rx
 * Observables keyed by a string. Auto-share enabling and page size use plain setters, and
 * isAutoShareEnabled is a plain boolean getter. Only fetchAutoShareResponse has a default body,
 * which delegates to SocialShareUseCase unless an implementation overrides it.
 */
package app.core;

import rx.Observable;

import com.obvaria.food.network.response.FBAutoShareEnabledResponse;
import com.obvaria.food.network.response.FavouritesResponse;
import com.obvaria.food.network.response.FeedResponse;
import com.obvaria.food.network.response.FoodFBAutoShareResponse;
import com.obvaria.food.network.response.SocialDetails;
import com.obvaria.food.network.response.UserLikesResponse;

public interface SocialApi2 {
    Observable<Boolean> setLiked(String str, boolean z);

    void setAutoShareEnabled2(boolean z);

    void setPageSize(int i);

    boolean isAutoShareEnabled();

    Observable<UserLikesResponse> getMyLikes();

    Observable<UserLikesResponse> getUserLikes(String str);

    Observable<UserLikesResponse> getPostLikes(String str);

    Observable<FavouritesResponse> getFavourites(String str);

    Observable<FeedResponse> getFeed(String str);

    Observable<SocialDetails> getSocialDetails(String str);

    Observable<FBAutoShareEnabledResponse> getFbAutoShareStatus();

    /**
     * The Facebook connect status with the count of new recommendations; without a social backend
     * it is a single default response.
     */
    default Observable<FoodFBAutoShareResponse> fetchAutoShareResponse() {
        return SocialShareUseCase.emptyAutoShareResponse();
    }
}
