/*
 * Holds a map view's marker state as observable LiveData keyed by marker kind. Pickup, drop-off
 * and matched-vehicle kinds each hold a single marker in markerLiveData. Suggested-pickup and
 * vehicle kinds hold a list in markerListLiveData. Both kinds of entry are built with
 * MarkerStyleBuilder from the style options currently stored for the kind, observers see a new
 * value on each setMarker or setMarkers call, and getMarkers reads back the single-marker kinds.
 */
package app.core;

import android.arch.lifecycle.MutableLiveData;

import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.MarkerStyles;
import unnamed.MarkerStyles.MarkerType;
import com.google.common.collect.ImmutableMap;

public final class MarkerStore {
  /**
   * Entries exist only for the kinds in pickupPointKinds, so setMarker expects one of those kinds.
   */
  public final Map<MarkerType, MutableLiveData<MarkerStyles>> markerLiveData = new EnumMap<>(MarkerType.class);
  /**
   * Entries exist only for the kinds in vehicleKinds, so setMarkers expects one of those kinds.
   */
  public final Map<MarkerType, MutableLiveData<List<MarkerStyles>>> markerListLiveData = new EnumMap<>(MarkerType.class);
  /**
   * Starts empty; a kind with no options stored here builds markers with null style options.
   */
  public final Map<MarkerType, MarkerStyleOptions> markerStyles = new EnumMap<>(MarkerType.class);
  /**
   * Maps numeric vehicle ids 1 to 4 to vehicle marker kinds; for example, 2 gives VEHICLE_TAXI.
   */
  public static final ImmutableMap<Integer, MarkerType> kindByVehicleId =
      new ImmutableMap.Builder()
          .put(1, MarkerType.VEHICLE_AUTO)
          .put(2, MarkerType.VEHICLE_TAXI)
          .put(3, MarkerType.VEHICLE_TRUCK)
          .put(4, MarkerType.VEHICLE_TWO_WHEELER)
          .build();

  public MarkerStore() {
    // Single-marker kinds start with a marker that has no location yet.
    for (MarkerType kind : pickupPointKinds()) {
      this.markerLiveData.put(kind, new MutableLiveData<>());
      setMarker(kind, null);
    }

    for (MarkerType kind : vehicleKinds()) {
      this.markerListLiveData.put(kind, new MutableLiveData<>());
    }

  }

  public final void setMarkers(MarkerType kind, List<TerminalLocation> locations) {
    List<MarkerStyles> markers = new ArrayList();
    // A null list publishes an empty list, which clears the kind's markers.
    if (locations != null) {

      MarkerStyleBuilder builder;
      // Each location becomes one marker, added once its builder is filled, so the published list
      // keeps the input order.
      for(Iterator iterator = locations.iterator(); iterator.hasNext(); markers.add(builder.build())) {
        TerminalLocation location = (TerminalLocation)iterator.next();
        builder = MarkerStyles.newStyleBuilder();
        builder.terminalLocation = location;
        builder.markerStyleOptions = this.markerStyles.get(kind);
        if (kind == null) {
          throw new NullPointerException("Null markerKind");
        }

        builder.markerKind = kind;
      }
    }

    ((MutableLiveData)this.markerListLiveData.get(kind)).setValue(markers);
  }

  public static List<MarkerType> pickupPointKinds() {
    return Arrays.asList(new MarkerType[]{MarkerType.SELECTED_PICKUP_POINT, MarkerType.TRIP_PICKUP_POINT, MarkerType.SELECTED_DROPOFF_POINT, MarkerType.HIGHLIGHTED_PICKUP_POINT, MarkerType.TRIP_PREVIEW_PICKUP_POINT, MarkerType.TRIP_PREVIEW_DROPOFF_POINT, MarkerType.TRIP_DROPOFF_POINT, MarkerType.MATCHED_VEHICLE});
  }

  public static List<MarkerType> vehicleKinds() {
    return Arrays.asList(new MarkerType[]{MarkerType.SUGGESTED_PICKUP_POINT, MarkerType.VEHICLE_TWO_WHEELER, MarkerType.VEHICLE_AUTO, MarkerType.VEHICLE_TRUCK, MarkerType.VEHICLE_TAXI});
  }

  public final List<MarkerStyles> getMarkers(EnumSet<MarkerType> kinds) {
    List<MarkerStyles> markers = new ArrayList();
    Iterator iterator = kinds.iterator();

    while(iterator.hasNext()) {
      MarkerType kind = (MarkerType)iterator.next();
      // Only single-marker kinds are read. Vehicle and suggested-pickup kinds in the set are
      // ignored, and a kind whose current value is null adds nothing.
      if (pickupPointKinds().contains(kind)) {
        MarkerStyles marker = (MarkerStyles)((MutableLiveData)this.markerLiveData.get(kind)).getValue();
        if (marker != null) {
          markers.add(marker);
        }
      }
    }

    return markers;
  }

  /**
   * Replaces the kind's single marker and notifies observers, even when location is null.
   */
  public final void setMarker(MarkerType kind, TerminalLocation location) {
    MutableLiveData liveData = this.markerLiveData.get(kind);
    MarkerStyleBuilder builder = MarkerStyles.newStyleBuilder();
    builder.terminalLocation = location;
    builder.markerStyleOptions = this.markerStyles.get(kind);
    if (kind == null) {
      throw new NullPointerException("Null markerKind");
    } else {

      builder.markerKind = kind;
      liveData.setValue(builder.build());
    }
  }
}
