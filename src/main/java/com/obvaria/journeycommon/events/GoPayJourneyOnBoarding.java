package com.obvaria.journeycommon.events;

import com.google.gson.annotations.SerializedName;

import app.core.OS;

/**
 * Sent once when onboarding opens. It carries only the launch source.
 */
public final class GoPayJourneyOnBoarding {
    @SerializedName("Source")
    private final String source;

    public GoPayJourneyOnBoarding(String source) {
        OS.ˋ(source, "source");
        this.source = source;
    }
}
