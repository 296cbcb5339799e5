/*
 * Marker click listener singleton that returns true, consuming every click so the map skips its
 * default marker-click behavior.
 */
package app.core;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class NoOpMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public static final NoOpMarkerClickListener INSTANCE = new NoOpMarkerClickListener();

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return true;
    }
}
