/*
 * Models one page of a feed: page markers, a success flag and a list of items. Each item ties a
 * restaurant and a sku to like data, a friend and a time string. All four classes are mutable
 * holders with only implicit constructors, so fields the payload omits stay null, false or 0.
 */
package com.obvaria.food.network.response;

import com.obvaria.food.viewmodels.Restaurant;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedResponse {

    @SerializedName("current_page")
    public String currentPage;

    @SerializedName("data")
    public List<FeedItem> data;

    @SerializedName("next_page")
    public String nextPage;

    @SerializedName("success")
    public boolean success;

    /**
     * One feed entry; its PrimaryFriend type resolves to the nested class declared below.
     */
    public static class FeedItem {

        @SerializedName("additional_likes_count")
        public int additionalLikesCount;

        @SerializedName("liked_by_user")
        public boolean likedByUser;

        @SerializedName("merchant")
        public Restaurant merchant;

        @SerializedName("primary_friend")
        public PrimaryFriend primaryFriend;

        @SerializedName("sku")
        public Sku sku;

        @SerializedName("time")
        public String time;
    }

    /**
     * Holds only names and an image URL; the Java field imgUrl maps to the image_url key.
     */
    public static class PrimaryFriend {

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("image_url")
        public String imgUrl;

        @SerializedName("last_name")
        public String lastName;
    }

    /**
     * Price and shoppingItemId are ints, so an absent key reads as 0, the same value as a real
     * zero.
     */
    public static class Sku {

        @SerializedName("active")
        public boolean active;

        @SerializedName("description")
        public String description;

        @SerializedName("id")
        public String id;

        @SerializedName("image")
        public String image;

        @SerializedName("name")
        public String name;

        @SerializedName("price")
        public int price;

        @SerializedName("restaurant_id")
        public String restaurantId;

        @SerializedName("shopping_item_id")
        public int shoppingItemId;
    }
}
