/*
 * Describes one drawn route as an abstract value: its type, LatLng path, polyline style options
 * and style builder. A two-way table links codes 1 to 5 to the five route types.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;

import com.google.common.collect.ImmutableBiMap;
import app.core.PolylineKindBuilder;

public abstract class RouteStyles {
    // Integer codes for each route type.
    public static final ImmutableBiMap<Integer, RouteType> routeTypesByCode = new ImmutableBiMap.Builder().put(5, RouteType.MATCHED_VEHICLE).put(1, RouteType.ROUTE_PREVIEW_AUTO).put(2, RouteType.ROUTE_PREVIEW_TAXI).put(3, RouteType.ROUTE_PREVIEW_TRUCK).put(4, RouteType.ROUTE_PREVIEW_TWO_WHEELER).build();

    public enum RouteType {
        MATCHED_VEHICLE,
        ROUTE_PREVIEW_AUTO,
        ROUTE_PREVIEW_TAXI,
        ROUTE_PREVIEW_TRUCK,
        ROUTE_PREVIEW_TWO_WHEELER
    }

    public abstract PolylineKindBuilder getPolylineStyleBuilder();

    public abstract ImmutableList<LatLng> getPath();

    public abstract RouteType getRouteType();

    public abstract PolylineStyleOptions getPolylineStyleOptions();

    public static PolylineKindBuilder newStyleBuilder() {
        // Unlike the marker builder, this sets no fields after construction.
        return new PolylineKindBuilder((byte) 0);
    }
}
