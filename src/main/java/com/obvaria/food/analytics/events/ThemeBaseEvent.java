/*
 * Builds an analytics event for a background theme image whose Source and ImageURL fields Gson
 * writes under those keys.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public class ThemeBaseEvent extends BaseEvent {
  @SerializedName("Source") private final String source;
  @SerializedName("ImageURL") private final String imageUrl;
  /**
   * Marked transient, so Gson leaves it out of the payload; the same name is also handed to the
   * superclass constructor.
   */
  private final transient String eventName;

  private ThemeBaseEvent(String eventName, String source, String imageUrl) {
    super(eventName);

    Intrinsics.checkParameterIsNotNull(eventName, "eventName");
    Intrinsics.checkParameterIsNotNull(source, "source");
    Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");

    this.eventName = eventName;
    this.source = source;
    this.imageUrl = imageUrl;
  }

  public ThemeBaseEvent(String eventName, String imageUrl) {
    // Callers supply only the name and image URL, and this constructor always fills source with
    // one fixed label.
    this(eventName, "GO-FOOD Background Theme", imageUrl);
  }
}
