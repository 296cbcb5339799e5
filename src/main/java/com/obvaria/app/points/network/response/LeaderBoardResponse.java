/*
 * Top-level leaderboard reply pairing a success flag with an optional LeaderBoardDataResponse
 * payload, with value equality over both fields.
 */
package com.obvaria.app.points.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardResponse {

    /**
     * Sets success to false, so that is the value when the reply carries no success key.
     */
    public LeaderBoardResponse() {
        this.success = false;
    }

    @SerializedName("data")
    public final LeaderBoardDataResponse data = null;

    @SerializedName("success")
    private final boolean success;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof LeaderBoardResponse)) {
                return false;
            }
            LeaderBoardResponse response = (LeaderBoardResponse) o;
            if (!Intrinsics.areEqual(data, response.data) || success != response.success) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null payload contributes 0; for example, no data and success true hash to 0 * 31 + 1 =
        // 1.
        return (data != null ? data.hashCode() : 0) * 31 + (success ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "LeaderBoardResponse(data=" + data + ", success=" + success + ")";
    }
}
