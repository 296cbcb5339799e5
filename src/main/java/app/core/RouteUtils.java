package app.core;

import com.obvaria.asphalt.map.AsphaltMap;
import com.obvaria.asphalt.utils.DebounceClickListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import rx.Observable;

/**
 * Event bus message: the user accepted the location settings change (result of request 123).
 */
public class RouteUtils {

    /** Event bus message: the location settings resolution dialog was shown. */
    public static final class ResolutionStarted {
    }

    /** MapManager over a plain GoogleMap and the map event stream it was built with. */
    public static final class GoogleMapAdapter implements MapManager {
        private final GoogleMap map;
        private final Observable<AsphaltMap.MapEvent> mapEvents;

        public GoogleMapAdapter(GoogleMap map, Observable<AsphaltMap.MapEvent> mapEvents) {
            this.map = map;
            this.mapEvents = mapEvents;
        }

        @Override
        public Marker addMarker(MarkerOptions options) {
            return map.addMarker(options);
        }

        @Override
        public Polyline addPolyline(PolylineOptions options) {
            return map.addPolyline(options);
        }

        @Override
        public void clear() {
            map.clear();
        }

        @Override
        public void animateCamera(CameraUpdate update) {
            map.animateCamera(update);
        }

        @Override
        public void setOnMarkerClickListener(DebounceClickListener listener) {
            map.setOnMarkerClickListener(listener);
        }

        @Override
        public Observable<AsphaltMap.MapEvent> mapEvents() {
            return mapEvents;
        }
    }
}
