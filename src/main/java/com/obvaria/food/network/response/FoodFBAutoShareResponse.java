/*
 * Mutable holder for an auto-share status reply: a top-level success flag, plus a nested data
 * block. That block holds connection and auto-share flags, a recommendation count and a list of
 * per-connection statistics. All fields are public and non-final, and there are no constructors,
 * equals or hashCode. Keys absent from the JSON therefore leave Java defaults: false, 0 or null.
 */
package com.obvaria.food.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodFBAutoShareResponse {

    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public FBAutoShareData data;


    public static class FBAutoShareData {
        @SerializedName("facebook_connect")
        public boolean fbConnectStatus;

        @SerializedName("auto_share_status")
        public boolean autoShareStatus;

        @SerializedName("new_recommendations_count")
        public int recommendationCount;

        @SerializedName("connect_stats")
        public List<ConnectStats> connectStats;
    }

    /**
     * One entry of connect_stats. connectedAt is kept as the raw string from the response, not
     * parsed.
     */
    public static class ConnectStats {
        @SerializedName("type")
        public String type;
        @SerializedName("friends_count")
        public int friendsCount;
        @SerializedName("connected_at")
        public String connectedAt;
        @SerializedName("followers_count")
        public int followersCount;
        @SerializedName("followees_count")
        public int followeesCount;
    }

}
