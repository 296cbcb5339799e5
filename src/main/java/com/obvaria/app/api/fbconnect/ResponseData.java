/*
 * Models the token payload of a login response as Gson reads it: owner id and type, access and
 * refresh tokens, token type, a scope array, an expiry count and a nested Customer. The no-arg
 * constructor chains to the private six-argument one with empty strings and a Customer built by
 * its byte constructor. That constructor leaves expiresIn at 0 and scopes null, because neither is
 * among its parameters. Four fields are public for direct reads and the rest are private. equals,
 * hashCode and toString all cover the eight fields in declaration order.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.customer.Customer;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;


public final class ResponseData {
  @SerializedName("resource_owner_id")
  private final String resourceOwnerId;
  
  @SerializedName("resource_owner_type")
  private final String resourceOwnerType;
  
  @SerializedName("access_token")
  public final String accessToken;
  
  @SerializedName("expires_in")
  public final long expiresIn;
  
  @SerializedName("scopes")
  private final String[] scopes;
  
  @SerializedName("token_type")
  private final String tokenType;
  
  @SerializedName("refresh_token")
  public final String refreshToken;
  
  @SerializedName("customer")
  public final Customer customer;
  
  public ResponseData(byte unused) { this("", "", "", "", "", new Customer((byte)0)); }
  
  public ResponseData() { this((byte)0); }
  
  public final boolean equals(Object other) {
    if (this != other) {
      boolean bool = other instanceof ResponseData;
      boolean bool2 = false;
      if (!bool)
        return false; 
      ResponseData responseData = (ResponseData)other;
      if (!Intrinsics.areEqual(this.resourceOwnerId, responseData.resourceOwnerId) || !Intrinsics.areEqual(this.resourceOwnerType, responseData.resourceOwnerType) || !Intrinsics.areEqual(this.accessToken, responseData.accessToken))
        return false; 
      // expiresIn is a primitive long, so it is compared with != rather than through
      // Intrinsics.areEqual.
      if (this.expiresIn != responseData.expiresIn)
        return bool2; 
      if (!Intrinsics.areEqual(this.scopes, responseData.scopes) || !Intrinsics.areEqual(this.tokenType, responseData.tokenType) || !Intrinsics.areEqual(this.refreshToken, responseData.refreshToken))
        return false; 
      if (!Intrinsics.areEqual(this.customer, responseData.customer))
        return bool2; 
    } 
    return true;
  }
  
  public final int hashCode() {
    String str = this.resourceOwnerId;
    int i = ((str != null) ? str.hashCode() : 0) * 31;
    str = this.resourceOwnerType;
    i = (((str != null) ? str.hashCode() : 0) + i) * 31;
    str = this.accessToken;
    i = (((str != null) ? str.hashCode() : 0) + i) * 31;
    long l = this.expiresIn;
    // The long is folded into an int the same way Long.hashCode does it, XORing the high 32 bits
    // into the low 32. With expiresIn at 0 this adds 0.
    i = (i + (int)(l ^ l >>> 32L)) * 31;
    String[] arrayOfString = this.scopes;
    // A null scopes array, as the constructor leaves it, adds 0 before the multiply by 31.
    i = (((arrayOfString != null) ? Arrays.hashCode((Object[])arrayOfString) : 0) + i) * 31;
    str = this.tokenType;
    i = (((str != null) ? str.hashCode() : 0) + i) * 31;
    str = this.refreshToken;
    i = (((str != null) ? str.hashCode() : 0) + i) * 31;
    Customer customer = this.customer;
    return i + ((customer != null) ? customer.hashCode() : 0);
  }
  
  /**
   * Arrays.toString shows the scope elements instead of the array's identity.
   */
  public final String toString() { return "ResponseData(resourceOwnerId=" + this.resourceOwnerId + ", resourceOwnerType=" + this.resourceOwnerType + ", accessToken=" + this.accessToken + ", expiresIn=" + this.expiresIn + ", scopes=" + Arrays.toString((Object[])this.scopes) + ", tokenType=" + this.tokenType + ", refreshToken=" + this.refreshToken + ", customer=" + this.customer + ")"; }
  
  /**
   * Each object argument is null-checked before any field is assigned, so a failed check throws
   * before the instance is ever returned.
   */
  private ResponseData(String resourceOwnerId, String resourceOwnerType, String accessToken, String tokenType, String refreshToken, Customer customer) {
    Intrinsics.checkParameterIsNotNull(resourceOwnerId, "resourceOwnerId");
    Intrinsics.checkParameterIsNotNull(resourceOwnerType, "resourceOwnerType");
    Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
    Intrinsics.checkParameterIsNotNull(tokenType, "tokenType");
    Intrinsics.checkParameterIsNotNull(refreshToken, "refreshToken");
    Intrinsics.checkParameterIsNotNull(customer, "customer");
    this.resourceOwnerId = resourceOwnerId;
    this.resourceOwnerType = resourceOwnerType;
    this.accessToken = accessToken;
    this.expiresIn = 0L;
    this.scopes = null;
    this.tokenType = tokenType;
    this.refreshToken = refreshToken;
    this.customer = customer;
  }
}
