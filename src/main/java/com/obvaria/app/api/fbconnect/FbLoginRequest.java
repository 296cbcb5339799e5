/*
 * Holds the body of a login request that Gson writes under the snake_case keys set on each field,
 * with a RequestData nested under "data". The public no-arg constructor goes through the private
 * byte one and fills every string with an empty string and data with an empty RequestData. The
 * five-argument constructor rejects null for each value. equals, hashCode and toString all cover
 * the same five fields, data first.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class FbLoginRequest {
  @SerializedName("client_name")
  private final String clientName;
  
  @SerializedName("client_secret")
  private final String clientSecret;
  
  @SerializedName("grant_type")
  private final String grantType;
  
  @SerializedName("scopes")
  private final String scopes;
  
  @SerializedName("data")
  private final RequestData data;
  
  /**
   * The byte parameter only gives this constructor a signature distinct from the public no-arg
   * one; its value is ignored.
   */
  private FbLoginRequest(byte unused) { this(new RequestData((byte)0), "", "", "", ""); }
  
  public FbLoginRequest() { this((byte)0); }
  
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FbLoginRequest) {
        FbLoginRequest fbLoginRequest = (FbLoginRequest)other;
        // Fields are compared with Intrinsics.areEqual, so two nulls count as equal and a null
        // field raises no NullPointerException.
        if (Intrinsics.areEqual(this.data, fbLoginRequest.data) && Intrinsics.areEqual(this.clientName, fbLoginRequest.clientName) && Intrinsics.areEqual(this.clientSecret, fbLoginRequest.clientSecret) && Intrinsics.areEqual(this.grantType, fbLoginRequest.grantType) && Intrinsics.areEqual(this.scopes, fbLoginRequest.scopes))
          return true;
      }
      return false;
    }
    return true;
  }
  
  public final int hashCode() {
    RequestData requestData = this.data;
    // Each step adds the next field's hash (0 for null) and then multiplies by 31. With data
    // hashing to d and every string hashing to 0, the result is d·31^4.
    int i = ((requestData != null) ? requestData.hashCode() : 0) * 31;
    String str = this.clientName;
    i = (((str != null) ? str.hashCode() : 0) + i) * 31;
    str = this.clientSecret;
    i = (((str != null) ? str.hashCode() : 0) + i) * 31;
    str = this.grantType;
    i = (((str != null) ? str.hashCode() : 0) + i) * 31;
    str = this.scopes;
    return i + ((str != null) ? str.hashCode() : 0);
  }
  
  public final String toString() { return "FbLoginRequest(data=" + this.data + ", clientName=" + this.clientName + ", clientSecret=" + this.clientSecret + ", grantType=" + this.grantType + ", scopes=" + this.scopes + ")"; }
  
  /**
   * Each argument is passed to Intrinsics.checkParameterIsNotNull under its field name before any field is assigned.
   */
  public FbLoginRequest(RequestData data, String clientName, String clientSecret, String grantType, String scopes) {
    Intrinsics.checkParameterIsNotNull(data, "data");
    Intrinsics.checkParameterIsNotNull(clientName, "clientName");
    Intrinsics.checkParameterIsNotNull(clientSecret, "clientSecret");
    Intrinsics.checkParameterIsNotNull(grantType, "grantType");
    Intrinsics.checkParameterIsNotNull(scopes, "scopes");
    this.data = data;
    this.clientName = clientName;
    this.clientSecret = clientSecret;
    this.grantType = grantType;
    this.scopes = scopes;
  }
}
