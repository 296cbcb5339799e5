/*
 * Holds the three journey lists that Gson fills from the history_journeys, new_journeys and
 * ongoing_journeys keys, and gives them value semantics: equals compares the lists pairwise,
 * hashCode folds their hashes with a factor of 31, and toString prints all three. A key absent
 * from the JSON leaves its list null.
 */
package com.obvaria.journeycommon.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Data {
    @SerializedName("history_journeys")
    public List<Journey> historyJourneys;
    @SerializedName("new_journeys")
    public List<Journey> newJourneys;
    @SerializedName("ongoing_journeys")
    public List<Journey> ongoingJourneys;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Data) {
                Data data = (Data) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
                // Data objects whose lists are all null compare equal.
                if (Intrinsics.areEqual(this.historyJourneys, data.historyJourneys) && Intrinsics.areEqual(this.newJourneys, data.newJourneys) && Intrinsics.areEqual(this.ongoingJourneys, data.ongoingJourneys)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<Journey> historyJourneys = this.historyJourneys;
        int i = 0;
        // Each list's hash (0 when null) is added to the running total and then multiplied by 31.
        // With only ongoingJourneys set, the result is 0 * 31 = 0, then (0 + 0) * 31 = 0, then 0
        // plus that list's hash.
        int hash1 = (historyJourneys != null ? historyJourneys.hashCode() : 0) * 31;
        List<Journey> newJourneys = this.newJourneys;
        int hash2 = ((newJourneys != null ? newJourneys.hashCode() : 0) + hash1) * 31;
        List<Journey> ongoingJourneys = this.ongoingJourneys;
        if (ongoingJourneys != null) {
            i = ongoingJourneys.hashCode();
        }
        return hash2 + i;
    }

    @Override
    public final String toString() {
        return "Data(historyJourneys=" + this.historyJourneys + ", newJourneys=" + this.newJourneys + ", ongoingJourneys=" + this.ongoingJourneys + ")";
    }
}
