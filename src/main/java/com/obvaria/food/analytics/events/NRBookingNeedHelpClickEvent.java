/*
 * Carries one required source string for a help-selection event sent under a fixed name, with
 * equality, hash and text all based on that string alone.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NRBookingNeedHelpClickEvent extends BaseEvent {

    @SerializedName("Source")
    private final String source;

    public NRBookingNeedHelpClickEvent(String source) {
        super("Need Help Selected");
        // A null source throws here, after the event name has already been passed to BaseEvent.
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other type fail the instanceof test and return false.
        if (obj instanceof NRBookingNeedHelpClickEvent) {
            return Intrinsics.areEqual(this.source, ((NRBookingNeedHelpClickEvent) obj).source);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        if (source != null) {
            // Using the source's own hash keeps hashCode consistent with equals.
            return source.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "NRBookingNeedHelpClickEvent(source=" + this.source + ")";
    }
}
