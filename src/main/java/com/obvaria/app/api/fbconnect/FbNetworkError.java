/*
 * Wraps a failed network call and, while it is being built, asks the NetworkError base for the
 * error body parsed as FbLoginErrorResponse, storing the result in a public field. An IOException
 * or JSONException during parsing is logged and leaves that field null. Three checks each pass one
 * fixed error code to the inherited hasError to tell which login case occurred.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.NetworkError;

import java.io.IOException;

import app.core.ErrorLogger;
import app.core.Logger;


import org.json.JSONException;

public final class FbNetworkError extends NetworkError {
  /**
   * This initializer and the static block set the same value. The other two codes are assigned
   * only in the static block, which runs when the class is initialized.
   */
  private static String AUTH_ACCOUNT_DEVICE_NOT_VERIFIED = "AUTH:DEVICE:UNAUTHORIZED";
  
  private static String AUTH_ACCOUNT_FOUND_FB_NOT_CONNECTED;
  
  private static String AUTH_ACCOUNT_NOT_FOUND;
  
  public static final Companion Companion;
  
  private static final String FACEBOOK_CONFLICT_ERROR = "CO:CUST:Used_Facebook_Account";
  
  private static final String AUTH_CUST_FACEBOOK_TOKEN_INVALID = "auth:cust:facebook_token_invalid";
  
  static  {
    Companion = new Companion((byte)0);
    AUTH_ACCOUNT_NOT_FOUND = "auth:cust:account_not_found";
    AUTH_ACCOUNT_FOUND_FB_NOT_CONNECTED = "auth:cust:account_found";
    AUTH_ACCOUNT_DEVICE_NOT_VERIFIED = "AUTH:DEVICE:UNAUTHORIZED";
  }
  
  /**
   * When parsing failed the field is null; Intrinsics.throwUninitializedPropertyAccessException is then called with the field name, and if it
   * returns, null is returned.
   */
  public final FbLoginErrorResponse getFbLoginErrorResponse() {
    FbLoginErrorResponse fbLoginErrorResponse = this.fbLoginErrorResponse;
    if (fbLoginErrorResponse != null)
      return fbLoginErrorResponse; 
    Intrinsics.throwUninitializedPropertyAccessException("fbLoginErrorResponse");
    return fbLoginErrorResponse;
  }
  
  public FbNetworkError(Throwable ex) {
    super(ex);
    // Parsing runs before the throwable is logged, so by the time the constructor returns the
    // field is either set or null.
    buildResponse();
    Logger.error(ex);
  }
  
  private void buildResponse() {
    try {
      this.fbLoginErrorResponse = (FbLoginErrorResponse)super.getResponse(FbLoginErrorResponse.class);
      return;
    } catch (IOException iOException) {
      ErrorLogger.INSTANCE.logError("Network Error", iOException);
      return;
    } catch (JSONException jSONException) {
      ErrorLogger.INSTANCE.logError("Network Error", jSONException);
      return;
    } 
  }
  
  /**
   * These three checks each call hasError with one code, so their results depend only on that
   * inherited method.
   */
  public final boolean isAccountNotFound() { return hasError(AUTH_ACCOUNT_NOT_FOUND); }
  
  public final boolean isAccountFoundFbNotConnected() { return hasError(AUTH_ACCOUNT_FOUND_FB_NOT_CONNECTED); }
  
  public final boolean isDeviceNotVerified() { return hasError(AUTH_ACCOUNT_DEVICE_NOT_VERIFIED); }
  
  public FbLoginErrorResponse fbLoginErrorResponse;
  
  public static final class Companion {
    private Companion() {}
    
    public Companion(byte unused) { this(); }
  }
}
