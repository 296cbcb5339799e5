/*
 * Immutable pair of an optional component class and an optional Intent, with value equality,
 * hashing and a readable toString over both fields.
 */
package app.core;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AuthNavigation {
  public final Class<? extends Object> nextComponent;
  public final Intent targetIntent;

  private AuthNavigation(Class<? extends Object> nextComponent, Intent targetIntent) {
    this.nextComponent = nextComponent;
    this.targetIntent = targetIntent;
  }

  /**
   * Each bit of i clears one argument whatever was passed: bit 1 nulls nextComponent and bit 2
   * nulls intent. For example, mask 2 keeps the class and drops the intent, and mask 0 keeps both.
   */
  public AuthNavigation(
      Class nextComponent,
      Intent intent,
      int i) {
    this(
        (i & 1) != 0 ? (Class<? extends Object>) null : nextComponent,
        (i & 2) != 0 ? (Intent) null : intent);
  }

  /**
   * Mask 3 sets both bits, so both fields end up null.
   */
  public AuthNavigation() {
    this(null, null, 3);
  }

  @Override
  public final String toString() {
    return "AuthNavigation(nextComponent=" + nextComponent + ", targetIntent=" + targetIntent + ")";
  }

  @Override
  public final int hashCode() {
    Class<? extends Object> nextComponent = this.nextComponent;
    int result = nextComponent != null ? nextComponent.hashCode() : 0;
    Intent intent = this.targetIntent;
    // The hash is 31 * hash(class) + hash(intent), with null counting as 0, so two null fields
    // give 0.
    return result * 31 + (intent != null ? intent.hashCode() : 0);
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AuthNavigation) {
        AuthNavigation authNavigation = (AuthNavigation) other;
        // Intent does not override equals, so targetIntent matches only the same Intent object or
        // null on both sides.
        if (Intrinsics.areEqual(this.nextComponent, authNavigation.nextComponent)
            && Intrinsics.areEqual(this.targetIntent, authNavigation.targetIntent)) {
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
