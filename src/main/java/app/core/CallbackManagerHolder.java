/*
 * Declares an activity-result callback and nests a MapManager that forwards map drawing, marker
 * clicks and camera moves to a ConsumerGoogleMap. The wrapper holds the map and an Observable of
 * map events, both given at construction. Every map method passes straight through to the map
 * after null checks, and mapEvents hands back the stored stream unchanged.
 */
package app.core;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.obvaria.asphalt.map.AsphaltMap;
import com.obvaria.asphalt.utils.DebounceClickListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap;

public interface CallbackManagerHolder {

  final class GoogleMapWrapper implements MapManager {

    private ConsumerGoogleMap map;
    private Observable<AsphaltMap.MapEvent> mapEvents;

    /**
     * Leaves both the map and the event stream null; the forwarding methods need the two-argument
     * constructor, and mapEvents here returns null.
     */
    public GoogleMapWrapper() {
    }

    public GoogleMapWrapper(
        ConsumerGoogleMap consumerGoogleMap,
        Observable<AsphaltMap.MapEvent> mapEventObservable) {
      Intrinsics.checkParameterIsNotNull(consumerGoogleMap, "consumerGoogleMap");
      Intrinsics.checkParameterIsNotNull(mapEventObservable, "mapEventObservable");
      this.map = consumerGoogleMap;
      this.mapEvents = mapEventObservable;
    }

    @Override
    public final void clear() {
      map.clear();
    }

    @Override
    public final Polyline addPolyline(PolylineOptions polylineOptions) {
      Intrinsics.checkParameterIsNotNull(polylineOptions, "polylineOptions");
      Polyline polyline = map.addPolyline(polylineOptions);
      // Fails fast if the map returns no polyline, so callers of this MapManager can rely on a
      // non-null result; addMarker does the same for markers.
      Intrinsics.checkExpressionValueIsNotNull(polyline, "consumerGoogleMap.addPolyline(polylineOptions)");
      return polyline;
    }

    @Override
    public final Marker addMarker(MarkerOptions markerOptions) {
      Intrinsics.checkParameterIsNotNull(markerOptions, "markerOptions");
      Marker marker = map.addMarker(markerOptions);
      Intrinsics.checkExpressionValueIsNotNull(marker, "consumerGoogleMap.addMarker(markerOptions)");
      return marker;
    }

    @Override
    public final void setOnMarkerClickListener(DebounceClickListener debounceClickListener) {
      Intrinsics.checkParameterIsNotNull(debounceClickListener, "debounceClickListener");
      // Registers the debounce listener itself as the map's marker click handler, so any
      // debouncing happens inside that listener.
      map.setOnMarkerClickListener(debounceClickListener);
    }

    @Override
    public final void animateCamera(CameraUpdate cameraUpdate) {
      Intrinsics.checkParameterIsNotNull(cameraUpdate, "cameraUpdate");
      map.animateCamera(cameraUpdate);
    }

    @Override
    public final Observable<AsphaltMap.MapEvent> mapEvents() {
      return mapEvents;
    }
  }

  boolean onActivityResult(int i, int i2, Intent intent);
}
