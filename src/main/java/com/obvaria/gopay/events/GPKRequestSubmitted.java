/*
 * Immutable event payload of date, time and gate strings, each rejected if null; the no-argument
 * form fills all three with a three-dash placeholder.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPKRequestSubmitted {

    @SerializedName("InDate")
    private final String inDate;
    @SerializedName("InTime")
    private final String inTime;
    @SerializedName("Gate")
    private final String gate;

    public GPKRequestSubmitted(String inDate, String inTime, String gate) {
        Intrinsics.checkNotNullParameter(inDate, "inDate");
        Intrinsics.checkNotNullParameter(inTime, "inTime");
        Intrinsics.checkNotNullParameter(gate, "gate");
        this.inDate = inDate;
        this.inTime = inTime;
        this.gate = gate;
    }

    private GPKRequestSubmitted(byte marker) {
        // The marker's value is unused; it only gives the placeholder path its own signature.
        this("---", "---", "---");
    }

    public GPKRequestSubmitted() {
        this((byte) 0);
    }
}
