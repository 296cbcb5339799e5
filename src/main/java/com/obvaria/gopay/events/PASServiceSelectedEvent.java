/*
 * Event naming a selected service type, with its source fixed by the public constructor.
 * Value-based equals, hashCode and toString let two events with the same pair compare equal and
 * print readably.
 */
package com.obvaria.gopay.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PASServiceSelectedEvent {

    @SerializedName(value = "Source")
    private final String source;

    @SerializedName(value = "ServiceType")
    private final String serviceType;

    /**
     * Callers supply only serviceType; source is always the same fixed label, so every instance
     * from this constructor differs only in serviceType.
     */
    public PASServiceSelectedEvent(String serviceType) {
        this("GoPay More Menu", serviceType);
    }

    private PASServiceSelectedEvent(String source, String serviceType) {
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(serviceType, "serviceType");
        this.source = source;
        this.serviceType = serviceType;
    }

    /**
     * True for the same reference, or for another instance of this class whose source and
     * serviceType are equal (areEqual treats two nulls as equal).
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PASServiceSelectedEvent) {
                PASServiceSelectedEvent event = (PASServiceSelectedEvent) obj;
                if (Intrinsics.areEqual(this.source, event.source) && Intrinsics.areEqual(this.serviceType, event.serviceType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the two hashes as 31 * hash(source) + hash(serviceType), using 0 for null. For
     * example, "a" and "b" give 97 * 31 + 98 = 3105.
     */
    public final int hashCode() {
        String source = this.source;
        int i = 0;
        int hashCode = (source != null ? source.hashCode() : 0) * 31;
        String serviceType = this.serviceType;
        if (serviceType != null) {
            i = serviceType.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "PASServiceSelectedEvent(source=" + this.source + ", serviceType=" + this.serviceType + ")";
    }
}
