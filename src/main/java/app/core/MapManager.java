/*
 * Wraps the drawing and camera calls of a map view. Callers can add markers and polylines, clear
 * the map, animate the camera, listen for debounced marker clicks, and receive map events as an
 * RxJava Observable.
 */
package app.core;

import com.obvaria.asphalt.map.AsphaltMap;
import com.obvaria.asphalt.utils.DebounceClickListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import rx.Observable;

public interface MapManager {
    Marker addMarker(MarkerOptions options);

    Polyline addPolyline(PolylineOptions options);

    void clear();

    void animateCamera(CameraUpdate update);

    void setOnMarkerClickListener(DebounceClickListener listener);

    Observable<AsphaltMap.MapEvent> mapEvents();
}
