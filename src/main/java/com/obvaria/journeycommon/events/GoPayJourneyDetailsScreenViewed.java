/*
 * Immutable analytics payload for viewing a journey's details screen, written by Gson under the
 * annotated keys. It has the same fields as the card-click event apart from the position. Its
 * journeyId is an int, so here the id appears as a JSON number, while the card, section and share
 * events send it as a string.
 */
package com.obvaria.journeycommon.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayJourneyDetailsScreenViewed {
    @SerializedName("JourneyName")
    private final String journeyName;
    /**
     * Being an int, it needs no null check, and a caller that holds a String id must convert it
     * before building this event.
     */
    @SerializedName("JourneyId")
    private final int journeyId;
    @SerializedName("JourneySponsor")
    private final String journeySponsor;
    @SerializedName("JourneyType")
    private final String journeyType;
    @SerializedName("JourneyStatus")
    private final String journeyStatus;
    @SerializedName("Source")
    private final String source;
    @SerializedName("ManualOptIn")
    private final boolean manualOptIn;
    /**
     * Unlike the other Strings this one is not checked, so null is accepted.
     */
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
     * Stores every argument unchanged; the seven String arguments other than totalReward each
     * throw on null, and the exception names the parameter.
     */
    public GoPayJourneyDetailsScreenViewed(String journeyName, int journeyId, String journeySponsor, String journeyType, String journeyStatus, String source, boolean manualOptIn, String totalReward, int totalDays, int remainingDays, int totalTasks, int completedTasks, int remainingTasks, int journeyUIVersion, String journeyFlow, String journeyServiceTypes) {
        Intrinsics.checkParameterIsNotNull(journeyName, "journeyName");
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
