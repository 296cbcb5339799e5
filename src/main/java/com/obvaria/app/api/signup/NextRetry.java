/*
 * Models the next-retry hint in the sign-up reply: a state string and a wait in seconds, read from
 * "state" and "timer_in_seconds". Two instances are equal only when both values match.
 */
package com.obvaria.app.api.signup;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class NextRetry
{
    @SerializedName("state")
    private String state;

    @SerializedName("timer_in_seconds")
    private int timerInSeconds;

    /**
     * timerInSeconds keeps Java's default of 0 until Gson fills it.
     */
    public NextRetry() {
        this.state = null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof NextRetry))
            {
                return false;
            }
            NextRetry nextRetry = (NextRetry) obj;
            if(!Intrinsics.areEqual(this.state, nextRetry.state) || (this.timerInSeconds == nextRetry.timerInSeconds ? 1 : 0) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the state hash times 31 plus the timer. A null state with a 30-second timer gives 0
     * * 31 + 30 = 30.
     */
    public final int hashCode() {
        String str = this.state;
        return ((str != null ? str.hashCode() : 0) * 31) + this.timerInSeconds;
    }

    public final String toString() {
        return new StringBuilder("NextRetry(state=").append(this.state).append(", timerInSeconds=").append(this.timerInSeconds).append(")").toString();
    }
}
