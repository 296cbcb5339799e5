/*
 * Provides a shared base for filtering analytics events. Subclasses pass an event name and three
 * optional filter descriptions, which Gson writes as Source, FilterSelected and FullFilterOptions.
 * eventName is transient and holds the same value that is given to BaseEvent as its name.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public abstract class BaseFilteringEvent extends BaseEvent {
   private final transient String eventName;
   @SerializedName("Source")
   private final String source;
   @SerializedName("FilterSelected")
   private final String filterSelected;
   @SerializedName("FullFilterOptions")
   private final String fullFilterOptions;

   // Bits 2, 4 and 8 of defaultsMask replace source, filterSelected and fullFilterOptions with null.
   public BaseFilteringEvent(String eventName, String source, String filterSelected, String fullFilterOptions, int defaultsMask) {
      // Only these three bits are tested, so any other bits are ignored. For example, a mask of 6
      // nulls source and filterSelected but keeps fullFilterOptions.
      this(eventName, (defaultsMask & 2) != 0 ? null : source, (defaultsMask & 4) != 0 ? null : filterSelected, (defaultsMask & 8) != 0 ? null : fullFilterOptions);
   }

   private BaseFilteringEvent(String eventName, String source, String filterSelected, String fullFilterOptions) {
      super(eventName);
      Intrinsics.checkParameterIsNotNull(eventName, "eventName");
      this.eventName = eventName;
      this.source = source;
      this.filterSelected = filterSelected;
      this.fullFilterOptions = fullFilterOptions;
   }
}
