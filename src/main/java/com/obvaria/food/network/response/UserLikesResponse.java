/*
 * Gson model for a likes list whose "data" array maps to the nested UserLikes, which shadows the
 * same-package Parcelable UserLikes here.
 */
package com.obvaria.food.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLikesResponse {

    @SerializedName("data")
    public List<UserLikes> data;

    public static class UserLikes {

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("last_name")
        public String lastName;

    }

}
