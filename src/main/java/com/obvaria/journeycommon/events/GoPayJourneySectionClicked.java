package com.obvaria.journeycommon.events;

import com.google.gson.annotations.SerializedName;

import app.core.OS;

/**
 * Event for a tap on a section of a journey. It uses StepServiceTypes where the card events use
 * JourneyServiceTypes.
 */
public final class GoPayJourneySectionClicked {
    @SerializedName("SectionName")
    private final String sectionName;
    @SerializedName("JourneyUIVersion")
    private final int journeyUIVersion;
    @SerializedName("JourneyStatus")
    private final String journeyStatus;
    @SerializedName("JourneyId")
    private final String journeyId;
    /**
     * The counts are not checked against each other. They are serialized as passed in.
     */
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
    @SerializedName("StepServiceTypes")
    private final String stepServiceTypes;

    /**
     * All String arguments must be non-null. The ints are copied as given, without any range
     * check.
     */
    public GoPayJourneySectionClicked(String sectionName, int journeyUIVersion, String journeyStatus, String journeyId, int totalTasks, int completedTasks, int remainingTasks, String journeyType, String journeyFlow, String stepServiceTypes) {
        OS.ˋ(sectionName, "sectionName");
        OS.ˋ(journeyStatus, "journeyStatus");
        OS.ˋ(journeyId, "journeyId");
        OS.ˋ(journeyType, "journeyType");
        OS.ˋ(journeyFlow, "journeyFlow");
        OS.ˋ(stepServiceTypes, "stepServiceTypes");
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
