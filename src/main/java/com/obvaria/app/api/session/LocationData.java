/*
 * Wraps the single name of a session's location as read by Gson; equality and hashing depend on
 * that name alone.
 */
package com.obvaria.app.api.session;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LocationData
{
  @SerializedName("name")
  public String name;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (other instanceof LocationData)
      {
        LocationData data = (LocationData)other;
        if (Intrinsics.areEqual(name, data.name)) {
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
    // A null name hashes to 0, matching how equals treats two null names as equal.
    return name != null ? name.hashCode() : 0;
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("LocationData(name=").append(name).append(")").toString();
  }
}
