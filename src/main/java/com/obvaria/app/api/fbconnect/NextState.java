/*
 * Holds a state string and a countdown in seconds, which Gson reads from "state" and
 * "timer_in_seconds". Equality is by value over both fields.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class NextState {
  @SerializedName("state")
  private String state;
  
  @SerializedName("timer_in_seconds")
  private int timerInSeconds;
  
  public final boolean equals(Object other) {
    if (this != other) {
      boolean bool = other instanceof NextState;
      boolean bool1 = false;
      if (!bool)
        return false; 
      NextState nextState = (NextState)other;
      if (!Intrinsics.areEqual(this.state, nextState.state))
        return false; 
      if (this.timerInSeconds != nextState.timerInSeconds)
        return bool1; 
    } 
    return true;
  }
  
  public final int hashCode() {
    String str = this.state;
    if (str != null) {
      int i = str.hashCode();
      // Example: a state hashing to h with a timer of 30 gives 31·h + 30. A null state counts as
      // 0, which gives just 30.
      return i * 31 + this.timerInSeconds;
    } 
    return 0 * 31 + this.timerInSeconds;
  }
  
  public final String toString() { return "NextState(state=" + this.state + ", timerInSeconds=" + this.timerInSeconds + ")"; }
}
