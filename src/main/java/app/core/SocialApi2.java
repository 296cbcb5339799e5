package app.core;

import com.obvaria.food.network.response.FBAutoShareEnabledResponse;
import com.obvaria.food.network.response.FavouritesResponse;
import com.obvaria.food.network.response.FeedResponse;
import com.obvaria.food.network.response.SocialDetails;
import com.obvaria.food.network.response.UserLikesResponse;

/**
 * Social feed, likes and favourites API; the String arguments are passed through as given.
 */
public interface SocialApi2 {
    Observable3<Boolean> setLiked(String str, boolean z);

    /**
     * Stores the auto-share flag locally, unlike getFbAutoShareStatus which returns an Observable.
     */
    void setAutoShareEnabled2(boolean z);

    void setPageSize(int i);

    boolean isAutoShareEnabled();

    Observable3<UserLikesResponse> getMyLikes();

    Observable3<UserLikesResponse> getUserLikes(String str);

    Observable3<UserLikesResponse> getPostLikes(String str);

    Observable3<FavouritesResponse> getFavourites(String str);

    Observable3<FeedResponse> getFeed(String str);

    Observable3<SocialDetails> getSocialDetails(String str);

    Observable3<FBAutoShareEnabledResponse> getFbAutoShareStatus();
}
