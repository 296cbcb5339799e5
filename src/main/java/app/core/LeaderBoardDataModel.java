/*
 * Value holder for a leaderboard: an optional user rank, an optional date string and a required
 * user list, with equality, hashing and text built from all three.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LeaderBoardDataModel {
    private final Integer userRank;
    private final String date;
    /**
     * The list passed in is stored as is, so later changes to it show through here.
     */
    public final List<UserDataModelV2> userList;

    /**
     * Rank and date may be null; a null list throws before any field is set.
     */
    public LeaderBoardDataModel(Integer num, String date, List<UserDataModelV2> list) {
        Intrinsics.checkParameterIsNotNull(list, "userList");
        this.userRank = num;
        this.date = date;
        this.userList = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LeaderBoardDataModel) {
                LeaderBoardDataModel leaderBoardDataModel = (LeaderBoardDataModel) obj;
                // Null-safe comparisons; lists match only when they hold equal elements in the
                // same order.
                if (Intrinsics.areEqual(this.userRank, leaderBoardDataModel.userRank) && Intrinsics.areEqual(this.date, leaderBoardDataModel.date) && Intrinsics.areEqual(this.userList, leaderBoardDataModel.userList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode;
        Integer num = this.userRank;
        int i2 = 0;
        if (num != null) {
            i = num.hashCode();
        } else {
            i = 0;
        }
        // Standard 31-multiplier hash with 0 for nulls: rank 2, a null date and an empty list give
        // ((2*31)+0)*31+1 = 1923.
        int i3 = i * 31;
        String date = this.date;
        if (date != null) {
            hashCode = date.hashCode();
        } else {
            hashCode = 0;
        }
        int i4 = (i3 + hashCode) * 31;
        List<UserDataModelV2> list = this.userList;
        if (list != null) {
            i2 = list.hashCode();
        }
        return i4 + i2;
    }

    @Override
    public final String toString() {
        return "LeaderBoardDataModel(userRank=" + this.userRank + ", date=" + this.date + ", userList=" + this.userList + ")";
    }
}
