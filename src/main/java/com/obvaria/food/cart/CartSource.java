/*
 * Gson-mapped pair of an origin label and an optional reinstate origin, with value-based equals,
 * hashCode and toString. origin must be non-null and reinstateOrigin may be null. The fields are
 * final, so withOrigin builds a copy that takes a new origin and keeps the old reinstateOrigin.
 */
package com.obvaria.food.cart;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CartSource {

  @SerializedName("origin")
  public final String origin;
  @SerializedName("reinstateOrigin")
  public final String reinstateOrigin;

  public CartSource() {
    // Passes a null origin with mask 3; since 3 & 1 is 1, the origin becomes "NormalCart" and the
    // null never reaches the non-null check.
    this((String) null, 3);
  }

  public CartSource(String origin, String reinstateOrigin) {
    Intrinsics.checkParameterIsNotNull(origin, "origin");
    this.origin = origin;
    this.reinstateOrigin = reinstateOrigin;
  }

  // Bit 1 of the mask selects the default origin.
  public CartSource(String origin, int mask) {
    // reinstateOrigin is always null on this path; with an even mask the given origin must be
    // non-null, or the two-argument constructor rejects it.
    this((mask & 1) != 0 ? "NormalCart" : origin, null);
  }

  public static CartSource withOrigin(CartSource cartSource, String origin) {
    String reinstateOrigin = cartSource.reinstateOrigin;
    Intrinsics.checkParameterIsNotNull(origin, "origin");
    return new CartSource(origin, reinstateOrigin);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof CartSource)) {
        return false;
      }
      CartSource cartSource = (CartSource) obj;
      if (!Intrinsics.areEqual(this.origin, cartSource.origin) || !Intrinsics.areEqual(this.reinstateOrigin, cartSource.reinstateOrigin)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String origin = this.origin;
    int i = 0;
    // Computes origin.hashCode()*31 plus the reinstateOrigin hash, which is 0 for null, so with no
    // reinstateOrigin the result is just origin.hashCode()*31.
    int result = (origin != null ? origin.hashCode() : 0) * 31;
    String reinstateOrigin = this.reinstateOrigin;
    if (reinstateOrigin != null) {
      i = reinstateOrigin.hashCode();
    }
    return result + i;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("CartSource(origin=");
    sb.append(this.origin);
    sb.append(", reinstateOrigin=");
    sb.append(this.reinstateOrigin);
    sb.append(")");
    return sb.toString();
  }
}
