package com.obvaria.app.points.network.response;

import com.obvaria.app.points.common.CommonResponse;
import com.google.gson.annotations.SerializedName;

public class GetNextTokenResponse extends CommonResponse {

    /**
     * The token payload sits under the "data" key and is null when the body lacks it.
     */
    @SerializedName("data")
    public TokenResponse tokenResponse;
}
