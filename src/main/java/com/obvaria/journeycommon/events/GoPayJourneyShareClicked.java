/*
 * Analytics payload for a tap on a journey's share action, written by Gson under the annotated
 * keys, with the journey's status, UI version, reward type, id, task counts, type and flow.
 */
package com.obvaria.journeycommon.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayJourneyShareClicked {
    @SerializedName("JourneyStatus")
    private final String journeyStatus;
    @SerializedName("JourneyUIVersion")
    private final int journeyUIVersion;
    /**
     * Among these events only this one has a reward type, and unlike the optional totalReward
     * elsewhere it must not be null.
     */
    @SerializedName("RewardType")
    private final String rewardType;
    @SerializedName("JourneyId")
    private final String journeyId;
    @SerializedName("TotalTasks")
    private final int totalTasks;
    @SerializedName("CompletedTasks")
    private final int completedTasks;
    @SerializedName("RemainingTasks")
    private final int remainingTasks;
    @SerializedName("JourneyType")
    private final String journeyType;
    @SerializedName("JourneyFlow")
    private final String journeyFlow;

    /**
     * Each of the five String arguments throws on null; the four ints are stored as given, with no
     * check that the completed and remaining tasks add up to the total.
     */
    public GoPayJourneyShareClicked(String journeyStatus, int journeyUIVersion, String rewardType, String journeyId, int totalTasks, int completedTasks, int remainingTasks, String journeyType, String journeyFlow) {
        Intrinsics.checkParameterIsNotNull(journeyStatus, "journeyStatus");
        Intrinsics.checkParameterIsNotNull(rewardType, "rewardType");
        Intrinsics.checkParameterIsNotNull(journeyId, "journeyId");
        Intrinsics.checkParameterIsNotNull(journeyType, "journeyType");
        Intrinsics.checkParameterIsNotNull(journeyFlow, "journeyFlow");
        this.journeyStatus = journeyStatus;
        this.journeyUIVersion = journeyUIVersion;
        this.rewardType = rewardType;
        this.journeyId = journeyId;
        this.totalTasks = totalTasks;
        this.completedTasks = completedTasks;
        this.remainingTasks = remainingTasks;
        this.journeyType = journeyType;
        this.journeyFlow = journeyFlow;
    }
}
