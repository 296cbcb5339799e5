/*
 * Immutable event named "SKU Like Page Shown" that carries one required source string, written by
 * Gson under the key "Source"; equality, hashing and the text form all depend on that string
 * alone.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SimilarDishesListShownEvent extends BaseEvent {
    @SerializedName("Source")
    private final String source;

    public SimilarDishesListShownEvent(String source) {
        super("SKU Like Page Shown");
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SimilarDishesListShownEvent) {
            if (Intrinsics.areEqual(this.source, ((SimilarDishesListShownEvent)other).source)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        // The hash is just the source string's own hash, which keeps it consistent with the String
        // equality used in equals.
        return source != null ? source.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "SimilarDishesListShownEvent(source=" + this.source + ")";
    }
}
