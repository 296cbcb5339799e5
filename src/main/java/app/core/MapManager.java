package app.core;

import com.obvaria.asphalt.map.AsphaltMap;
import com.obvaria.asphalt.utils.DebounceClickListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Facade over the map: markers, polylines, camera, debounced clicks and map events.
 */
public interface MapManager {
    Marker addMarker(MarkerOptions options);

    Polyline addPolyline(PolylineOptions options);

    void clear();

    void moveCamera(CameraUpdate update);

    void setDebounceClickListener(DebounceClickListener listener);

    /**
     * Stream of events raised by the map.
     */
    EventStream<AsphaltMap.MapEvent> getMapEvents();
}
