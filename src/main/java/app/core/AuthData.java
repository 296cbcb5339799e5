/*
 * Wraps a single AuthState with value semantics: two instances are equal when their states are
 * equal, and toString renders as "AuthData(state=...)".
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;


/** Model class for authentication flow. */
public final class AuthData {
  /**
   * Public and mutable. Reassigning it changes hashCode, so don't change it while the object is a
   * key in a hashed collection.
   */
  public AuthState state;

  public AuthData(AuthState state) {
    super();
    Intrinsics.checkParameterIsNotNull(state, "state");
    this.state = state;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result;
    if(this != other) {
      if(other instanceof AuthData) {
        AuthData authData = (AuthData)other;
        if(Intrinsics.areEqual(this.state, authData.state)) {
          return true;
        }
      }

      result = false;
    } else {
      result = true;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    AuthState currentState = this.state;
    int hash;
    // A null state hashes to 0, matching equals, which compares states null-safely.
    if(currentState != null) {
      hash = currentState.hashCode();
    } else {
      hash = 0;
    }

    return hash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("AuthData(state=");
    builder.append(this.state);
    builder.append(")");
    return builder.toString();
  }
}
