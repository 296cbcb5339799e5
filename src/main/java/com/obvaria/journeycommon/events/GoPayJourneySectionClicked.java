/*
 * Analytics payload for a tap on a section of a journey, written by Gson under the annotated keys.
 * Unlike the card and details events it has no journey name, sponsor, source, reward or day
 * counts, and its service types go under a step-level key.
 */
package com.obvaria.journeycommon.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayJourneySectionClicked {
    @SerializedName("SectionName")
    private final String sectionName;
    @SerializedName("JourneyUIVersion")
    private final int journeyUIVersion;
    @SerializedName("JourneyStatus")
    private final String journeyStatus;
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
     * Its key differs from the JourneyServiceTypes key in the card and details events, so the two
     * appear in the JSON as separate properties.
     */
    @SerializedName("StepServiceTypes")
    private final String stepServiceTypes;

    /**
     * All six String arguments are checked, so any null throws before a field is set; the four
     * ints are stored without range checks, so a journeyUIVersion of 0 or a negative
     * remainingTasks passes through unchanged.
     */
    public GoPayJourneySectionClicked(String sectionName, int journeyUIVersion, String journeyStatus, String journeyId, int totalTasks, int completedTasks, int remainingTasks, String journeyType, String journeyFlow, String stepServiceTypes) {
        Intrinsics.checkParameterIsNotNull(sectionName, "sectionName");
        Intrinsics.checkParameterIsNotNull(journeyStatus, "journeyStatus");
        Intrinsics.checkParameterIsNotNull(journeyId, "journeyId");
        Intrinsics.checkParameterIsNotNull(journeyType, "journeyType");
        Intrinsics.checkParameterIsNotNull(journeyFlow, "journeyFlow");
        Intrinsics.checkParameterIsNotNull(stepServiceTypes, "stepServiceTypes");
        this.sectionName = sectionName;
        this.journeyUIVersion = journeyUIVersion;
        this.journeyStatus = journeyStatus;
        this.journeyId = journeyId;
        this.totalTasks = totalTasks;
        this.completedTasks = completedTasks;
        this.remainingTasks = remainingTasks;
        this.journeyType = journeyType;
        this.journeyFlow = journeyFlow;
        this.stepServiceTypes = stepServiceTypes;
    }
}
