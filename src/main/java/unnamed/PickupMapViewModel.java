/*
 * Holds the map state of a ride pickup flow: an integer state, the pickup and dropoff locations,
 * the last known location, and the markers, polylines and polygon to draw. Public methods change a
 * location, an option or the state, and refreshPickupState then decides whether to ask the
 * injected collaborators for a vehicle search, a pickup selection or a trip preview. Results come
 * back through observer and callback objects built with this instance. The constructor merges the
 * store live data into markerStates, markerPairs, polylineStates and polygonStates, and the
 * getters filter what is shown by the current state. The collaborator fields and lifecycleOwner
 * are public and may be null, and each call on them checks for null first.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.graphics.Point;
import android.util.Pair;

import com.obvaria.food.ui.shuffle.ShufflePageContract;
import com.obvaria.food.ui.subscriptions.SubscriptionsContract;
import com.obvaria.food.ui.subscriptions.content.SubscriptionsPageContract;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripCallback;
import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripManager;
import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.PickupPoint;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointArea;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;
import com.google.android.libraries.ridesharing.consumer.model.PickupSelectionOptions;
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewData;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewOptions;
import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;
import com.google.android.libraries.ridesharing.consumer.model.VehicleSearchOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.TripUpdateCallback;
import app.core.SdkManager;
import app.core.LatLng2;
import app.core.LocationChangeObserver;
import app.core.MarkerPositionTracker;
import app.core.MarkerStore;
import app.core.MarkerStyleBuilder;
import app.core.MergedLiveData;
import app.core.ParamsBuilder;
import app.core.PickupConverters;
import app.core.PickupPointGroupCallback;
import app.core.PolygonOptionsHolder;
import app.core.PolylineKindBuilder;
import app.core.ResultCallback2;
import app.core.NavActions;
import app.core.RoutePreviewStore;
import app.core.ResultLiveData;
import app.core.TripPreviewObserver;
import app.core.VehicleMatchCallback;
import app.core.VehicleSearchAccess;
import unnamed.MarkerStyles.MarkerType;
import unnamed.RouteStyles.RouteType;

public class PickupMapViewModel extends RideMapViewModel {
    public static final String TAG = PickupMapViewModel.class.getSimpleName();
    //States
    private static final int STATE_WHERE_TO_SEARCH = 2;
    /**
     * State values held in state. The constructor sets the unnamed 0 and refreshMap sets the
     * unnamed 1. Neither appears in the switches below, so both fall to the default branches and
     * show no state-specific markers, routes or polygon.
     */
    private static final int STATE_PERMANANT_BOOKING = 3;
    private static final int STATE_TRIP_PREVIEW_ROUTE = 4;
    private static final int STATE_TRIP_PREVIEW_BOOKING = 5;
    private static final int STATE_TRIP_WAITING_FOR_PICKUP = 6;
    private static final int STATE_TRIP_ARRIVING = 7;
    private static final int STATE_TRIP_IN_PROGRESS = 8;
    private static final int STATE_TRIP_LOADING = 9;
    //State code map
    private static final Map<Integer, Integer> stateCodeMap = Collections.unmodifiableMap(new HashMap<Integer, Integer>() {
        {
            // Maps five of the states to separate codes. STATE_TRIP_ARRIVING,
            // STATE_TRIP_IN_PROGRESS, STATE_TRIP_LOADING and the unnamed 0 and 1 have no entry, so
            // a lookup for any of them returns null.
            put(STATE_WHERE_TO_SEARCH, 6);
            put(STATE_PERMANANT_BOOKING, 7);
            put(STATE_TRIP_PREVIEW_ROUTE, 8);
            put(STATE_TRIP_WAITING_FOR_PICKUP, 1);
            put(STATE_TRIP_PREVIEW_BOOKING, 9);

        }
    });
    //Trip preview renderer
    public NavActions.TripPreviewViewModel tripPreviewRenderer;
    //Trip manager
    public ConsumerTripManager tripManager;
    //Vehicle searcher
    public VehicleSearchAccess vehicleSearcher;
    //Provides the pickup point groups
    public NavActions.PickupSelectionViewModel pickupMapView;
    /**
     * Owner used to attach observers later. Only the end of observeLifecycle replaces it, and
     * while it is null clearSelectedPickup and setCameraFollowing skip their registrations.
     */
    public LifecycleOwner lifecycleOwner;
    //Last Location Observer
    public final MediatorLiveData<Location> lastLocation = new MediatorLiveData<>();
    /**
     * Current state. The constructor gives it a value before anything reads it, because several
     * methods unbox it in a switch or an == comparison.
     */
    private final MutableLiveData<Integer> state = new MutableLiveData<>();

    /**
     * Exposed read-only through getPickupPointCount; refreshMap clears it to null.
     */
    private final MutableLiveData<Integer> remainingDistance = new MutableLiveData<>();
    /**
     * When true, every pickup or dropoff change runs refreshVehicleSearch, and
     * getVisibleMarkerTypes adds the four vehicle kinds. Change it through setCameraFollowing so
     * the vehicle match observer is attached or removed along with it.
     */
    public boolean vehicleDensityMapVisible;
    /**
     * Exposed through getLoadingLiveData and written by setRouteVisible. It starts true, and
     * refreshMap sets it true again.
     */
    private final MutableLiveData<Boolean> myLocationFabVisible = new MutableLiveData<>();

    /**
     * Latest pickup point group result. refreshPickupState reads its value field to skip redundant
     * pickup requests, and refreshMap clears it.
     */
    private final ResultLiveData<PickupPointGroup> pickupPointGroup = new ResultLiveData<>();
    /**
     * Only selectPickupLocation and moveTo set these two, and those methods also update the
     * matching marker kinds at the same time.
     */
    private final MutableLiveData<TerminalLocation> pickupLocation = new MutableLiveData<>();
    private final MutableLiveData<TerminalLocation> dropoffLocation = new MutableLiveData<>();
    /**
     * Trip preview results, exposed through getTripPreviews.
     */
    private final ResultLiveData<List<TripPreviewData>> tripPreviewData = new ResultLiveData<>();

    /**
     * Merged outputs wired up in the constructor. Each one forwards updates from the store live
     * data added as its sources.
     */
    public final MergedLiveData<MarkerStyles> markerStates = new MergedLiveData<>();
    public final MergedLiveData<Pair<MarkerType, List<MarkerStyles>>> markerPairs = new MergedLiveData<>(); //multiple vehicle markers
    public final MergedLiveData<RouteStyles> polylineStates = new MergedLiveData<>();
    private final MergedLiveData<PolygonOptions> polygonStates = new MergedLiveData<>();

    /**
     * Tracks the matched vehicle's marker and route. The constructor registers its marker and
     * polyline live data under MATCHED_VEHICLE, and refreshMap resets its fields one by one.
     */
    private final MarkerPositionTracker vehicleDensityController = new MarkerPositionTracker();
    private final MarkerStore markerStore = new MarkerStore();
    private final RoutePreviewStore routePreviewStore = new RoutePreviewStore();
    private final PolygonOptionsHolder pickupPolygonStore = new PolygonOptionsHolder();
    /**
     * Request options. A null value means the library's default instance is used when the request
     * is built. These change only through setters that compare the new value with equals.
     */
    private VehicleSearchOptions vehicleSearchOptions;
    private PickupSelectionOptions pickupSelectionOptions;
    private TripPreviewOptions tripPreviewOptions;
    /**
     * Returned by isTripPreviewActive and set by setMyLocationEnabled; refreshMap resets it to
     * true.
     */
    private boolean autoCameraEnabled = true;
    /**
     * Set by startTripPreview and read or reset through the static isTripStartRequested and
     * clearTripStartRequested.
     */
    private boolean tripStartRequested;

    /**
     * Callback instances fixed for the life of the view model. Because they never change,
     * observeLifecycle, setCameraFollowing and refreshMap can remove and re-add the same object.
     */
    private final ResultCallback2<List<VehicleMatch>> vehicleMatchObserver = new VehicleMatchCallback(this);
    private final ConsumerTripCallback tripCallback = new TripUpdateCallback(this);
    public final ResultCallback2<PickupPointGroup> pickupPointObserver = new PickupPointGroupCallback(this);
    public final ResultCallback2<List<TripPreviewData>> tripPreviewObserver = new TripPreviewObserver(this);
    public final Observer<Location> lastLocationObserver = new LocationChangeObserver(this);

    // Constructor setting default values
    public PickupMapViewModel(Task<SdkManager> task) {
        // Gives state a value first, since later readers unbox it. With no previous value,
        // setState skips the route reset. State 0 is not an active trip state, so no animation
        // starts.
        setState(0);
        // set the visibility of the locator button
        myLocationFabVisible.setValue(Boolean.TRUE);

        // Registers the tracker's marker and polyline data under MATCHED_VEHICLE before the source
        // loops run. As a result, the loop over every RouteType adds the tracker's polyline as the
        // MATCHED_VEHICLE source.
        MarkerType markerKey = MarkerType.MATCHED_VEHICLE;
        MutableLiveData<MarkerStyles> markerData = vehicleDensityController.markerLiveData;
        markerStore.markerLiveData.put(markerKey, markerData);
        RouteType routeKey = RouteType.MATCHED_VEHICLE;
        MutableLiveData<RouteStyles> polylineData = vehicleDensityController.polylineLiveData;
        routePreviewStore.liveDataByKind.put(routeKey, polylineData);

        //set the sources of the markers
        for (MarkerType kind : MarkerStore.pickupPointKinds()) {
            // Each pickup point kind holds a single marker, which feeds markerStates.
            markerStates.addSource(markerStore.markerLiveData.get(kind), new ShufflePageContract.View.FilterObserver(this, kind));
        }

        for (MarkerType kind : MarkerStore.vehicleKinds()) {
            // Vehicle kinds hold lists, so they feed markerPairs, which carries each kind together
            // with its list.
            markerPairs.addSource(markerStore.markerListLiveData.get(kind), new SubscriptionsContract(this, kind));
        }

        //set the sources for the polylines
        for (RouteType kind : RouteType.values()) {
            // All route kinds, including the tracker's MATCHED_VEHICLE polyline, feed one merged
            // route output.
            polylineStates.addSource(routePreviewStore.liveDataByKind.get(kind), new SubscriptionsContract.View.ViewStateForwarder(this));
        }

        //set the source for the polygons
        polygonStates.addSource(pickupPolygonStore.polygonOptions, new SubscriptionsPageContract(polygonStates));

        // The SDK manager arrives asynchronously; a listener built with this view model handles
        // the task's completion.
        task.addOnCompleteListener(new ShufflePageContract(this));
    }

    @Override
    public final LiveData<Location> getSelectedLocation() {
        return lastLocation;
    }

    /**
     * Returns the state live data itself, so observers see every setState call.
     */
    @Override
    public final LiveData<Integer> getSelectedPickupCount() {
        return state;

    }

    @Override
    public final boolean isMapReady() {
        // Reports the vehicleDensityMapVisible flag.
        return vehicleDensityMapVisible;
    }

    @Override
    public final boolean isPickupPointLoading() {
        // True only in the four active trip states: waiting for pickup, arriving, in progress and
        // loading. For example, STATE_TRIP_PREVIEW_BOOKING gives false. Requires a non-null state,
        // because the switch unboxes it.
        switch (state.getValue()) {
            case STATE_TRIP_WAITING_FOR_PICKUP:
            case STATE_TRIP_ARRIVING:
            case STATE_TRIP_IN_PROGRESS:
            case STATE_TRIP_LOADING:
                return true;
            default:
                return false;
        }
    }

    //reset to default state
    @Override
    public final void refreshMap() {
        // clear the pickup drop locations

        selectPickupLocation(null);
        // Clearing the pickup and then the dropoff each runs refreshPickupState under the old
        // state, before setState(1) at the end changes it.
        moveTo(null);
        // reset
        pickupPointGroup.setValue(null);

        // make visible The locator button
        myLocationFabVisible.setValue(Boolean.TRUE);
        // Also clears the value exposed by getPickupPointCount.
        remainingDistance.setValue(null);

        autoCameraEnabled = true;
        // clear the render polylines

        routePreviewStore.refreshAll();
        // clear the render polygons
        pickupPolygonStore.polygonOptions.setValue(null);

        // clear the render vehicle
        MarkerPositionTracker tracker = vehicleDensityController;
        // Drops pending posts on the tracker's handler before clearing its fields, so no queued
        // step runs against the reset values.
        tracker.handler.removeCallbacksAndMessages(null);
        tracker.animatedPosition = null;
        tracker.previousRemainingDistance = null;
        tracker.animatedRotation = null;
        tracker.currentRemainingDistance = null;
        tracker.routePolyline = null;
        tracker.previousUpdateTime = null;
        tracker.currentRoute.clear();
        tracker.currentUpdateTime = null;
        tracker.lengthSum = 0.0;
        tracker.totalDistance = 0.0;
        // Pushes the cleared position and an empty route through the tracker, so its live data no
        // longer hold the old vehicle.
        tracker.updateMarker(0.0F, null);
        tracker.setRoute(Collections.<Location>emptyList());
        // Stops trip updates. clearSelectedPickup or observeLifecycle must register the callback
        // again for updates to resume.
        if (tripManager != null) {
            tripManager.unregisterActiveTripCallback(tripCallback);
        }
        // State 1 matches no named state, so no state markers, routes or polygon are returned
        // until another state is set.
        setState(1);
    }

    @Override
    public final void showVehicleMarkers() {
        // In this state getVisibleMarkerTypes shows only SELECTED_DROPOFF_POINT, plus the vehicle
        // kinds when the density map is visible.
        setState(STATE_PERMANANT_BOOKING);
    }


    @Override
    public final  void moveTo(TerminalLocation location) {
        // The dropoff feeds three marker kinds, one for each state group, so whichever group
        // getVisibleMarkerTypes picks already has it. The true flag marks this as a dropoff
        // change.
        dropoffLocation.setValue(location);
        markerStore.setMarker(MarkerType.SELECTED_DROPOFF_POINT, location);
        markerStore.setMarker(MarkerType.TRIP_PREVIEW_DROPOFF_POINT, location);
        markerStore.setMarker(MarkerType.TRIP_DROPOFF_POINT, location);
        refreshPickupState(true);
    }


    @Override
    public final void startTripPreview() {
        // Enters pickup search and requests a pickup selection at once. refreshPickupMap falls
        // back to the last location when no pickup is set.
        setState(STATE_WHERE_TO_SEARCH);
        tripStartRequested = true;
        refreshPickupMap();
    }

    // form the source for the markers
    @Override
    public final  void selectPickupLocation(TerminalLocation location) {
        // Updates the pickup markers for all three state groups. The false flag lets
        // refreshPickupState run its skip check.
        pickupLocation.setValue(location);
        markerStore.setMarker(MarkerType.SELECTED_PICKUP_POINT, location);
        markerStore.setMarker(MarkerType.TRIP_PICKUP_POINT, location);
        markerStore.setMarker(MarkerType.TRIP_PREVIEW_PICKUP_POINT, location);
        refreshPickupState(false);
    }


    /**
     * Runs the vehicle search when the density map is visible, in any state. It also requests a
     * trip preview in STATE_TRIP_PREVIEW_ROUTE and a pickup selection in STATE_WHERE_TO_SEARCH.
     * Other states get only the vehicle search.
     */
    private void refreshPickupState(boolean isDropoffLatlng) {
        if (vehicleDensityMapVisible) {
            refreshVehicleSearch();
        }
        int checkState = state.getValue();
        if (checkState == STATE_TRIP_PREVIEW_ROUTE) {
            refreshTripPreview();
        } else if (checkState == STATE_WHERE_TO_SEARCH) {
            // A dropoff change skips the check below and always refreshes the pickup selection.
            if (!isDropoffLatlng) {
                // we are moving the pickup location; skip the request when it already lies on a known pickup point or area
                Location newLocation = pickupLocation.getValue();
                boolean shouldRefresh;
                // With no pickup, nothing is requested.
                if (newLocation == null) {
                    shouldRefresh = false;
                } else {
                    PickupPointGroup checkGroup = pickupPointGroup.getValue() == null ? null : pickupPointGroup.getValue().value;
                    shouldRefresh = true;
                    if (checkGroup != null) {
                        // The skip applies only when the options ask for neither walking ETAs nor
                        // vehicle search. Otherwise the request is repeated even for a known
                        // point.
                        PickupSelectionOptions options = pickupSelectionOptions == null ? PickupSelectionOptions.getDefaultInstance() : pickupSelectionOptions;
                        if (!options.getComputeWalkingEta() && options.getVehicleSearchOptions() == null) {
                            for (PickupPoint pickupPoint : checkGroup.getAllPickupPoints()) {
                                Location pointLocation = pickupPoint.getTerminalPoint().getTerminalLocation();
                                // This uses exact equality, so a location slightly off a pickup
                                // point still triggers a refresh unless it falls inside one of the
                                // area polygons.
                                if (pointLocation.equals(newLocation)) {
                                    shouldRefresh = false;
                                    break;
                                }
                            }
                            if (shouldRefresh) {
                                List<PickupPointArea> pickupPointAreas = checkGroup.getPickupPointAreas();
                                if (pickupPointAreas != null) {
                                    for (PickupPointArea pts : pickupPointAreas) {
                                        S2Polygon polygon = PickupConverters.castToPickupArea(pts).getPolygon();
                                        if (polygon != null) {
                                            LatLng point = newLocation.getLatLng();
                                            // Converts the degrees so the polygon containment test
                                            // can run. For example, a pickup moved within a
                                            // returned area sends no new request.
                                            if (polygon.contains(LatLng2.fromDegrees(point.latitude, point.longitude).toPoint())) {
                                                shouldRefresh = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (!shouldRefresh) {
                    return;
                }
            }
            refreshPickupMap();
        }
    }


    /**
     * Requests a pickup selection near the pickup, or near the last known location when no pickup
     * is chosen. The dropoff is passed as is and may be null. Nothing is sent without a location
     * or without a pickupMapView.
     */
    private void refreshPickupMap() {
        Location location = pickupLocation.getValue();
        if (location == null) {
            location = lastLocation.getValue();
        }
        if (location != null && location != null && pickupMapView != null) {
            pickupMapView.requestPickupSelection(location, getDropoffLocation().getValue(),
                    pickupSelectionOptions == null ? PickupSelectionOptions.getDefaultInstance() :
                            pickupSelectionOptions);
        }
    }


    @Override
    public final void hideVehicleMarkers() {
        // This state shows the preview pickup and dropoff markers, but getRoutes returns no routes
        // for it.
        setState(STATE_TRIP_PREVIEW_BOOKING);
    }

    @Override
    public final void resetRouteState() {
        // Sets the state before requesting, so getRoutes, which returns preview routes only in
        // this state, shows them once they arrive.
        setState(STATE_TRIP_PREVIEW_ROUTE);
        refreshTripPreview();
    }

    // set the TripPreview based on the tripPreview options
    private void refreshTripPreview() {
        // Both locations are passed as they stand and may be null. A null tripPreviewOptions falls
        // back to the default instance.
        if (tripPreviewRenderer != null) {
            tripPreviewRenderer.requestTripPreview(pickupLocation.getValue(), dropoffLocation.getValue(),
                    tripPreviewOptions == null ? TripPreviewOptions.getDefaultInstance() : tripPreviewOptions);
        }

    }

    @Override
    public final void clearSelectedPickup() {
        // Needs both lifecycleOwner and tripManager; otherwise the call does nothing.
        // observeLifecycle must have run first to supply the owner.
        if (lifecycleOwner != null) {
            if (tripManager != null) {
                tripManager.registerActiveTripCallback(lifecycleOwner, false, tripCallback);
            }
        }
    }


    @Override
    public final void stopTripPreview() {
        // Removes only the trip callback. The state and the markers stay as they are.
        if (tripManager != null) {
            tripManager.unregisterActiveTripCallback(tripCallback);
        }


    }

    @Override
    public final void setCameraFollowing(boolean mapReady) {
        // Acts only on a change, so repeated calls with the same value do not attach the observer
        // twice or re-run the search.
        if (vehicleDensityMapVisible != mapReady) {
            vehicleDensityMapVisible = mapReady;
            if (vehicleDensityMapVisible) {
                if (lifecycleOwner != null) {
                    if (vehicleSearcher != null) {
                        // Attaches the observer only when an owner is known. The search below
                        // still runs without one.
                        vehicleSearcher.vehicleMatchLiveData.observe(lifecycleOwner, vehicleMatchObserver);
                    }
                }
                refreshVehicleSearch();

            } else {
                if (vehicleSearcher != null) {
                    vehicleSearcher.vehicleMatchLiveData.removeObserver(vehicleMatchObserver);
                }
                // Clears the list for each vehicle kind, so no stale vehicles stay on screen while
                // the map is hidden.
                for (MarkerType key : MarkerStore.kindByVehicleId.values()) {
                    markerStore.setMarkers(key, null);
                }
            }

        }
    }


    @Override
    public final LiveData<TerminalLocation> getPickupLocation() {
        return pickupLocation;
    }

    @Override
    public final LiveData<TerminalLocation> getDropoffLocation() {
        return dropoffLocation;
    }

    @Override
    public final LiveData<Integer> getPickupPointCount() {
        return remainingDistance;
    }

    // re-attaches the observers to the given owner
    @Override
    public final void observeLifecycle(LifecycleOwner owner) {
        // Each observer is removed before it is re-added so it is never attached twice, and a null
        // owner leaves it detached. Vehicle matches are re-attached only while the density map is
        // visible.
        if (vehicleDensityMapVisible) {
            if (vehicleSearcher != null) {
                vehicleSearcher.vehicleMatchLiveData.removeObserver(vehicleMatchObserver);
            }
            if (owner != null) {

                if (vehicleSearcher != null) {
                    vehicleSearcher.vehicleMatchLiveData.observe(owner, vehicleMatchObserver);
                }
            }
        }

        if (pickupMapView != null) {
            pickupMapView.pickupGroups.removeObserver(pickupPointObserver);
        }

        if (owner != null) {
            if (pickupMapView != null) {
                pickupMapView.pickupGroups.observe(owner, pickupPointObserver);
            }
        }

        if (tripPreviewRenderer != null) {
            tripPreviewRenderer.tripPreviews.removeObserver(tripPreviewObserver);
        }

        if (owner != null) {
            if (tripPreviewRenderer != null) {
                tripPreviewRenderer.tripPreviews.observe(owner, tripPreviewObserver);
            }
        }

        // Trip updates are re-registered only in the waiting, arriving and in-progress states, not
        // in the loading state. Pending tracker posts are then dropped.
        if (isPickupPointLoading() && state.getValue() != STATE_TRIP_LOADING) {
            if (tripManager != null) {
                tripManager.unregisterActiveTripCallback(tripCallback);
            }
            if (owner != null) {
                if (tripManager != null) {
                    tripManager.registerActiveTripCallback(owner, false, tripCallback);
                }
            }
            vehicleDensityController.handler.removeCallbacksAndMessages(null);
        }

        // Stored last, so later calls to clearSelectedPickup and setCameraFollowing use the new
        // owner.
        this.lifecycleOwner = owner;

    }


    @Override
    public String toString() {
        return new ParamsBuilder(getClass().getSimpleName(), (byte) 0).add("lastlocation", lastLocation.getValue())
                .add("state", this.state.getValue()).add("pickuplocation", this.pickupLocation.getValue())
                .add("dropofflocation", dropoffLocation.getValue()).add("vehicleDensityMapVisible", vehicleDensityMapVisible)
                .add("myLocationFabVisible", this.myLocationFabVisible.getValue()).add("autoCameraEnabled", autoCameraEnabled)
                .add("remaining distance", remainingDistance.getValue()).toString();

    }

    @Override
    public final boolean isTripPreviewActive() {
        // Reports autoCameraEnabled, which setMyLocationEnabled writes and refreshMap resets to
        // true.
        return autoCameraEnabled;
    }

    @Override
    public final void setMyLocationEnabled(boolean enabled) {
        autoCameraEnabled = enabled;
    }

    @Override
    public final MergedLiveData<MarkerStyles> getMarkerStyleLiveData() {
        return markerStates;
    }

    @Override
    public final MergedLiveData<Pair<MarkerType, List<MarkerStyles>>> getPickupGroupsLiveData() {
        return markerPairs;
    }

    @Override
    public final MergedLiveData<RouteStyles> getRouteLiveData() {
        return polylineStates;
    }

    @Override
    public final MergedLiveData<PolygonOptions> getPolygonOptionsLiveData() {
        return polygonStates;
    }

    @Override
    public final void setTripPreviewOptions(TripPreviewOptions tripPreviewOptions) {
        // Detects a change with equals and handles null explicitly: null replacing null is no
        // change, while null replacing a value is a change. Only a change triggers a new request,
        // and only in STATE_TRIP_PREVIEW_ROUTE.
        boolean isNewObject = tripPreviewOptions == null ? this.tripPreviewOptions != null : !tripPreviewOptions.equals(this.tripPreviewOptions);
        if (isNewObject) {
            this.tripPreviewOptions = tripPreviewOptions;
            if (state.getValue() == STATE_TRIP_PREVIEW_ROUTE) {
                refreshTripPreview();
            }
        }
    }


    @Override
    public final void searchVehicles(VehicleSearchOptions vehicleSearchOptions) {
        // Same change test as above. A new search is sent only while the density map is visible.
        boolean isNewObject = vehicleSearchOptions == null ? this.vehicleSearchOptions != null : !vehicleSearchOptions.equals(this.vehicleSearchOptions);
        if (isNewObject) {
            this.vehicleSearchOptions = vehicleSearchOptions;
            if (vehicleDensityMapVisible) {
                refreshVehicleSearch();
            }
        }
    }


    @Override
    public final void setPickupSelectionOptions(PickupSelectionOptions pickupSelectionOptions) {
        // Same change test as above. A new pickup request is sent only in STATE_WHERE_TO_SEARCH.
        boolean isNewObject = pickupSelectionOptions == null ? this.pickupSelectionOptions != null : !pickupSelectionOptions.equals(this.pickupSelectionOptions);
        if (isNewObject) {
            this.pickupSelectionOptions = pickupSelectionOptions;
            if (state.getValue() == STATE_WHERE_TO_SEARCH) {
                refreshPickupMap();
            }
        }
    }

    @Override
    public final void setRouteVisible(boolean align) {
        // Writes the flag that getLoadingLiveData exposes.
        myLocationFabVisible.setValue(align);
    }


    @Override
    public final LiveData<Boolean> getLoadingLiveData() {
        return myLocationFabVisible;
    }

    public final EnumSet<MarkerType> getVisibleMarkerTypes() {
        // States not listed, such as 0 and 1, give an empty set unless the density map adds
        // vehicle kinds. For example, STATE_TRIP_ARRIVING with the map visible yields
        // MATCHED_VEHICLE, TRIP_DROPOFF_POINT, TRIP_PICKUP_POINT and the four vehicle kinds.
        EnumSet<MarkerType> set = EnumSet.noneOf(MarkerType.class);
        switch (state.getValue()) {
            case STATE_WHERE_TO_SEARCH: {
                set.add(MarkerType.HIGHLIGHTED_PICKUP_POINT);
                set.add(MarkerType.SELECTED_PICKUP_POINT);
                set.add(MarkerType.SUGGESTED_PICKUP_POINT);
                break;
            }
            case STATE_PERMANANT_BOOKING: {
                set.add(MarkerType.SELECTED_DROPOFF_POINT);
                break;
            }
            case STATE_TRIP_PREVIEW_ROUTE:
            case STATE_TRIP_PREVIEW_BOOKING: {
                set.add(MarkerType.TRIP_PREVIEW_DROPOFF_POINT);
                set.add(MarkerType.TRIP_PREVIEW_PICKUP_POINT);
                break;
            }
            case STATE_TRIP_WAITING_FOR_PICKUP:
            case STATE_TRIP_ARRIVING:
            case STATE_TRIP_IN_PROGRESS:
            case STATE_TRIP_LOADING: {
                set.add(MarkerType.MATCHED_VEHICLE);
                set.add(MarkerType.TRIP_DROPOFF_POINT);
                set.add(MarkerType.TRIP_PICKUP_POINT);
                break;
            }
        }
        if (vehicleDensityMapVisible) {
            set.addAll(Arrays.asList(MarkerType.VEHICLE_TWO_WHEELER,
                    MarkerType.VEHICLE_TRUCK, MarkerType.VEHICLE_TAXI, MarkerType.VEHICLE_AUTO));
        }
        return set;
    }

    public final void refreshVehicleSearch() {
        // Searches around the pickup, falling back to the last known location. With neither
        // location, or without vehicleSearcher, nothing is sent.
        if (vehicleSearcher != null) {
            Location pickupLocation = getPickupLocation().getValue();
            if (pickupLocation == null) {
                // fall back to the last known location
                pickupLocation = getSelectedLocation().getValue();
            }
            if (pickupLocation != null) {
                getDropoffLocation().getValue();
                vehicleSearcher.search(pickupLocation,
                        vehicleSearchOptions == null
                                ? VehicleSearchOptions.getDefaultInstance()
                                : vehicleSearchOptions);
            }
        }
    }

    @Override
    public final List<MarkerStyles> getVehicleMarkers() {
        // Copies the store's markers for the visible kinds into a new list. In the active trip
        // states it also appends the tracker's current marker.
        List<MarkerStyles> markers = new ArrayList<>(markerStore.getMarkers(getVisibleMarkerTypes()));
        if (isPickupPointLoading()) {
            markers.add(vehicleDensityController.markerLiveData.getValue());
        }
        return markers;
    }


    @Override
    public final List<Pair<MarkerType, List<MarkerStyles>>> getPickupGroups() {
        // Pairs each visible vehicle kind with its current list. Visible pickup point kinds are
        // left out because they hold single markers.
        List<Pair<MarkerType, List<MarkerStyles>>> pickupPoints = new ArrayList<>();
        for (MarkerType key : getVisibleMarkerTypes()) {
            if (MarkerStore.vehicleKinds().contains(key)) {
                pickupPoints.add(Pair.create(key, markerStore.markerListLiveData.get(key).getValue()));
            }
        }
        return pickupPoints;
    }

    @Override
    public final List<RouteStyles> getRoutes() {
        List<RouteStyles> routes = new ArrayList<>();
        // Active trip states show only the tracker's route. The preview route state shows the
        // current value of every preview route kind. All other states get an empty list.
        if (isPickupPointLoading()) {
            routes.add(routePreviewStore.liveDataByKind.get(RouteType.MATCHED_VEHICLE).getValue());
        } else if (state.getValue() == STATE_TRIP_PREVIEW_ROUTE) {
            for (RouteType key : RoutePreviewStore.kindByPreviewId.values()) {
                routes.add(routePreviewStore.liveDataByKind.get(key).getValue());
            }
        }
        return routes;
    }

    @Override
    public final PolygonOptions getPolygonOptions() {
        // The pickup area polygon is shown only during pickup search.
        if (state.getValue() == STATE_WHERE_TO_SEARCH) {
            return pickupPolygonStore.polygonOptions.getValue();
        }
        return null;
    }


    public final void setState(Integer state) {
        Integer oldState = this.state.getValue();
        // Leaving STATE_TRIP_PREVIEW_ROUTE, or setting it again, clears the preview routes first.
        // Afterwards, any active trip state restarts the tracker's marker animation. For example,
        // going from 4 to 6 clears the previews and then animates.
        if (oldState != null && oldState == STATE_TRIP_PREVIEW_ROUTE) {
            routePreviewStore.refreshAll();
        }
        this.state.setValue(state);
        if (isPickupPointLoading()) {
            vehicleDensityController.animateMarker();
        }
    }

    // snaps the location to the nearest suggested pickup point within reach on screen
    @Override
    public final TerminalLocation computeRouteLocation(Projection projection, TerminalLocation route,
                                                       int densityDpi, boolean isDragging) {
        // Without suggested markers, the input is returned unchanged and the highlight is left as
        // it was.
        List<MarkerStyles> suggestedMarkers = markerStore.markerListLiveData.get(MarkerType.SUGGESTED_PICKUP_POINT).getValue();
        if (suggestedMarkers == null || suggestedMarkers.isEmpty()) {
            return route;
        }
        Point point = projection.toScreenLocation(route.getLatLng());
        TerminalLocation bestMatch = null;
        double bestDistance = Double.MAX_VALUE;
        for (MarkerStyles suggestedMarker : suggestedMarkers) {
            TerminalLocation marker = suggestedMarker.getTerminalLocation();
            Point pickupPoint = projection.toScreenLocation(marker.getLatLng());
            // The distance is truncated to whole pixels. At 160 dpi the radius is 15 px, so a
            // marker 15 px away snaps and one 16 px away does not. The strict comparison keeps the
            // first of several equally near markers.
            int distance = (int) Math.hypot(point.x - pickupPoint.x, point.y - pickupPoint.y);
            // The snap radius is 15 dp converted to pixels with the display density: 45 px at
            // 480 dpi and 22 px at 240 dpi.
            if (distance <= densityDpi * 15 / 160 && distance < bestDistance) {
                bestDistance = distance;
                bestMatch = marker;
            }
        }
        // Highlights only while dragging, and only a match that has a terminal point id. In every
        // other case the highlight is cleared.
        TerminalLocation highlighted = isDragging && bestMatch != null && bestMatch.getTerminalPointId() != null ? bestMatch : null;
        markerStore.setMarker(MarkerType.HIGHLIGHTED_PICKUP_POINT, highlighted);
        return bestMatch != null ? bestMatch : route;
    }

    @Override
    public final MarkerStyleOptions getMarkerStyle(MarkerType key) {
        return markerStore.markerStyles.get(key);
    }

    @Override
    public final PolylineStyleOptions getPolylineStyle(RouteType key) {
        return routePreviewStore.styleByKind.get(key);
    }

    @Override
    public final void setMarkerStyle(MarkerType key, MarkerStyleOptions options) {
        // Stores the style, then rebuilds the current marker or markers of that kind with it so
        // observers redraw. Kinds with no current value just keep the stored style for later. Null
        // entries in a vehicle list are dropped from the rebuilt list.
        markerStore.markerStyles.put(key, options);
        if (MarkerStore.pickupPointKinds().contains(key)) {
            MutableLiveData<MarkerStyles> liveData = markerStore.markerLiveData.get(key);
            MarkerStyles marker = liveData.getValue();
            if (marker != null) {
                MarkerStyleBuilder builder = marker.getStrokeStyleBuilder();
                builder.markerStyleOptions = options;
                liveData.setValue(builder.build());
            }
        } else if (MarkerStore.vehicleKinds().contains(key)) {
            MutableLiveData<List<MarkerStyles>> liveData = markerStore.markerListLiveData.get(key);
            List<MarkerStyles> vehicleMarkers = liveData.getValue();
            if (vehicleMarkers != null) {
                List<MarkerStyles> updatedMarkers = new ArrayList<>();
                for (MarkerStyles marker : vehicleMarkers) {
                    if (marker != null) {
                        MarkerStyleBuilder builder = marker.getStrokeStyleBuilder();
                        builder.markerStyleOptions = options;
                        updatedMarkers.add(builder.build());
                    }
                }
                liveData.setValue(updatedMarkers);
            }
        }
    }

    @Override
    public final void setPolylineStyle(RouteType key, PolylineStyleOptions polylineStyleOptions) {
        // Stores the style and, if the kind has a current route, rebuilds that route with it so
        // observers redraw.
        routePreviewStore.styleByKind.put(key, polylineStyleOptions);
        MutableLiveData<RouteStyles> polylineliveData = routePreviewStore.liveDataByKind.get(key);
        if (polylineliveData != null && polylineliveData.getValue() != null) {
            PolylineKindBuilder polylineKindBuilder = polylineliveData.getValue().getPolylineStyleBuilder();
            polylineKindBuilder.polylineStyleOptions = polylineStyleOptions;
            polylineliveData.setValue(polylineKindBuilder.build());
        }
    }

    @Override
    public final LiveData getTripPreviews() {
        return tripPreviewData;
    }

    @Override
    public final LiveData getPickupPointGroupsLiveData() {
        return pickupPointGroup;
    }

    /**
     * These static accessors let code outside the class reach the private stores, callbacks and
     * flags of a given view model.
     */
    public static MarkerStore markerStoreOf(PickupMapViewModel viewModel) {
        return viewModel.markerStore;
    }

    public static Map getStateCodeMap() {
        return stateCodeMap;
    }

    public static void applyState(PickupMapViewModel viewModel, Integer state) {
        // Goes through setState, so the preview route reset and the trip animation rules still
        // apply.
        viewModel.setState(state);
    }

    /**
     * Same guarded removal as stopTripPreview.
     */
    public static void unregisterTripCallback(PickupMapViewModel viewModel) {
        if (viewModel.tripManager != null) {
            viewModel.tripManager.unregisterActiveTripCallback(viewModel.tripCallback);
        }
    }

    public static MarkerPositionTracker markerTrackerOf(PickupMapViewModel viewModel) {
        return viewModel.vehicleDensityController;
    }

    public static MutableLiveData remainingDistanceOf(PickupMapViewModel viewModel) {
        return viewModel.remainingDistance;
    }

    public static MutableLiveData stateOf(PickupMapViewModel viewModel) {
        return viewModel.state;
    }

    public static ResultLiveData pickupPointGroupOf(PickupMapViewModel viewModel) {
        return viewModel.pickupPointGroup;
    }

    public static PolygonOptionsHolder polygonStoreOf(PickupMapViewModel viewModel) {
        return viewModel.pickupPolygonStore;
    }

    public static boolean isTripStartRequested(PickupMapViewModel viewModel) {
        return viewModel.tripStartRequested;
    }

    public static MutableLiveData pickupLocationOf(PickupMapViewModel viewModel) {
        return viewModel.pickupLocation;
    }

    public static boolean clearTripStartRequested(PickupMapViewModel viewModel) {
        // Resets the flag and always returns false.
        viewModel.tripStartRequested = false;
        return false;
    }

    public static ResultLiveData tripPreviewDataOf(PickupMapViewModel viewModel) {
        return viewModel.tripPreviewData;
    }

    public static RoutePreviewStore routePreviewStoreOf(PickupMapViewModel viewModel) {
        return viewModel.routePreviewStore;
    }

    public static PickupSelectionOptions effectivePickupSelectionOptions(PickupMapViewModel viewModel) {
        // Returns the same options refreshPickupMap would use, with the default instance standing
        // in for null.
        return viewModel.pickupSelectionOptions == null ? PickupSelectionOptions.getDefaultInstance() : viewModel.pickupSelectionOptions;
    }
}
