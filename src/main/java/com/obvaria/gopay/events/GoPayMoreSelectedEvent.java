/*
 * Event payload with a single Source field. The String constructor is private, and both public
 * constructors set source to one fixed string, so every instance built through them carries the
 * same value. equals, hashCode and toString all work from that one field.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details Will be fired when user clicks on more option
 */
public final class GoPayMoreSelectedEvent {
    @SerializedName(value = "Source")
    private final String source;

    private GoPayMoreSelectedEvent(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.source = source;
    }

    /**
     * Any byte value gives the same fixed source; the argument is never read, and it only tells
     * this overload apart from the private String one.
     */
    public GoPayMoreSelectedEvent(byte b) {
        this("Acme Home Screen");
    }

    public GoPayMoreSelectedEvent() {
        this((byte) 0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual compares the two sources in a null-safe way, so an object of
            // another type is unequal and two instances with equal sources are equal.
            return (obj instanceof GoPayMoreSelectedEvent) && Intrinsics.areEqual(this.source, ((GoPayMoreSelectedEvent) obj).source);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Keeps hashCode consistent with equals: equal sources give equal hashes, and a null
        // source gives 0.
        String source = this.source;
        if (source != null) {
            return source.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GoPayMoreSelectedEvent(source=" + this.source + ")";
    }
}
