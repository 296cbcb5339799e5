/*
 * Carries a status message and a boxed integer status code read from the keys "statusMessage" and
 * "statusCode". Both stay null when absent, and toString is their only use here.
 */
package com.obvaria.food.network.response;

import com.google.gson.annotations.SerializedName;

public class FoodRestResponse {
    @SerializedName("statusMessage")
    private String statusMessage;
    @SerializedName("statusCode")
    private Integer statusCode;

    @Override
    public String toString() {
        return "RestResponse{" +
                "statusCode='" + statusCode + '\'' +
                ", statusMessage=" + statusMessage + '\'' +
                '}';
    }
}
