/*
 * Serves as the root of every analytics event here. It carries the event name, which transient
 * keeps out of Gson output, and a serialized ServiceType that the public constructor sets to one
 * constant.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public abstract class BaseEvent {
   public final transient String name;
   @SerializedName("ServiceType")
   public final String serviceType;

   public BaseEvent(String name) {
      this(name, "Go-Food");
   }

   /**
    * Because this constructor is private, subclasses cannot choose a different service type.
    */
   private BaseEvent(String name, String serviceType) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
      this.name = name;
      this.serviceType = serviceType;
   }
}
