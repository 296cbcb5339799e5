/*
 * Analytics payload for viewing journey home: the tab shown, the number of journeys and the source
 * screen, written by Gson under the annotated keys; both Strings must not be null.
 */
package com.obvaria.journeycommon.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayJourneyHomeViewed {
    @SerializedName("TabName")
    private final String tabName;
    @SerializedName("NoOfJourney")
    private final int noOfJourney;
    @SerializedName("Source")
    private final String source;

    public GoPayJourneyHomeViewed(String tabName, int noOfJourney, String source) {
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.tabName = tabName;
        this.noOfJourney = noOfJourney;
        this.source = source;
    }
}
