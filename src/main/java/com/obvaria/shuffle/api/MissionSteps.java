/*
 * Holds one mission step's completed and reward flags read from JSON, with value equality over
 * both booleans.
 */
package com.obvaria.shuffle.api;

import com.google.gson.annotations.SerializedName;

/**
 * A key missing from the JSON leaves its flag at the Java default of false.
 */
public final class MissionSteps {

    /**
     * Whether the step is completed or not
     */
    @SerializedName(
            value = "has_completed"
    )
    public boolean hasCompleted;

    /**
     * Whether the step has a reward or not
     */
    @SerializedName(
            value = "has_reward"
    )
    public boolean hasReward;

    /**
     * Two steps are equal only when both flags match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MissionSteps)) {
            return false;
        } else if (hasCompleted != ((MissionSteps) other).hasCompleted) {
            return false;
        } else if (hasReward != ((MissionSteps) other).hasReward) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four flag combinations get four distinct hashes: neither gives 0, reward only 1,
        // completed only 31, and both 32.
        int result = hasCompleted ? 1 : 0;
        result = (result * 31);
        result = result + (hasReward ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MissionSteps(hasCompleted=" + hasCompleted + ", hasReward=" + hasReward + ")";
    }
}
