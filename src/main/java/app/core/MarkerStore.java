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
import unnamed.MarkerStyles.MarkerType2;
import unnamed.StyleMap;

public final class MarkerStore {
  public final Map<MarkerType2, MutableLiveData<MarkerStyles>> markerLiveData = new EnumMap<>(MarkerType2.class);
  public final Map<MarkerType2, MutableLiveData<List<MarkerStyles>>> markerListLiveData = new EnumMap<>(MarkerType2.class);
  public final Map<MarkerType2, MarkerStyleOptions> markerStyles = new EnumMap<>(MarkerType2.class);
  public static final StyleMap<Integer, MarkerType2> kindByVehicleId =
      new StyleMapBuilder()
          .put(1, MarkerType2.VEHICLE_AUTO)
          .put(2, MarkerType2.VEHICLE_TAXI)
          .put(3, MarkerType2.VEHICLE_TRUCK)
          .put(4, MarkerType2.VEHICLE_TWO_WHEELER)
          .build();

  /**
   * Pickup-point kinds hold a single marker and vehicle kinds hold a list; a kind sits in only one
   * of the two maps, so the matching setter must be used.
   */
  public MarkerStore() {
    // Single-marker kinds start with a marker that has no location yet.
    for (MarkerType2 kind : pickupPointKinds()) {
      this.markerLiveData.put(kind, new MutableLiveData<>());
      // setMarker needs the LiveData registered on the previous line, or it would dereference
      // null.
      setMarker(kind, null);
    }

    for (MarkerType2 kind : vehicleKinds()) {
      this.markerListLiveData.put(kind, new MutableLiveData<>());
    }

  }

  /**
   * A null location list publishes an empty list, not null. The kind must be a vehicle kind, or
   * the final get returns null and throws.
   */
  public final void setMarkers(MarkerType2 kind, List<TerminalLocation> locations) {
    List<MarkerStyles> markers = new ArrayList();
    if (locations != null) {

      MarkerStyleBuilder builder;
      for(Iterator iterator = locations.iterator(); iterator.hasNext(); markers.add(builder.build())) {
        TerminalLocation location = (TerminalLocation)iterator.next();
        builder = MarkerStyles.newStyleBuilder();
        builder.terminalLocation = location;
        builder.markerStyleOptions = this.markerStyles.get(kind);
        // The null check runs only inside the loop, so a null kind with an empty or null list is
        // not reported here.
        if (kind == null) {
          throw new NullPointerException("Null markerKind");
        }

        builder.markerKind = kind;
      }
    }

    ((MutableLiveData)this.markerListLiveData.get(kind)).setValue(markers);
  }

  public static List<MarkerType2> pickupPointKinds() {
    return Arrays.asList(new MarkerType2[]{MarkerType2.SELECTED_PICKUP_POINT, MarkerType2.TRIP_PICKUP_POINT, MarkerType2.SELECTED_DROPOFF_POINT, MarkerType2.HIGHLIGHTED_PICKUP_POINT, MarkerType2.TRIP_PREVIEW_PICKUP_POINT, MarkerType2.TRIP_PREVIEW_DROPOFF_POINT, MarkerType2.TRIP_DROPOFF_POINT, MarkerType2.MATCHED_VEHICLE});
  }

  public static List<MarkerType2> vehicleKinds() {
    return Arrays.asList(new MarkerType2[]{MarkerType2.SUGGESTED_PICKUP_POINT, MarkerType2.VEHICLE_TWO_WHEELER, MarkerType2.VEHICLE_AUTO, MarkerType2.VEHICLE_TRUCK, MarkerType2.VEHICLE_TAXI});
  }

  /**
   * Kinds that are not pickup-point kinds are skipped, and markers still null are left out, so the
   * result may be shorter than the set.
   */
  public final List<MarkerStyles> getMarkers(EnumSet<MarkerType2> kinds) {
    List<MarkerStyles> markers = new ArrayList();
    Iterator iterator = kinds.iterator();

    while(iterator.hasNext()) {
      MarkerType2 kind = (MarkerType2)iterator.next();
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
   * Kind must be a pickup-point kind; otherwise liveData is null and setValue throws once the
   * build succeeds.
   */
  public final void setMarker(MarkerType2 kind, TerminalLocation location) {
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
