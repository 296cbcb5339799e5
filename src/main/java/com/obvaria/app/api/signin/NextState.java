/*
 * Pairs a state name with an int timer that describes the client's next step after a retry. The
 * public constructor fixes the timer at 30000, while JSON can supply any int.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class NextState {
    @SerializedName("state") public final String state;
    @SerializedName("timer_in_seconds") public final int timerInSeconds;

    public NextState(String state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.state = state;
        // Every instance built through this constructor gets the same timer, so two built with the
        // same state compare equal.
        this.timerInSeconds = 30000;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof NextState)
                    && Intrinsics.areEqual(this.state, ((NextState) other).state)
                    && this.timerInSeconds == ((NextState) other).timerInSeconds;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: state "a" gives 97 * 31 + 30000 = 33007.
        return ((this.state != null ? this.state.hashCode() : 0) * 31) + this.timerInSeconds;
    }

    @Override
    public final String toString() {
        return "NextState(state=" + this.state + ", timerInSeconds=" + this.timerInSeconds + ")";
    }
}
