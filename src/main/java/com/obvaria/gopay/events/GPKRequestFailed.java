/*
 * Immutable failure event payload for Gson: date, time and gate must be non-null, while the
 * failure code and reason may be null.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPKRequestFailed {

    @SerializedName("InDate")
    private final String inDate;
    @SerializedName("InTime")
    private final String inTime;
    @SerializedName("Gate")
    private final String gate;
    @SerializedName("FailureCode")
    private final String failureCode;
    @SerializedName("FailureReason")
    private final String failureReason;

    public GPKRequestFailed(String inDate, String inTime, String gate, String failureCode, String failureReason) {
        Intrinsics.checkNotNullParameter(inDate, "inDate");
        Intrinsics.checkNotNullParameter(inTime, "inTime");
        Intrinsics.checkNotNullParameter(gate, "gate");
        this.inDate = inDate;
        this.inTime = inTime;
        this.gate = gate;
        this.failureCode = failureCode;
        this.failureReason = failureReason;
    }

    private GPKRequestFailed(byte marker) {
        // Placeholder path: the three required fields become three dashes and both failure fields
        // stay null, which Gson by default omits from its output.
        this("---", "---", "---", null, null);
    }

    public GPKRequestFailed() {
        // The byte passed is ignored; it only selects the placeholder constructor.
        this((byte) 0);
    }
}
