/*
 * Declares the map operations the consumer view code uses, each with the same name, parameters and
 * return type as the matching GoogleMap method, so an implementation can delegate call for call.
 * It covers camera reads and moves, adding and clearing shapes and overlays, one setter per map
 * listener type, zoom, style, indoor, traffic, building and location settings, snapshots, padding
 * and camera bounds. The listener setters take the GoogleMap listener interfaces themselves, so a
 * listener written for GoogleMap can be passed in unchanged.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.graphics.Bitmap;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

/**
 * Interface defining a subset of GoogleMap methods which Consumer API will use.
 */
public interface ConsumerGoogleMap {

    /**
     * Camera reads return the Maps SDK model types directly, so callers work with the same classes
     * they would get from GoogleMap.
     */
    CameraPosition getCameraPosition();

    Projection getProjection();

    int getMapType();

    void setMapType(int mapType);

    /**
     * moveCamera and the three animateCamera overloads all take a CameraUpdate. The overloads
     * differ only in whether they also take a duration in milliseconds and a CancelableCallback.
     */
    void moveCamera(CameraUpdate cameraUpdate);

    void animateCamera(CameraUpdate cameraUpdate);

    void animateCamera(CameraUpdate cameraUpdate, int durationMs, GoogleMap.CancelableCallback cancelableCallback);

    void animateCamera(CameraUpdate cameraUpdate, GoogleMap.CancelableCallback cancelableCallback);

    void stopAnimation();

    /**
     * Each add method takes an options object and returns the Maps SDK handle for the new item. In
     * the Maps SDK, that handle is what later updates or removes the item.
     */
    Marker addMarker(MarkerOptions markerOptions);

    Polyline addPolyline(PolylineOptions polylineOptions);

    Polygon addPolygon(PolygonOptions polygonOptions);

    Circle addCircle(CircleOptions circleOptions);

    GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions);

    TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions);

    void clear();

    void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter);

    /**
     * These are the camera listener setters, one for each stage of a camera move: started, moving,
     * canceled and idle.
     */
    void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener onCameraMoveStartedListener);
    void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener onCameraMoveListener);
    void setOnCameraMoveCanceledListener(GoogleMap.OnCameraMoveCanceledListener onCameraMoveCanceledListener);
    void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener onCameraIdleListener);

    void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback onMapLoadedCallback);

    void setOnMarkerDragListener(GoogleMap.OnMarkerDragListener onMarkerDragListener);

    void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener onInfoWindowCloseListener);

    void setOnMapClickListener(GoogleMap.OnMapClickListener onMapClickListener);

    void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener onInfoWindowClickListener);

    void setOnGroundOverlayClickListener(GoogleMap.OnGroundOverlayClickListener onGroundOverlayClickListener);

    void setOnInfoWindowLongClickListener(GoogleMap.OnInfoWindowLongClickListener onInfoWindowLongClickListener);

    void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener onMarkerClickListener);

    void setOnPolylineClickListener(GoogleMap.OnPolylineClickListener onPolylineClickListener);

    void setOnCircleClickListener(GoogleMap.OnCircleClickListener onCircleClickListener);

    void setOnPolygonClickListener(GoogleMap.OnPolygonClickListener onPolygonClickListener);

    void setOnPoiClickListener(GoogleMap.OnPoiClickListener onPoiClickListener);

    void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener onMapLongClickListener);

    /**
     * Zoom preferences are floats in map zoom-level units. The reset method takes no arguments, so
     * it covers both limits at once.
     */
    void setMinZoomPreference(float minZoomPresence);

    void setMaxZoomPreference(float maxZoomPresence);

    void resetMinMaxZoomPreference();

    /**
     * setMapStyle and setIndoorEnabled return boolean like their GoogleMap counterparts, so a
     * caller can check the result instead of assuming the change applied.
     */
    boolean setMapStyle(MapStyleOptions mapStyleOptions);

    boolean setIndoorEnabled(boolean indoorEnabled);

    boolean isIndoorEnabled();

    IndoorBuilding getFocusedBuilding();

    void setOnIndoorStateChangeListener(GoogleMap.OnIndoorStateChangeListener onIndoorStateChangeListener);

    void setOnMyLocationButtonClickListener(
            GoogleMap.OnMyLocationButtonClickListener onMyLocationButtonClickListener);

    void setOnMyLocationClickListener(GoogleMap.OnMyLocationClickListener onMyLocationClickListener);

    void setLocationSource(LocationSource locationSource);

    UiSettings getUiSettings();

    boolean isTrafficEnabled();

    void setTrafficEnabled(boolean trafficEnabled);

    boolean isBuildingsEnabled();

    void setBuildingsEnabled(boolean buildingEnabled);

    float getMinZoomLevel();

    float getMaxZoomLevel();

    /**
     * The second snapshot overload also takes a Bitmap, which GoogleMap uses as the target to draw
     * into.
     */
    void snapshot(GoogleMap.SnapshotReadyCallback snapshotReadyCallback);

    void snapshot(GoogleMap.SnapshotReadyCallback snapshotReadyCallback, Bitmap bitmap);

    /**
     * Padding is given in the order left, top, right, bottom, the same order as
     * GoogleMap.setPadding.
     */
    void setPadding(int left, int top, int right, int bottom);

    boolean isMyLocationEnabled();

    void setMyLocationEnabled(boolean myLocationEnabled);

    void setContentDescription(String mapDescription);

    /**
     * The LatLngBounds limits where the camera target may go. In GoogleMap, passing null removes
     * the limit.
     */
    void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds);
}
