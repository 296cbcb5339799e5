/*
 * Event payload with two required strings, serialized under the keys TimeLeft and Source. The
 * constructor checks both arguments before it stores either of them, so a null argument throws and
 * no instance is created.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details Payment code event to fire when codes are renewed
 */
public final class GoPayCodeRenewEvent {
    @SerializedName(value = "TimeLeft")
    private final String timeLeft;
    @SerializedName(value = "Source")
    private final String source;

    public GoPayCodeRenewEvent(String timeLeft, String source) {
        Intrinsics.checkParameterIsNotNull(timeLeft, "timeLeft");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.timeLeft = timeLeft;
        this.source = source;
    }
}
