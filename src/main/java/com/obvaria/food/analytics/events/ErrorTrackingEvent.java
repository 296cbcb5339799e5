/*
 * Carries one error report as an analytics event named "Error Tracking", holding the error text,
 * the connection type and where the error came from. The constructor hands that name to BaseEvent,
 * rejects null for any of the three values and stores them in final fields. Gson writes each field
 * under the key in its SerializedName annotation. equals, hashCode and toString all read the same
 * three fields, so events with equal values compare and hash alike.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ErrorTrackingEvent extends BaseEvent {
    @SerializedName("ErrorMessage")
    private final String errorMessage;
    @SerializedName("InternetConnectionType")
    private final String internetConnectionType;
    @SerializedName("Source")
    private final String source;

    public ErrorTrackingEvent(String errorMessage, String internetConnectionType, String source) {
        super("Error Tracking");
        // All three arguments go through Intrinsics.checkParameterIsNotNull with their own names before the super call, so each
        // is checked before the event takes any state.
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        Intrinsics.checkParameterIsNotNull(internetConnectionType, "internetConnectionType");
        Intrinsics.checkParameterIsNotNull(source, "source");
        // Fields are assigned only after all three checks pass, so a constructed event never holds
        // null in any of them.
        this.errorMessage = errorMessage;
        this.internetConnectionType = internetConnectionType;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorTrackingEvent)) {
                return false;
            }
            ErrorTrackingEvent errorTrackingEvent = (ErrorTrackingEvent) obj;
            // Fields are compared in declaration order and the first mismatch returns false;
            // Intrinsics.areEqual counts two nulls as equal.
            if (!Intrinsics.areEqual(this.errorMessage, errorTrackingEvent.errorMessage) || !Intrinsics.areEqual(this.internetConnectionType, errorTrackingEvent.internetConnectionType) || !Intrinsics.areEqual(this.source, errorTrackingEvent.source)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String errorMessage = this.errorMessage;
        int i = 0;
        // Folds the fields as result*31 + hash, with null counting as 0; for field hashes 1, 2 and
        // 3 the result is (1*31 + 2)*31 + 3 = 1026.
        int hashCode = (errorMessage != null ? errorMessage.hashCode() : 0) * 31;
        String internetConnectionType = this.internetConnectionType;
        int hashCode2 = (hashCode + (internetConnectionType != null ? internetConnectionType.hashCode() : 0)) * 31;
        String source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "ErrorTrackingEvent(errorMessage=" + this.errorMessage + ", internetConnectionType=" + this.internetConnectionType + ", source=" + this.source + ")";
    }
}
