/*
 * Holds the name and address Gson binds from a reverse-geocoding reply. The public no-arg
 * constructor chains through a byte-marker constructor to the null-checked one, which leaves both
 * fields as empty strings. equals, hashCode and toString cover both fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ReverseGeoCodeResponse {
  @SerializedName(value = "name")
  public final String name;
  @SerializedName(value = "address")
  public final String address;

  /**
   * Throws if either argument is null, so an object made through these constructors never holds a
   * null.
   */
  private ReverseGeoCodeResponse(String name, String address) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(address, "address");
    this.name = name;
    this.address = address;
  }

  /**
   * The marker value is ignored. This constructor only forwards empty strings for both fields.
   */
  private ReverseGeoCodeResponse(byte marker) {
    this("", "");
  }

  public ReverseGeoCodeResponse() {
    this((byte) 0);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ReverseGeoCodeResponse)) {
      return false;
    }
    ReverseGeoCodeResponse that = (ReverseGeoCodeResponse) obj;
    return Intrinsics.areEqual(this.name, that.name) &&
        Intrinsics.areEqual(this.address, that.address);
  }

  @Override
  public int hashCode() {
    // Uses 0 for a null field, then combines the two fields with multiplier 31.
    int result = (name != null ? name.hashCode() : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReverseGeoCodeResponse("
        + "name="
        + name
        + ", address="
        + address
        + ")";
  }
}
