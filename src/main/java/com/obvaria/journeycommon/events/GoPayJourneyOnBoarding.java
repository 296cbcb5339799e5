/*
 * Analytics payload holding only the source screen, which must not be null, written by Gson as
 * "Source"; OnboardingActivity builds it from its launch intent.
 */
package com.obvaria.journeycommon.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayJourneyOnBoarding {
    @SerializedName("Source")
    private final String source;

    public GoPayJourneyOnBoarding(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.source = source;
    }
}
