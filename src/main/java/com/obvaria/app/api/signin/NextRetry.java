/*
 * Retry hint nested in OtpSignInResponseData, holding a state and a timer both kept as strings,
 * whereas NextState stores its timer as an int. Outside code can only create the empty default,
 * with both fields set to ""; real values arrive through JSON.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class NextRetry {
    @SerializedName("state")
    private final String state;
    @SerializedName("timer_in_seconds")
    private final String timerInSeconds;

    /**
     * Both arguments must be non-null. This constructor is reached only through the byte overload
     * below.
     */
    private  NextRetry(String state, String timerInSeconds) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(timerInSeconds, "timerInSeconds");
        this.state = state;
        this.timerInSeconds = timerInSeconds;
    }
    public NextRetry() {
        // The public no-arg form delegates to the byte overload, which ignores its argument and
        // passes two empty strings.
        this((byte) 0);
    }
    public NextRetry(byte b) {
        this("", "");
    }
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equal when both strings match, with null matching null.
            return (other instanceof NextRetry)
                    && Intrinsics.areEqual(this.state, ((NextRetry) other).state)
                    && Intrinsics.areEqual(this.timerInSeconds, ((NextRetry) other).timerInSeconds);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The default instance hashes to 0, because "".hashCode() is 0: 0 * 31 + 0.
        return ((this.state != null ? this.state.hashCode() : 0) * 31)
                + (this.timerInSeconds != null ? this.timerInSeconds.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NextRetry(state=" + this.state + ", timerInSeconds=" + this.timerInSeconds + ")";
    }
}
