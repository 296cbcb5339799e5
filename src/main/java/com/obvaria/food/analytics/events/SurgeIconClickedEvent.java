/*
 * Immutable event named "Surge Icon Clicked" holding one required source string, written by Gson
 * under "Source". equals, hashCode and toString depend only on that string, and hashCode returns
 * the string's own hash.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SurgeIconClickedEvent extends BaseEvent {
    @SerializedName("Source")
    private final String source;

    public SurgeIconClickedEvent(String source) {
        super("Surge Icon Clicked");
        // The check throws before assignment on a null source, so a built event never stores null.
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SurgeIconClickedEvent) {
            return Intrinsics.areEqual(this.source, ((SurgeIconClickedEvent)other).source);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        return source != null ? source.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "SurgeIconClickedEvent(source=" + this.source + ")";
    }
}
