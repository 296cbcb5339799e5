/*
 * Holds a boxed success flag and a raw string data value, both null when their keys are absent.
 */
package com.obvaria.food.network.response;

import com.google.gson.annotations.SerializedName;

public class LikeUnlikeResponse {
    @SerializedName("success")
    public Boolean success;

    @SerializedName("data")
    public String data;
}
