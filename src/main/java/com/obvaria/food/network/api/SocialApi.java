/*
 * Retrofit interface for social features on dishes and merchants: liking and unliking items,
 * listing recommenders and followees, and reading like counts and merchant social info. It also
 * covers reading and setting the auto-share status. The likes and feed lists are fetched from
 * caller-supplied URLs.
 */
package com.obvaria.food.network.api;

import rx.Observable;

import com.obvaria.food.network.request.FBAutoShareEnabledRequest;
import com.obvaria.food.network.response.FBAutoShareEnabledResponse;
import com.obvaria.food.network.response.FavouritesResponse;
import com.obvaria.food.network.response.FeedResponse;
import com.obvaria.food.network.response.FoodFBAutoShareResponse;
import com.obvaria.food.network.response.LikeUnlikeResponse;
import com.obvaria.food.network.response.SkuInfoResponse;
import com.obvaria.food.network.response.SocialDetails;
import com.obvaria.food.network.response.UserLikesResponse;

import java.util.List;


import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SocialApi {
    /**
     * Like and unlike share one path and differ only in method: PUT adds the like and DELETE
     * removes it.
     */
    @PUT("social/v1/skus/{sku}/like")
    Observable<LikeUnlikeResponse> makeLikeToItem(@Path(value = "sku") String sku);

    @DELETE("social/v1/skus/{sku}/like")
    Observable<LikeUnlikeResponse> makeUnlikeToItem(@Path(value = "sku") String sku);

    @GET("social/v1/skus/{skuId}/recommenders")
    Observable<UserLikesResponse> getSocialLikesPerSku(@Path(value = "skuId") String sku);

    /**
     * Retrofit repeats the sku_ids[] key once per list element, so two ids a and b give
     * sku_ids[]=a&sku_ids[]=b.
     */
    @GET("social/v1/skus/likes")
    Observable<SkuInfoResponse> getSkuLikeInfo(@Query(value = "sku_ids[]") List<String> skuIds);

    @GET("social/v1/connect-status")
    Observable<FoodFBAutoShareResponse> getFbAutoShareStatus();

    /**
     * The caller supplies the URL, either absolute or relative to the base URL, together with any
     * query it needs.
     */
    @GET
    Observable<FavouritesResponse> getLikes(@Url String url);

    @GET("social/v1/merchants/{id}/social-info")
    Observable<SocialDetails> getSocialInfo(@Path(value = "id") String id);

    @PUT("social/v1/auto-share")
    Observable<FBAutoShareEnabledResponse> setAutoShareEnabled(@Body FBAutoShareEnabledRequest fbAutoShareRequest);

    /**
     * The leading slash resolves from the host root rather than from the base URL's path, as does
     * the merchant recommenders path below.
     */
    @GET("/social/v1/followees")
    Observable<UserLikesResponse> getSocialFollowing();

    /**
     * merchantId fills the placeholder named skuId.
     */
    @GET("/social/v1/merchants/{skuId}/recommenders")
    Observable<UserLikesResponse> getSocialLikesPerMerchant(@Path(value = "skuId") String merchantId);

    @GET
    Observable<FeedResponse> getFeed(@Url String url);
}
