/*
 * Describes the device of one session as Gson reads it from JSON: an os string, a name and a
 * current flag. Equality and hashing use all three fields in the order os, name, current.
 */
package com.obvaria.app.api.session;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceData
{
  @SerializedName("current")
  public boolean current;
  @SerializedName("name")
  public String name;
  @SerializedName("os")
  public String os;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (!(other instanceof DeviceData)) {
        return false;
      }
      DeviceData data = (DeviceData)other;
      if (!Intrinsics.areEqual(os, data.os) || !Intrinsics.areEqual(name, data.name)
          || current != data.current) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // With os and name null and current true the hash is (0 * 31 + 0) * 31 + 1 = 1.
    int result = (os != null ? os.hashCode() : 0) * 31;
    result = (result + (name != null ? name.hashCode() : 0)) * 31;
    return result + (current ? 1 : 0);
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("DeviceData(os=").append(os).append(", name=").append(name).append(", current=")
        .append(current).append(")").toString();
  }
}
