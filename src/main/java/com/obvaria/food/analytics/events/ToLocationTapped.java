/*
 * Analytics event named To Location Tapped whose only payload is the click source, which Gson
 * writes as ClickSource; equals, hashCode and toString all rest on that one field.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ToLocationTapped extends BaseEvent {
    @SerializedName("ClickSource")
    private final String clickSource;

    public ToLocationTapped(String clickSource) {
        super("To Location Tapped");
        Intrinsics.checkParameterIsNotNull(clickSource, "clickSource");
        this.clickSource = clickSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality rests only on clickSource, checked with Intrinsics.areEqual.
            return (obj instanceof ToLocationTapped) && Intrinsics.areEqual(this.clickSource, ((ToLocationTapped) obj).clickSource);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String clickSource = this.clickSource;
        // Null gives 0, so events that are equal always share a hash.
        if (clickSource != null) {
            return clickSource.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Renders as ToLocationTapped(clickSource=...), and a null value prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("ToLocationTapped(");
        sb.append("clickSource=");
        sb.append(this.clickSource);
        sb.append(")");
        return sb.toString();
    }
}
