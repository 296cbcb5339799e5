/*
 * Records the choice of a destination as an analytics event named To Location Selected, carrying
 * the source, destination coordinates as strings, address, click source and selected coordinates.
 * The public constructor forwards to the private one, which null-checks five values and fixes
 * isRedesign to true. equals, hashCode and toString cover all eight fields in declaration order,
 * so events that match field by field compare equal and hash alike.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ToLocationEvent extends BaseEvent {
  /**
   * Each SerializedName key is the property name Gson writes for that field in the event payload.
   */
  @SerializedName("Source") private final String source;
  @SerializedName("DestinationLatitude") private final String destinationLatitude;
  @SerializedName("DestinationLongitude") private final String destinationLongitude;
  @SerializedName("IsRedesign") private final boolean isRedesign;
  @SerializedName("DestinationAddress") private final String destinationAddress;
  @SerializedName("ClickSource") private final String clickSource;
  @SerializedName("SelectedLatitude") private final String selectedLatitude;
  @SerializedName("SelectedLongitude") private final String selectedLongitude;

  /**
   * Only the first five values pass through Intrinsics.checkParameterIsNotNull; selectedLatitude and selectedLongitude are
   * stored as given.
   */
  private ToLocationEvent(String source, String destinationLatitude,
      String destinationLongitude, String destinationAddress, String clickSource,
      String selectedLatitude, String selectedLongitude) {
    // The event name is fixed here, so every instance reports under the same name.
    super("To Location Selected");

    Intrinsics.checkParameterIsNotNull(source, "source");
    Intrinsics.checkParameterIsNotNull(destinationLatitude, "destinationLatitude");
    Intrinsics.checkParameterIsNotNull(destinationLongitude, "destinationLongitude");
    Intrinsics.checkParameterIsNotNull(destinationAddress, "destinationAddress");
    Intrinsics.checkParameterIsNotNull(clickSource, "clickSource");

    this.source = source;
    this.destinationLatitude = destinationLatitude;
    this.destinationLongitude = destinationLongitude;
    // No constructor takes this flag, so every instance built through them carries true.
    this.isRedesign = true;
    this.destinationAddress = destinationAddress;
    this.clickSource = clickSource;
    this.selectedLatitude = selectedLatitude;
    this.selectedLongitude = selectedLongitude;
  }

  public ToLocationEvent(String source, String destinationLatitude,
      String destinationLongitude, String destinationAddress, String clickSource,
      String selectedLatitude, String selectedLongitude, byte b) {
    // Passes all seven values on unchanged to the private constructor.
    this(source, destinationLatitude, destinationLongitude, destinationAddress, clickSource,
        selectedLatitude, selectedLongitude);
  }

  @Override public final boolean equals(Object other) {
    // The same reference returns true at once, and instanceof also rejects null and other types.
    if (this != other) {
      if (!(other instanceof ToLocationEvent)) {
        return false;
      }

      ToLocationEvent event = (ToLocationEvent) other;
      // Intrinsics.areEqual is applied to each string pair in turn, so the first field that differs decides the
      // result.
      if (!Intrinsics.areEqual(this.source, event.source)
          || !Intrinsics.areEqual(this.destinationLatitude, event.destinationLatitude)
          || !Intrinsics.areEqual(this.destinationLongitude, event.destinationLongitude)
          || this.isRedesign != event.isRedesign
          || !Intrinsics.areEqual(this.destinationAddress, event.destinationAddress)
          || !Intrinsics.areEqual(this.clickSource, event.clickSource)
          || !Intrinsics.areEqual(this.selectedLatitude, event.selectedLatitude)
          || !Intrinsics.areEqual(this.selectedLongitude, event.selectedLongitude)) {
        return false;
      }
    }

    return true;
  }

  @Override public final int hashCode() {
    String source = this.source;
    int i = 0;
    // Folds the fields in declaration order, adding each field's hash (null counts as 0) and
    // multiplying the running total by 31, with int overflow wrapping. For example, with all
    // strings null and isRedesign true, the total is 31 after the flag, then 961, 29791 and 923521
    // after the next three steps, so the method returns 923521.
    int hashCode = (source != null ? source.hashCode() : 0) * 31;
    String destinationLatitude = this.destinationLatitude;
    int hashCode2 = (hashCode + (destinationLatitude != null ? destinationLatitude.hashCode() : 0)) * 31;
    String destinationLongitude = this.destinationLongitude;
    int hashCode3 = (hashCode2 + (destinationLongitude != null ? destinationLongitude.hashCode() : 0)) * 31;
    boolean redesign = this.isRedesign;
    if (redesign) {
      redesign = true;
    }
    // The flag adds 1 when true and 0 when false.
    int result = (hashCode3 + (redesign ? 1 : 0)) * 31;
    String destinationAddress = this.destinationAddress;
    int hashCode4 = (result + (destinationAddress != null ? destinationAddress.hashCode() : 0)) * 31;
    String clickSource = this.clickSource;
    int hashCode5 = (hashCode4 + (clickSource != null ? clickSource.hashCode() : 0)) * 31;
    String selectedLatitude = this.selectedLatitude;
    int hashCode6 = (hashCode5 + (selectedLatitude != null ? selectedLatitude.hashCode() : 0)) * 31;
    String selectedLongitude = this.selectedLongitude;
    if (selectedLongitude != null) {
      i = selectedLongitude.hashCode();
    }

    return hashCode6 + i;
  }

  @Override public final String toString() {
    // Lists the fields as name=value pairs in declaration order, and null fields print as null.
    StringBuilder sb = new StringBuilder();
    sb.append("ToLocationEvent(");
    sb.append("source=");
    sb.append(this.source);
    sb.append(", ");
    sb.append("destinationLatitude=");
    sb.append(this.destinationLatitude);
    sb.append(", ");
    sb.append("destinationLongitude=");
    sb.append(this.destinationLongitude);
    sb.append(", ");
    sb.append("isRedesign=");
    sb.append(this.isRedesign);
    sb.append(", ");
    sb.append("destinationAddress=");
    sb.append(this.destinationAddress);
    sb.append(", ");
    sb.append("clickSource=");
    sb.append(this.clickSource);
    sb.append(", ");
    sb.append("selectedLatitude=");
    sb.append(this.selectedLatitude);
    sb.append(", ");
    sb.append("selectedLongitude=");
    sb.append(this.selectedLongitude);
    sb.append(")");
    return sb.toString();
  }
}
