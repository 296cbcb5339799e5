/*
 * Wraps a GoogleMap so that each kind of map event is routed through its own ListenerHolder, and
 * callers' listeners are never registered on the map directly. Every holder is built around this
 * wrapper and reaches the map through the package-visible map field. IndoorStateListenerHolder,
 * for example, installs its proxy with owner.map.setOnIndoorStateChangeListener. Most other
 * methods forward straight to the GoogleMap without adding state. setPadding is the exception: it
 * also reports the new padding to an optional PaddingListener.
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

final class GoogleMapWrapper implements ConsumerGoogleMapListeners {
  /**
   * Package-visible so that holders can install their proxy listeners on the same map this wrapper
   * drives.
   */
  final GoogleMap map;
  /**
   * Optional. It may be null, and setPadding checks for that before each use.
   */
  private final PaddingListener paddingListener;
  /**
   * One holder per map event type. set methods fill a holder's first slot, and bind methods fill
   * its second.
   */
  private final ListenerHolder<GoogleMap.OnIndoorStateChangeListener> indoorStateListeners;
  /**
   * Camera move started, camera move, camera idle and marker click are the only events with a bind
   * method as well as a set method. All the others use just the first slot.
   */
  private final ListenerHolder<GoogleMap.OnCameraMoveStartedListener> cameraMoveStartedListeners;
  private final ListenerHolder<GoogleMap.OnCameraMoveCanceledListener> cameraMoveCanceledListeners;
  private final ListenerHolder<GoogleMap.OnCameraMoveListener> cameraMoveListeners;
  private final ListenerHolder<GoogleMap.OnCameraIdleListener> cameraIdleListeners;
  private final ListenerHolder<GoogleMap.OnMarkerClickListener> markerClickListeners;
  private final ListenerHolder<GoogleMap.OnMapClickListener> mapClickListeners;
  private final ListenerHolder<GoogleMap.OnMapLongClickListener> mapLongClickListeners;
  private final ListenerHolder<GoogleMap.OnMarkerDragListener> markerDragListeners;
  private final ListenerHolder<GoogleMap.OnInfoWindowClickListener> infoWindowClickListeners;
  private final ListenerHolder<GoogleMap.OnInfoWindowLongClickListener> infoWindowLongClickListeners;
  private final ListenerHolder<GoogleMap.OnInfoWindowCloseListener> infoWindowCloseListeners;
  private final ListenerHolder<GoogleMap.OnMyLocationButtonClickListener> myLocationButtonListeners;
  private final ListenerHolder<GoogleMap.OnMapLoadedCallback> mapLoadedCallbacks;
  private final ListenerHolder<GoogleMap.OnMyLocationClickListener> myLocationClickListeners;
  private final ListenerHolder<GoogleMap.OnGroundOverlayClickListener> groundOverlayClickListeners;
  private final ListenerHolder<GoogleMap.OnCircleClickListener> circleClickListeners;
  private final ListenerHolder<GoogleMap.OnPolygonClickListener> polygonClickListeners;
  private final ListenerHolder<GoogleMap.OnPolylineClickListener> polylineClickListeners;
  private final ListenerHolder<GoogleMap.OnPoiClickListener> poiClickListeners;

  /**
   * The holders get this wrapper before map is assigned, so a holder constructor must not touch
   * owner.map. The one shown, IndoorStateListenerHolder, only stores the owner and uses the map
   * later, in bindToMap.
   */
  GoogleMapWrapper(GoogleMap map, PaddingListener paddingListener) {
    this.indoorStateListeners = new IndoorStateListenerHolder(this);
    this.cameraMoveStartedListeners = new CameraMoveStartedRegistration(this);
    this.cameraMoveCanceledListeners = new CameraMoveCanceledListenerHolder(this);
    this.cameraMoveListeners = new CameraMoveListenerHolder(this);
    this.cameraIdleListeners = new CameraIdleListenerHolder(this);
    this.markerClickListeners = new MarkerClickListenerHolder(this);
    this.mapClickListeners = new MapClickListenerHolder(this);
    this.mapLongClickListeners = new MapLongClickListenerHolder(this);
    this.markerDragListeners = new MarkerDragListenerHolder(this);
    this.infoWindowClickListeners = new InfoWindowClickRegistration(this);
    this.infoWindowLongClickListeners = new InfoWindowLongClickRegistration(this);
    this.infoWindowCloseListeners = new InfoWindowCloseRegistration(this);
    this.myLocationButtonListeners = new MyLocationButtonClickRegistration(this);
    this.mapLoadedCallbacks = new MapLoadedRegistration(this);
    this.myLocationClickListeners = new MyLocationClickRegistration(this);
    this.groundOverlayClickListeners = new GroundOverlayClickRegistration(this);
    this.circleClickListeners = new CircleClickRegistration(this);
    this.polygonClickListeners = new PolygonClickRegistration(this);
    this.polylineClickListeners = new PolylineClickRegistration(this);
    this.poiClickListeners = new PoiClickRegistration(this);
    // Assigned after the holders are built. Nothing in this constructor reads it before this
    // point.
    this.map = map;
    this.paddingListener = paddingListener;
  }

  /**
   * Set directly on the map without a holder, so the map keeps only the most recent location
   * source.
   */
  @Override
  public final void setLocationSource(LocationSource source) {
    this.map.setLocationSource(source);
  }

  @Override
  public final void setOnIndoorStateChangeListener(GoogleMap.OnIndoorStateChangeListener listener) {
    // The set methods replace the listener a caller manages, while the bind methods add another
    // listener beside it; that difference depends on the ListenerHolder contract.
    this.indoorStateListeners.setFirst(listener);
  }

  /**
   * Fills the first slot of the camera-move-started holder. bindCameraMoveStartedListener fills
   * the second slot of the same holder.
   */
  @Override
  public final void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
    this.cameraMoveStartedListeners.setFirst(listener);
  }

  /**
   * Uses the second slot, which is separate from the one setOnCameraMoveStartedListener fills.
   */
  @Override
  public final void bindCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
    this.cameraMoveStartedListeners.setSecond(listener);
  }

  /**
   * Camera-move-canceled has no bind method, so only this first slot is ever filled for it.
   */
  @Override
  public final void setOnCameraMoveCanceledListener(GoogleMap.OnCameraMoveCanceledListener listener) {
    this.cameraMoveCanceledListeners.setFirst(listener);
  }

  @Override
  public final void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener listener) {
    this.cameraMoveListeners.setFirst(listener);
  }

  /**
   * Second slot of the camera-move holder. It sits beside whatever setOnCameraMoveListener put in
   * the first slot.
   */
  @Override
  public final void bindCameraMoveListener(GoogleMap.OnCameraMoveListener listener) {
    this.cameraMoveListeners.setSecond(listener);
  }

  @Override
  public final void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
    this.cameraIdleListeners.setFirst(listener);
  }

  /**
   * Second slot of the camera-idle holder, beside the listener from setOnCameraIdleListener.
   */
  @Override
  public final void bindCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
    this.cameraIdleListeners.setSecond(listener);
  }

  @Override
  public final void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
    this.markerClickListeners.setFirst(listener);
  }

  /**
   * Marker clicks are the one click event with a second slot. The other click events, such as map,
   * circle or POI clicks, only go through set methods.
   */
  @Override
  public final void bindMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
    this.markerClickListeners.setSecond(listener);
  }

  @Override
  public final void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
    this.mapClickListeners.setFirst(listener);
  }

  @Override
  public final void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener listener) {
    // Like its sibling setters this replaces the caller's long-click listener instead of adding
    // another one.
    this.mapLongClickListeners.setFirst(listener);
  }

  /**
   * The holder handles the start, drag and end callbacks of OnMarkerDragListener as a single
   * listener type.
   */
  @Override
  public final void setOnMarkerDragListener(GoogleMap.OnMarkerDragListener listener) {
    this.markerDragListeners.setFirst(listener);
  }

  @Override
  public final void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
    this.infoWindowClickListeners.setFirst(listener);
  }

  @Override
  public final void setOnInfoWindowLongClickListener(GoogleMap.OnInfoWindowLongClickListener listener) {
    this.infoWindowLongClickListeners.setFirst(listener);
  }

  @Override
  public final void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener listener) {
    this.infoWindowCloseListeners.setFirst(listener);
  }

  @Override
  public final void setOnMyLocationButtonClickListener(GoogleMap.OnMyLocationButtonClickListener listener) {
    this.myLocationButtonListeners.setFirst(listener);
  }

  /**
   * The map-loaded callback is routed through a holder just like the listeners, not set on the map
   * directly.
   */
  @Override
  public final void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback) {
    this.mapLoadedCallbacks.setFirst(callback);
  }

  @Override
  public final void setOnMyLocationClickListener(GoogleMap.OnMyLocationClickListener listener) {
    this.myLocationClickListeners.setFirst(listener);
  }

  @Override
  public final void setOnGroundOverlayClickListener(GoogleMap.OnGroundOverlayClickListener listener) {
    this.groundOverlayClickListeners.setFirst(listener);
  }

  @Override
  public final void setOnCircleClickListener(GoogleMap.OnCircleClickListener listener) {
    this.circleClickListeners.setFirst(listener);
  }

  @Override
  public final void setOnPolygonClickListener(GoogleMap.OnPolygonClickListener listener) {
    this.polygonClickListeners.setFirst(listener);
  }

  @Override
  public final void setOnPolylineClickListener(GoogleMap.OnPolylineClickListener listener) {
    this.polylineClickListeners.setFirst(listener);
  }

  @Override
  public final void setOnPoiClickListener(GoogleMap.OnPoiClickListener listener) {
    this.poiClickListeners.setFirst(listener);
  }

  /**
   * From here on, each method forwards to the GoogleMap with no checks or state of its own, so the
   * Maps SDK rules apply unchanged, including that calls are made on the main thread.
   */
  @Override
  public final CameraPosition getCameraPosition() {
    return this.map.getCameraPosition();
  }

  @Override
  public final float getMaxZoomLevel() {
    return this.map.getMaxZoomLevel();
  }

  @Override
  public final float getMinZoomLevel() {
    return this.map.getMinZoomLevel();
  }

  /**
   * Only map content is cleared. The holders and the listeners they keep are not touched by this
   * call.
   */
  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final IndoorBuilding getFocusedBuilding() {
    return this.map.getFocusedBuilding();
  }

  @Override
  public final void moveCamera(CameraUpdate update) {
    this.map.moveCamera(update);
  }

  @Override
  public final void animateCamera(CameraUpdate update) {
    this.map.animateCamera(update);
  }

  @Override
  public final void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
    this.map.animateCamera(update, callback);
  }

  @Override
  public final void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
    this.map.animateCamera(update, durationMs, callback);
  }

  @Override
  public final void stopAnimation() {
    this.map.stopAnimation();
  }

  /**
   * Returns the map's own shape object. The wrapper keeps no record of it, so callers must hold on
   * to it to change or remove it.
   */
  @Override
  public final Polyline addPolyline(PolylineOptions options) {
    return this.map.addPolyline(options);
  }

  @Override
  public final Polygon addPolygon(PolygonOptions options) {
    return this.map.addPolygon(options);
  }

  @Override
  public final Circle addCircle(CircleOptions options) {
    return this.map.addCircle(options);
  }

  @Override
  public final Marker addMarker(MarkerOptions options) {
    return this.map.addMarker(options);
  }

  @Override
  public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
    return this.map.addGroundOverlay(options);
  }

  @Override
  public final TileOverlay addTileOverlay(TileOverlayOptions options) {
    return this.map.addTileOverlay(options);
  }

  @Override
  public final int getMapType() {
    return this.map.getMapType();
  }

  @Override
  public final void setMapType(int type) {
    this.map.setMapType(type);
  }

  /**
   * Passes back the map's result, which is false when the style could not be applied.
   */
  @Override
  public final boolean setMapStyle(MapStyleOptions style) {
    return this.map.setMapStyle(style);
  }

  @Override
  public final boolean isTrafficEnabled() {
    return this.map.isTrafficEnabled();
  }

  @Override
  public final void setTrafficEnabled(boolean enabled) {
    this.map.setTrafficEnabled(enabled);
  }

  @Override
  public final boolean isIndoorEnabled() {
    return this.map.isIndoorEnabled();
  }

  /**
   * Returns the map's boolean result as is.
   */
  @Override
  public final boolean setIndoorEnabled(boolean enabled) {
    return this.map.setIndoorEnabled(enabled);
  }

  @Override
  public final boolean isBuildingsEnabled() {
    return this.map.isBuildingsEnabled();
  }

  @Override
  public final void setBuildingsEnabled(boolean enabled) {
    this.map.setBuildingsEnabled(enabled);
  }

  @Override
  public final boolean isMyLocationEnabled() {
    return this.map.isMyLocationEnabled();
  }

  /**
   * Goes straight to the map, so the SDK's location-permission requirement for enabling the
   * my-location layer applies to callers of this method.
   */
  @Override
  public final void setMyLocationEnabled(boolean enabled) {
    this.map.setMyLocationEnabled(enabled);
  }

  /**
   * Set directly on the map, so only one info window adapter is in effect at a time.
   */
  @Override
  public final void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
    this.map.setInfoWindowAdapter(adapter);
  }

  @Override
  public final UiSettings getUiSettings() {
    return this.map.getUiSettings();
  }

  @Override
  public final Projection getProjection() {
    return this.map.getProjection();
  }

  @Override
  public final void snapshot(GoogleMap.SnapshotReadyCallback callback) {
    this.map.snapshot(callback);
  }

  @Override
  public final void snapshot(GoogleMap.SnapshotReadyCallback callback, Bitmap bitmap) {
    this.map.snapshot(callback, bitmap);
  }

  /**
   * The map is padded first, and then the listener receives the same values. For example,
   * setPadding(0, 100, 0, 200) gives the map those insets, and then paddingListener.setPadding(0,
   * 100, 0, 200) runs, so the listener sees padding that is already applied.
   */
  @Override
  public final void setPadding(int left, int top, int right, int bottom) {
    this.map.setPadding(left, top, right, bottom);
    // When no PaddingListener was supplied, only the map is padded.
    if (this.paddingListener != null) {
      this.paddingListener.setPadding(left, top, right, bottom);
    }
  }

  @Override
  public final void setContentDescription(String description) {
    this.map.setContentDescription(description);
  }

  /**
   * The min and max zoom preferences go straight to the map, and resetMinMaxZoomPreference clears
   * both.
   */
  @Override
  public final void setMinZoomPreference(float zoom) {
    this.map.setMinZoomPreference(zoom);
  }

  @Override
  public final void setMaxZoomPreference(float zoom) {
    this.map.setMaxZoomPreference(zoom);
  }

  @Override
  public final void resetMinMaxZoomPreference() {
    this.map.resetMinMaxZoomPreference();
  }

  @Override
  public final void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
    this.map.setLatLngBoundsForCameraTarget(bounds);
  }
}
