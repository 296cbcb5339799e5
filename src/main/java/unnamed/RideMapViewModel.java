/*
 * Declares, with no implementation, the state and commands of a ride-booking map screen. This
 * covers pickup and dropoff locations, marker and route styles, pickup point groups, trip
 * previews, vehicle markers and camera following. Readable state is offered as LiveData or
 * MergedLiveData for observers, often beside a plain getter for the current value, while void
 * methods change that state. Because it extends ViewModel, the Android lifecycle library keeps an
 * instance alive across configuration changes of its owner.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Pair;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;
import com.google.android.libraries.ridesharing.consumer.model.PickupSelectionOptions;
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewData;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewOptions;
import com.google.android.libraries.ridesharing.consumer.model.VehicleSearchOptions;

import java.util.List;

import app.core.MergedLiveData;
import app.core.TaskResult;

/**
 * Subclasses supply every behaviour; this class holds no fields and no default logic.
 */
public abstract class RideMapViewModel extends ViewModel {
    public abstract void clearSelectedPickup();

    /**
     * Needs a Projection from the Maps SDK, which converts between screen points and coordinates,
     * so a caller must have a map to obtain one.
     */
    public abstract TerminalLocation computeRouteLocation(Projection projection, TerminalLocation terminalLocation, int offset, boolean adjust);

    public abstract LiveData<TerminalLocation> getDropoffLocation();

    public abstract MergedLiveData<MarkerStyles> getMarkerStyleLiveData();

    public abstract LiveData<Boolean> getLoadingLiveData();

    /**
     * Marker styles are keyed by MarkerStyles.MarkerType, matching setMarkerStyle. Route styles
     * are keyed by RouteStyles.RouteType in the same way through getPolylineStyle and
     * setPolylineStyle.
     */
    public abstract MarkerStyleOptions getMarkerStyle(MarkerStyles.MarkerType markerType);

    /**
     * The pickup groups, routes and polygon options each come in two forms: a plain getter for a
     * one-off read and a MergedLiveData counterpart to observe for changes.
     */
    public abstract List<Pair<MarkerStyles.MarkerType, List<MarkerStyles>>> getPickupGroups();

    public abstract MergedLiveData<Pair<MarkerStyles.MarkerType, List<MarkerStyles>>> getPickupGroupsLiveData();

    /**
     * The group is wrapped in TaskResult, as are the trip previews, so observers unwrap the result
     * before reading the data.
     */
    public abstract LiveData<TaskResult<PickupPointGroup>> getPickupPointGroupsLiveData();

    public abstract LiveData<Integer> getPickupPointCount();

    public abstract LiveData<TerminalLocation> getPickupLocation();

    public abstract PolygonOptions getPolygonOptions();

    public abstract MergedLiveData<PolygonOptions> getPolygonOptionsLiveData();

    public abstract PolylineStyleOptions getPolylineStyle(RouteStyles.RouteType routeType);

    public abstract MergedLiveData<RouteStyles> getRouteLiveData();

    public abstract List<RouteStyles> getRoutes();

    public abstract LiveData<Location> getSelectedLocation();

    public abstract LiveData<Integer> getSelectedPickupCount();

    public abstract LiveData<TaskResult<List<TripPreviewData>>> getTripPreviews();

    public abstract List<MarkerStyles> getVehicleMarkers();

    public abstract void hideVehicleMarkers();

    public abstract boolean isMapReady();

    public abstract boolean isPickupPointLoading();

    public abstract boolean isTripPreviewActive();

    public abstract void moveTo(TerminalLocation terminalLocation);

    /**
     * Receives a LifecycleOwner, the Android type whose lifecycle events govern LiveData
     * observers.
     */
    public abstract void observeLifecycle(LifecycleOwner lifecycleOwner);

    public abstract void refreshMap();

    public abstract void resetRouteState();

    public abstract void searchVehicles(VehicleSearchOptions vehicleSearchOptions);

    public abstract void selectPickupLocation(TerminalLocation terminalLocation);

    public abstract void setCameraFollowing(boolean following);

    public abstract void setMarkerStyle(MarkerStyles.MarkerType markerType, MarkerStyleOptions markerStyleOptions);

    public abstract void setMyLocationEnabled(boolean enabled);

    public abstract void setPickupSelectionOptions(PickupSelectionOptions pickupSelectionOptions);

    public abstract void setPolylineStyle(RouteStyles.RouteType routeType, PolylineStyleOptions polylineStyleOptions);

    public abstract void setRouteVisible(boolean visible);

    public abstract void setTripPreviewOptions(TripPreviewOptions tripPreviewOptions);

    /**
     * showVehicleMarkers pairs with hideVehicleMarkers, and startTripPreview pairs with
     * stopTripPreview.
     */
    public abstract void showVehicleMarkers();

    public abstract void startTripPreview();

    public abstract void stopTripPreview();
}
