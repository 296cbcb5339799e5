package com.obvaria.app.points.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Token payload for the spin feature; "possible_points" and "possible_multi_spin_points" stay null
 * when absent from the JSON.
 */
public class TokenResponse {

    @SerializedName("points")
    public int points;

    @SerializedName("max_possible_points")
    public int maxPossiblePoints;

    @SerializedName("possible_points")
    public List<Integer> pointList;

    /**
     * Tells the caller whether a further token can be fetched after this one.
     */
    @SerializedName("has_next_token")
    public boolean hasNextToken;

    @SerializedName("points_token_id")
    public String tokenId;

    @SerializedName("possible_multi_spin_points")
    public List<Integer> possibleMultipleSpinPoints;

    @SerializedName("service_type")
    public String serviceType;

    @SerializedName("payment_type")
    public String paymentType;

}
