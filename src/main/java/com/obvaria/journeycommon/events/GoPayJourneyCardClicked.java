/*
 * Immutable analytics payload for a tap on a journey card, with seventeen fields that Gson writes
 * under the keys named in their SerializedName annotations. The constructor checks every String
 * except totalReward for null and stores all values unchanged; it checks no ranges and provides no
 * accessors.
 */
package com.obvaria.journeycommon.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayJourneyCardClicked {
    @SerializedName("JourneyName")
    private final String journeyName;
    @SerializedName("JourneyId")
    private final String journeyId;
    @SerializedName("JourneySponsor")
    private final String journeySponsor;
    @SerializedName("JourneyType")
    private final String journeyType;
    @SerializedName("JourneyStatus")
    private final String journeyStatus;
    @SerializedName("Source")
    private final String source;
    /**
     * No check limits this value, so a negative or out-of-range position is stored as given.
     */
    @SerializedName("JourneyPosition")
    private final int journeyPosition;
    @SerializedName("ManualOptIn")
    private final boolean manualOptIn;
    @SerializedName("TotalReward")
    private final String totalReward;
    @SerializedName("TotalDays")
    private final int totalDays;
    @SerializedName("RemainingDays")
    private final int remainingDays;
    @SerializedName("TotalTasks")
    private final int totalTasks;
    @SerializedName("CompletedTasks")
    private final int completedTasks;
    @SerializedName("RemainingTasks")
    private final int remainingTasks;
    @SerializedName("JourneyUIVersion")
    private final int journeyUIVersion;
    @SerializedName("JourneyFlow")
    private final String journeyFlow;
    @SerializedName("JourneyServiceTypes")
    private final String journeyServiceTypes;

    /**
     * Each argument goes into the field of the same name. The counts are not checked against each
     * other: totalTasks 5, completedTasks 2 and remainingTasks 9 are stored just as 5, 2 and 3
     * would be.
     */
    public GoPayJourneyCardClicked(String journeyName, String journeyId, String journeySponsor, String journeyType, String journeyStatus, String source, int journeyPosition, boolean manualOptIn, String totalReward, int totalDays, int remainingDays, int totalTasks, int completedTasks, int remainingTasks, int journeyUIVersion, String journeyFlow, String journeyServiceTypes) {
        Intrinsics.checkParameterIsNotNull(journeyName, "journeyName");
        Intrinsics.checkParameterIsNotNull(journeyId, "journeyId");
        Intrinsics.checkParameterIsNotNull(journeySponsor, "journeySponsor");
        Intrinsics.checkParameterIsNotNull(journeyType, "journeyType");
        Intrinsics.checkParameterIsNotNull(journeyStatus, "journeyStatus");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(journeyFlow, "journeyFlow");
        Intrinsics.checkParameterIsNotNull(journeyServiceTypes, "journeyServiceTypes");
        this.journeyName = journeyName;
        this.journeyId = journeyId;
        this.journeySponsor = journeySponsor;
        this.journeyType = journeyType;
        this.journeyStatus = journeyStatus;
        this.source = source;
        this.journeyPosition = journeyPosition;
        this.manualOptIn = manualOptIn;
        this.totalReward = totalReward;
        this.totalDays = totalDays;
        this.remainingDays = remainingDays;
        this.totalTasks = totalTasks;
        this.completedTasks = completedTasks;
        this.remainingTasks = remainingTasks;
        this.journeyUIVersion = journeyUIVersion;
        this.journeyFlow = journeyFlow;
        this.journeyServiceTypes = journeyServiceTypes;
    }
}
