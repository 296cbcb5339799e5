package com.obvaria.app.points.network.request;

import com.google.gson.annotations.SerializedName;

public class RedeemTokenRequest {

    /**
     * The id travels under the same JSON key used for the token id in the token response.
     */
    public RedeemTokenRequest(String tokenId) {
        this.tokenId = tokenId;
    }

    @SerializedName("points_token_id")
    public String tokenId;

}
