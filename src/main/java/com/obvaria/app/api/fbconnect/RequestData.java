/*
 * Carries a single token that Gson writes under "facebook_token". The no-arg and byte constructors
 * both end with an empty string, and the String constructor rejects null.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class RequestData {
  @SerializedName("facebook_token")
  private final String facebookToken;
  
  public RequestData(byte unused) { this(""); }
  
  public RequestData() { this((byte)0); }
  
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof RequestData) {
        RequestData requestData = (RequestData)other;
        if (Intrinsics.areEqual(this.facebookToken, requestData.facebookToken))
          return true;
      }
      return false;
    }
    return true;
  }
  
  public final int hashCode() {
    String str = this.facebookToken;
    // The hash is the token's String hash, or 0 when the field holds null.
    return (str != null) ? str.hashCode() : 0;
  }
  
  public final String toString() { return "RequestData(facebookToken=" + this.facebookToken + ")"; }
  
  public RequestData(String facebookToken) {
    Intrinsics.checkParameterIsNotNull(facebookToken, "facebookToken");
    this.facebookToken = facebookToken;
  }
}
