/*
 * One entry of the active-sessions list: login time and app version strings plus nested location
 * and device objects, all public and filled by Gson. Equality and hashing recurse into
 * LocationData and DeviceData through their own equals and hashCode.
 */
package com.obvaria.app.api.session;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SessionData
{
  @SerializedName("app_version")
  public String appVersion;
  @SerializedName("device_info")
  public DeviceData deviceInfo;
  @SerializedName("location")
  public LocationData location;
  @SerializedName("login_time")
  public String loginTime;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (other instanceof SessionData)
      {
        SessionData data = (SessionData)other;
        // Nested objects compare by value through their equals, so two sessions with the same
        // login time, version, location name and device fields count as equal even when they are
        // distinct objects.
        if (Intrinsics.areEqual(loginTime, data.loginTime)
            && Intrinsics.areEqual(appVersion, data.appVersion) && Intrinsics.areEqual(location, data.location)
            && Intrinsics.areEqual(deviceInfo, data.deviceInfo)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    int result = (loginTime != null ? loginTime.hashCode() : 0) * 31;
    result = (result + (appVersion != null ? appVersion.hashCode() : 0)) * 31;
    result = (result + (location != null ? location.hashCode() : 0)) * 31;
    return result + (deviceInfo != null ? deviceInfo.hashCode() : 0);
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("SessionData(loginTime=").append(loginTime).append(", appVersion=").append(appVersion)
        .append(", location=").append(location).append(", deviceInfo=").append(deviceInfo).append(")")
        .toString();
  }
}
