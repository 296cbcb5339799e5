/*
 * Models a login response as Gson reads it: a ResponseData under "data", an error array under
 * "errors" and a "success" string. The no-arg constructor chains through the private byte and
 * two-argument constructors, starting with an empty ResponseData, an empty success string and a
 * null errors array. The two-argument constructor rejects a null data or success. equals, hashCode
 * and toString cover these three fields.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.GojekError;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;


public final class FbLoginResponse {
  @SerializedName("data")
  public final ResponseData data;
  
  @SerializedName("errors")
  private final GojekError[] errors;
  
  @SerializedName("success")
  private final String success;
  
  private FbLoginResponse(byte unused) { this(new ResponseData((byte)0), ""); }
  
  public FbLoginResponse() { this((byte)0); }
  
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FbLoginResponse) {
        FbLoginResponse fbLoginResponse = (FbLoginResponse)other;
        // Arrays are compared through Intrinsics.areEqual here, while hashCode uses Arrays.hashCode on the
        // contents.
        if (Intrinsics.areEqual(this.data, fbLoginResponse.data) && Intrinsics.areEqual(this.success, fbLoginResponse.success) && Intrinsics.areEqual(this.errors, fbLoginResponse.errors))
          return true;
      }
      return false;
    }
    return true;
  }
  
  public final int hashCode() {
    ResponseData responseData = this.data;
    int i = ((responseData != null) ? responseData.hashCode() : 0) * 31;
    String str = this.success;
    i = (((str != null) ? str.hashCode() : 0) + i) * 31;
    GojekError[] arrayOfGojekError = this.errors;
    // A null errors array adds 0; otherwise its hash is built from each element's own hashCode.
    return i + ((arrayOfGojekError != null) ? Arrays.hashCode(arrayOfGojekError) : 0);
  }
  
  /**
   * Arrays.toString prints the errors element by element, or "null" when the array is absent.
   */
  public final String toString() { return "FbLoginResponse(data=" + this.data + ", success=" + this.success + ", errors=" + Arrays.toString(this.errors) + ")"; }
  
  private FbLoginResponse(ResponseData data, String success) {
    Intrinsics.checkParameterIsNotNull(data, "data");
    Intrinsics.checkParameterIsNotNull(success, "success");
    this.data = data;
    this.success = success;
    this.errors = null;
  }
}
