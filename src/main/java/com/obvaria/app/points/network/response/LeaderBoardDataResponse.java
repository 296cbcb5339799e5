/*
 * Models one leaderboard payload, holding a date string, the user's position, a count and a list
 * of user entries, all read by Gson. Equality and hashing cover all four fields, so two payloads
 * match only when their user lists are equal element by element.
 */
package com.obvaria.app.points.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardDataResponse {

    @SerializedName("date")
    public String date;

    @SerializedName("leaderboard_position")
    public int leaderboardPosition;

    @SerializedName("count")
    public int count;

    @SerializedName("users")
    public List<UserDataResponse> users;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof LeaderBoardDataResponse)) {
                return false;
            }
            LeaderBoardDataResponse response = (LeaderBoardDataResponse) o;
            // The date and user list are compared null-safely; the two ints are compared directly.
            if (!Intrinsics.areEqual(date, response.date)
                    || leaderboardPosition != response.leaderboardPosition
                    || count != response.count || !Intrinsics.areEqual(users, response.users)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31. With a null date, position 3, count 10 and
        // null users, this gives ((0 * 31 + 3) * 31 + 10) * 31 = 3193.
        int result = (((date != null ? date.hashCode() : 0) * 31 + leaderboardPosition) * 31 + count) * 31;
        return result + (users != null ? users.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LeaderBoardDataResponse(date=" + date + ", leaderboardPosition=" + leaderboardPosition
                + ", count=" + count + ", users=" + users + ")";
    }

}
