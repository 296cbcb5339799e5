/*
 * Connects a ride-sharing view model to a Google Map. State changes, single markers, marker
 * groups, route polylines, a service-area polygon, a pickup pin overlay and a location button are
 * all mirrored from LiveData onto the map. onCreate registers every observer and then requests the
 * map, and onMapReady builds default styles, wraps the map, binds camera and marker listeners and
 * calls refreshMap to draw whatever arrived earlier. Drawn elements are cached in enum-keyed maps,
 * so each update changes or removes the existing map object instead of adding a duplicate. Camera
 * targets come from the current state through cameraUpdateForState and getVisibleLocations; every
 * one of these helpers returns null until the map wrapper exists, and animateCameraTo ignores
 * null. Public methods mostly forward to the view model and store consumer callbacks, which the
 * observers later invoke.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.MarkerMetadata;
import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;
import com.google.android.libraries.ridesharing.consumer.model.PickupSelectionOptions;
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewData;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewOptions;
import com.google.android.libraries.ridesharing.consumer.model.VehicleSearchOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.ColorResolver;
import com.google.common.collect.ImmutableMap;
import app.core.RouteTaskProvider;
import app.core.RouteViewModelFactory;

import unnamed.MarkerStyles;
import unnamed.RideMapViewModel;
import unnamed.RouteStyles;
import com.google.common.collect.ImmutableMap;

/** Map fragment that displays ridesharing place and route data. */
public class ConsumerMapFragment extends SupportMapFragment
        implements OnMapReadyCallback {

    /**
     * Log tag used when the state observer receives a value outside the known ConsumerMapState
     * constants.
     */
    private static final String TAG = ConsumerMapFragment.class.getSimpleName();

    /** Default map zoom level when the camera centers on the user for a default map. */
    public static final int MAP_INIT_ZOOM = 14;

    /** Map zoom level when the drop-off selection map is initially centered on the user. */
    public static final int MAP_SELECTDROPOFF_ZOOM = 15;

    /** Map zoom level when the pick-up selection map is initially centered on the user. */
    public static final int MAP_SELECTPICKUP_ZOOM = 18;

    // Default animation duration.
    private static final int ANIMATE_MAP_DURATION_MS = 1000;

    // Padding around camera bounds, in dp.
    private static final int CAMERA_BOUNDS_PADDING_DP = 48;

    /**
     * Created in onCreate; most methods dereference it without a null check, so they must not run
     * before onCreate.
     */
    RideMapViewModel viewModel;

    /** Indicates the reason that the camera is moving. */
    private int cameraReason;

    /** Map fragment states */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConsumerMapState {
        /**
         * Reported by getConsumerMapState while the view model holds no state value;
         * cameraUpdateForState returns null for it, so the camera stays put.
         */
        int UNINITIALIZED = 0;
        /**
         * In this state the camera targets the selected user location at zoom MAP_INIT_ZOOM.
         */
        int INITIALIZED = 1;
        /**
         * While in this state, gesture moves pick a pickup at the camera center, the pin overlay
         * is shown and pickup callbacks fire.
         */
        int SELECTING_PICKUP = 2;
        /**
         * Dropoff selections reach the dropoff callback only while this state is current; the
         * camera centers on the dropoff or the user at zoom MAP_SELECTDROPOFF_ZOOM.
         */
        int SELECTING_DROPOFF = 3;
        /**
         * getVisibleLocations frames routes plus pickup and dropoff here; while the pickup marker
         * is pending, the camera targets the pickup alone.
         */
        int PREVIEW = 4;
        /**
         * Framing uses only pickup and dropoff, since the switch in getVisibleLocations sends this
         * state to the branch that drops routes.
         */
        int BOOKING = 5;
        /**
         * Framing covers the first matched vehicle, the routes and the pickup, but only while the
         * view model reports an active trip preview.
         */
        int WAITING_FOR_PICKUP = 6;
        /**
         * Framed the same way as WAITING_FOR_PICKUP: vehicle, routes and pickup.
         */
        int DRIVER_ARRIVED = 7;
        /**
         * Framing covers the matched vehicle, the routes and the dropoff instead of the pickup.
         */
        int EN_ROUTE = 8;
        /**
         * Framed the same way as EN_ROUTE: vehicle, routes and dropoff.
         */
        int END_OF_TRIP = 9;
    }

    /**
     * Wrapper around the GoogleMap, assigned in onMapReady; isMapReady tests it for null, and it
     * is exposed to the package through getConsumerGoogleMapInternal.
     */
    ConsumerGoogleMapListeners consumerGoogleMap;
    /**
     * Default marker style per marker type, built in onMapReady only when a Context exists; used
     * whenever a MarkerStyles carries no options of its own.
     */
    private ImmutableMap<MarkerStyles.MarkerType, MarkerStyleOptions> markerStyles;
    /**
     * Default polyline style per route type, used as the fallback when a route supplies no
     * PolylineStyleOptions.
     */
    private ImmutableMap<RouteStyles.RouteType, PolylineStyleOptions> polylineStyles;

    /**
     * Holds at most one map polyline per route type; refreshMap removes entries whose type no
     * longer appears among the view model's routes.
     */
    private final Map<RouteStyles.RouteType, Polyline> polylines =
            new EnumMap<RouteStyles.RouteType, Polyline>(RouteStyles.RouteType.class);
    /**
     * Holds at most one marker per single-marker type; refreshMap clears and rebuilds it from the
     * view model's vehicle markers.
     */
    private final Map<MarkerStyles.MarkerType, Marker> markers =
            new EnumMap<MarkerStyles.MarkerType, Marker>(MarkerStyles.MarkerType.class);
    /**
     * Marker lists per group type; updateMarkerGroup removes a type's old markers from the map
     * before filling its list again.
     */
    private final Map<MarkerStyles.MarkerType, List<Marker>> markerGroups =
            new EnumMap<MarkerStyles.MarkerType, List<Marker>>(MarkerStyles.MarkerType.class);
    /**
     * Completed in onMapReady once styles are built; until then the task returned by
     * getConsumerMapStyle stays pending.
     */
    private final TaskCompletionSource<ConsumerMapStyle> styleTaskSource =
            new TaskCompletionSource<ConsumerMapStyle>();
    /**
     * Location button created in onViewCreated; it stays null when the view was created without an
     * attached activity, hence the null checks before use.
     */
    private ImageView myLocationFab;

    /**
     * The single service-area polygon on the map, or null when the view model supplies no polygon
     * options.
     */
    private Polygon servicePolygon;
    /**
     * Receives the map wrapper either from onMapReady or immediately from getConsumerMapAsync,
     * whichever happens once both are available.
     */
    private OnConsumerMapReadyCallback consumerMapReadyCallback;
    /**
     * Optional; each state dispatch checks it for null, and with it unset unknown states are not
     * logged either.
     */
    private StateChangeCallback stateChangeCallback;
    /**
     * Set by startPickupSelection; invoked only while the state is SELECTING_PICKUP and the pickup
     * value is non-null.
     */
    PickupSelectionCallback pickupSelectionCallback;
    /**
     * Set by startDropoffSelection; invoked only while the state is SELECTING_DROPOFF and the
     * dropoff value is non-null.
     */
    private DropoffSelectionCallback dropoffSelectionCallback;
    /**
     * Set by startTripPreview(TripPreviewCallback) before the preview starts.
     */
    TripPreviewCallback tripPreviewCallback;
    /**
     * Told about every click on a marker tagged with MarkerStyles, after the fragment has reacted
     * to it.
     */
    private OnConsumerMarkerClickCallback consumerMarkerClickCallback;

    // True while the trip preview still waits for its pickup point marker.
    boolean tripPreviewPending;
    /**
     * Read only by the camera-idle listener: after a programmatic animation during pickup
     * selection, a true value sets the pin overlay to loading.
     */
    boolean dropoffSelectionActive;
    /**
     * Pin view drawn over the map center, created in onViewCreated; onMapReady and refreshMap call
     * it without a null check.
     */
    PickupPin pinOverlay;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view model from this fragment's lifecycle, undoing the
        // observeLifecycle(this) call made in onCreate.
        viewModel.observeLifecycle(null);
    }

    /**
     * Every observer below uses this fragment as its lifecycle owner, so LiveData delivers values
     * only while the fragment is at least started and drops the observers when it is destroyed.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle bundle) {
        // Allow vector drawables to be loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Create view model
        final Task routeTask = RouteTaskProvider.provideRouteTask();
        // The factory hands the route task to the view model; ViewModelProviders returns the same
        // instance for this owner across configuration changes.
        viewModel = ViewModelProviders.of(this, new RouteViewModelFactory(routeTask)).get(RideMapViewModel.class);
        // Paired with observeLifecycle(null) in onDestroy.
        viewModel.observeLifecycle(this);

        // Observe the selected location.
        viewModel
                .getSelectedLocation()
                .observe(
                        this,
                        new FirstLocationObserver(this));

        // Connect listeners for state change callbacks to receive ridesharing state updates.
        viewModel
                .getSelectedPickupCount()
                .observe(
                        this,
                        pickupCount -> {
                            // The map is redrawn before the consumer callback runs, so the
                            // callback sees map elements that already match the new state.
                            refreshMap();
                            // The observed integer is treated as a ConsumerMapState value; each
                            // known value maps to exactly one StateChangeCallback method.
                            switch (pickupCount) {
                                case (ConsumerMapState.INITIALIZED): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStateInitialized();
                                    }
                                    break;
                                }
                                case (ConsumerMapState.SELECTING_PICKUP): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStatePickupSelection();
                                    }
                                    break;
                                }
                                case (ConsumerMapState.SELECTING_DROPOFF): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStateDropoffSelection();
                                    }
                                    break;
                                }
                                case (ConsumerMapState.PREVIEW): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStateTripPreview();
                                    }
                                    break;
                                }
                                case (ConsumerMapState.BOOKING): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStateBooking();
                                    }
                                    break;
                                }
                                case (ConsumerMapState.WAITING_FOR_PICKUP): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStateWaitingForPickup();
                                    }
                                    break;
                                }
                                case (ConsumerMapState.DRIVER_ARRIVED): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStateDriverArrived();
                                    }
                                    break;
                                }
                                case (ConsumerMapState.EN_ROUTE): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStateEnroute();
                                    }
                                    break;
                                }
                                case (ConsumerMapState.END_OF_TRIP): {
                                    if (stateChangeCallback != null) {
                                        stateChangeCallback.onStateEndOfTrip();
                                    }
                                    break;
                                }
                                default:
                                    // Unknown states are only reported while a callback is set.
                                    if (stateChangeCallback != null) {
                                        Log.e(TAG, "Unknown ridesharing state: " + pickupCount);
                                    }
                            }
                        });

        // Re-center the camera when the pickup point count changes.
        viewModel
                .getPickupPointCount()
                .observe(this, pickupPointCount -> animateCameraTo(cameraUpdateForState(true)));

        // Listen for marker updates and update the corresponding map element.
        viewModel
                .getMarkerStyleLiveData()
                .observe(
                        this,
                        markerStyle -> {
                            // The marker is applied whatever its type; the checks below only add
                            // camera and pin side effects.
                            updateMarker(markerStyle);
                            MarkerStyles.MarkerType type = markerStyle.getPointType();

                            // Animate the camera if the selected marker has changed.
                            if (type == MarkerStyles.MarkerType.SELECTED_PICKUP_POINT
                                    || type == MarkerStyles.MarkerType.SELECTED_DROPOFF_POINT) {
                                // Passing false keeps the current zoom: in the selection states
                                // cameraUpdateForState then builds a plain recenter with no zoom
                                // change.
                                animateCameraTo(cameraUpdateForState(false));
                            }

                            // The pending preview ends once the trip-preview pickup marker arrives
                            // with style options; after that cameraUpdateForState frames the whole
                            // trip instead of the pickup alone.
                            if (tripPreviewPending
                                    && markerStyle.getMarkerStyleOptions() != null
                                    && type == MarkerStyles.MarkerType.TRIP_PREVIEW_PICKUP_POINT) {
                                tripPreviewPending = false;
                                pinOverlay.resetPin();
                            }
                            // A matched-vehicle update reframes the camera only while its route
                            // polyline is missing or empty; once a route is drawn, vehicle
                            // movement alone no longer moves the camera.
                            if (type == MarkerStyles.MarkerType.MATCHED_VEHICLE) {
                                Polyline polyline = polylines.get(RouteStyles.RouteType.MATCHED_VEHICLE);
                                if (polyline == null || polyline.getPoints().isEmpty()) {
                                    animateCameraTo(cameraUpdateForLocations(getVisibleLocations()));
                                }
                            }
                        });

        // Listen for marker group updates and update the corresponding map elements.
        viewModel.getPickupGroupsLiveData().observe(this, pair -> updateMarkerGroup(pair));

        // Listen for route updates and update the corresponding polyline.
        viewModel.getRouteLiveData().observe(this, route -> updatePolyline(route));

        // Listen for "polygon options" updates and update the polygon on the map.
        viewModel.getPolygonOptionsLiveData().observe(this, polygonOptions -> updatePolygon());

        // Listen for visibility updates of the "my location" button.
        viewModel
                .getLoadingLiveData()
                .observe(
                        this, loading -> {
                            // The button is absent when the view was created without an activity.
                            if (myLocationFab != null) {
                                // The button's visibility follows the loading value directly: true
                                // shows it, false hides it.
                                boolean show = loading;
                                myLocationFab.setVisibility(
                                        show ? View.VISIBLE : View.GONE);
                            }
                        });

        // Forward pickup point group updates.
        viewModel
                .getPickupPointGroupsLiveData()
                .observe(
                        this,
                        new PickupPointGroupCallback(this));

        // Listen for received pickup candidate locations and update consumer callbacks.
        viewModel
                .getPickupLocation()
                .observe(
                        this,
                        selectedLocation -> {
                            // Pickup values arriving in any other state, or while no callback is
                            // set, are not forwarded.
                            if (isInState(ConsumerMapState.SELECTING_PICKUP)
                                    && pickupSelectionCallback != null
                                    && selectedLocation != null) {
                                pickupSelectionCallback.onPickupSelected(selectedLocation);
                            }
                        });

        // Listen for received dropoff candidate locations and update consumer callbacks.
        viewModel
                .getDropoffLocation()
                .observe(
                        this,
                        selectedLocation -> {
                            // Same gating as the pickup observer, using SELECTING_DROPOFF and the
                            // dropoff callback.
                            if (isInState(ConsumerMapState.SELECTING_DROPOFF)
                                    && dropoffSelectionCallback != null
                                    && selectedLocation != null) {
                                dropoffSelectionCallback.onDropoffSelected(selectedLocation);
                            }
                        });

        // Listen for trip preview updates and update the associated callback.
        viewModel
                .getTripPreviews()
                .observe(
                        this,
                        new PreviewCallback(this));

        // super.onCreate runs only after every observer has been registered.
        super.onCreate(bundle);
        // Calls the superclass method directly because this class's own getMapAsync override
        // always throws; the map then arrives in onMapReady.
        super.getMapAsync(this);
    }

    /**
     * Adds the pin overlay and the location button on top of the map view, which is cast to
     * ViewGroup for this purpose.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If the fragment is not attached to an activity, don't add the views.
        FragmentActivity activity = getActivity();
        // Without an activity both pinOverlay and myLocationFab stay null.
        if (activity != null) {
            // Added before the button, so the button is drawn above the pin.
            pinOverlay = new PickupPin(activity);
            ((ViewGroup) view).addView(pinOverlay);
            myLocationFab = new ImageView(activity);
            myLocationFab.setId(PinIds.FAB);
            myLocationFab.setBackground(ColorResolver.getDrawable(activity,
                    MapDrawables.RIPPLE));
            // Anchors the button to the bottom end corner; the margin set below applies only to
            // the end and bottom edges.
            ViewGroup.MarginLayoutParams params =
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM | Gravity.END);
            // Margin size in pixels from the FAB_MARGIN dimension resource.
            int margin =
                    getResources().getDimensionPixelSize(MapDimens.FAB_MARGIN);
            params.setMargins(0, 0, margin, margin);
            myLocationFab.setLayoutParams(params);
            myLocationFab.setScaleType(android.widget.ImageView.ScaleType.CENTER);
            // Tapping the button runs centerMapForState.
            myLocationFab.setOnClickListener(v -> centerMapForState());
            ((ViewGroup) view).addView(myLocationFab);
        }
        // The superclass is called only after both overlays have been attached.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Snaps viewport back to the default position given the current state of the map.
     */
    public void centerMapForState() {
        // Each state picks its own way to recenter; every branch tolerates a missing location
        // because the camera helpers return null and animateCameraTo ignores null.
        switch (getConsumerMapState()) {
            // Initialization and dropoff selection both zoom to MAP_INIT_ZOOM, 14, at the selected
            // user location.
            case ConsumerMapState.INITIALIZED:
            case ConsumerMapState.SELECTING_DROPOFF: {
                // Move to user's last known location.
                Location selectedLocation = viewModel.getSelectedLocation().getValue();
                animateCameraTo(cameraUpdateForLocationZoom(selectedLocation, MAP_INIT_ZOOM));
                break;
            }
            // Rather than moving the camera itself, pickup selection submits the user's current
            // position to the view model as the new pickup.
            case ConsumerMapState.SELECTING_PICKUP: {
                // Select pick-up candidate at user's current location, if applicable.
                Location selectedLocation = viewModel.getSelectedLocation().getValue();
                if (selectedLocation != null) {
                    viewModel.selectPickupLocation(TerminalLocation.builder(selectedLocation.getLatLng()).build());
                }
                break;
            }
            // In all other states, my-location is re-enabled while a pickup point is loading, then
            // the camera animates to the state's default view with zoom.
            default: {
                if (viewModel.isPickupPointLoading()) {
                    viewModel.setMyLocationEnabled(true);
                }
                animateCameraTo(cameraUpdateForState(true));
                break;
            }
        }
    }

    /**
     * Callback for when the map is ready to be interacted with.
     */
    @Override
    @SuppressLint({"MissingPermission", "VisibleForTests"})
    public void onMapReady(GoogleMap googleMap) {
        // With no Context, neither style map is built and the style task stays pending, but the
        // map wrapper and listeners are still set up.
        final Context context = getContext();
        if (context != null) {
            // Default marker styles come from MarkerStyleFactory for this context.
            markerStyles = MarkerStyleFactory.createStyles(context);
            Resources resource = context.getResources();
            // All five route types share one pixel width from the POLYLINE_WIDTH dimension; each
            // type takes its color from its own color resource.
            polylineStyles =
                    new ImmutableMap.Builder<RouteStyles.RouteType, PolylineStyleOptions>()
                            // Route style for "Vehicle matched" state
                            .put(
                                    RouteStyles.RouteType.MATCHED_VEHICLE,
                                    PolylineStyleOptions.builder()
                                            .setWidth(
                                                    resource.getDimensionPixelSize(MapDimens.POLYLINE_WIDTH))
                                            .setColor(
                                                    ColorResolver
                                                            .getColor(
                                                                    context, MapColors.POLYLINE_MATCHED_VEHICLE))
                                            .build())
                            // Route preview style for Auto trips.
                            .put(
                                    RouteStyles.RouteType.ROUTE_PREVIEW_AUTO,
                                    PolylineStyleOptions.builder()
                                            .setWidth(
                                                    resource.getDimensionPixelSize(MapDimens.POLYLINE_WIDTH))
                                            .setColor(ColorResolver.getColor(context, MapColors
                                                    .POLYLINE_AUTO))
                                            .build())
                            // Route preview style for Taxi trips.
                            .put(
                                    RouteStyles.RouteType.ROUTE_PREVIEW_TAXI,
                                    PolylineStyleOptions.builder()
                                            .setWidth(
                                                    resource.getDimensionPixelSize(MapDimens.POLYLINE_WIDTH))
                                            .setColor(ColorResolver.getColor(context, MapColors
                                                    .POLYLINE_TAXI))
                                            .build())
                            // Route preview style for Truck trips.
                            .put(
                                    RouteStyles.RouteType.ROUTE_PREVIEW_TRUCK,
                                    PolylineStyleOptions.builder()
                                            .setWidth(
                                                    resource
                                                            .getDimensionPixelSize(
                                                                    MapDimens.POLYLINE_WIDTH))
                                            .setColor(
                                                    ColorResolver
                                                            .getColor(
                                                                    context, MapColors.POLYLINE_TRUCK))
                                            .build())
                            // Route preview style for Two-Wheeler trips.
                            .put(
                                    RouteStyles.RouteType.ROUTE_PREVIEW_TWO_WHEELER,
                                    PolylineStyleOptions.builder()
                                            .setWidth(
                                                    resource
                                                            .getDimensionPixelSize(
                                                                    MapDimens.POLYLINE_WIDTH))
                                            .setColor(
                                                    ColorResolver
                                                            .getColor(
                                                                    context, MapColors.POLYLINE_TWO_WHEELER))
                                            .build())
                            .build();

            // The style object gets the view model and both default maps; tasks returned by
            // getConsumerMapStyle complete here.
            styleTaskSource.setResult(
                    new ConsumerMapStyleImpl(viewModel, markerStyles, polylineStyles));
        }

        // The wrapper receives a PaddingListener bound to this fragment alongside the raw map.
        consumerGoogleMap = new GoogleMapWrapper(googleMap, new PaddingListener(this));
        // The consumer gets the wrapper before indoor mode, my-location and UI settings below are
        // applied.
        if (consumerMapReadyCallback != null) {
            consumerMapReadyCallback.onMapReady(consumerGoogleMap);
        }
        consumerGoogleMap.setIndoorEnabled(false);

        // Enable the my-location layer only when a location is known.
        Location locationPrecondition = viewModel.getSelectedLocation().getValue();
        // The my-location layer is switched on only when a selected location is already known.
        if (locationPrecondition != null) {
            consumerGoogleMap.setMyLocationEnabled(true);
        }

        // The map's own toolbar and my-location button are disabled; the fragment supplies its own
        // location button instead.
        UiSettings uiSettings = consumerGoogleMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        consumerGoogleMap.bindCameraMoveStartedListener(
                cameraReason -> {
                    // The reason is stored because the move and idle listeners receive no reason
                    // of their own and read this field instead.
                    this.cameraReason = cameraReason;
                    // A user drag while a pickup point is loading turns my-location off in the
                    // view model.
                    if (cameraReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                            && viewModel.isPickupPointLoading()) {
                        viewModel.setMyLocationEnabled(false);
                    }
                });
        consumerGoogleMap.bindCameraMoveListener(
                () -> {
                    // During a user drag in pickup selection, the center location is recomputed
                    // with hideEta true on each move frame; the actual selection waits for the
                    // idle event.
                    if (cameraReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                            && isInState(ConsumerMapState.SELECTING_PICKUP)) {
                        createCameraCenterLocation(true);
                    }
                });
        consumerGoogleMap.bindCameraIdleListener(
                () -> {
                    // Idle handling for pickup selection: a drag selects the camera center with
                    // hideEta false, while a programmatic animation only updates the pin's loading
                    // state.
                    if (isInState(ConsumerMapState.SELECTING_PICKUP)) {
                        if (cameraReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                            viewModel.selectPickupLocation(createCameraCenterLocation(false));
                        } else if (cameraReason
                                == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
                                && dropoffSelectionActive) {
                            pinOverlay.setLoading(dropoffSelectionActive);
                        }
                    }
                    // Animate the trip preview pin once a programmatic camera move has finished.
                    if (cameraReason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
                            && isInState(ConsumerMapState.PREVIEW)
                            && tripPreviewPending) {
                        // The trip preview pin animates only after a programmatic animation has
                        // settled in PREVIEW while the pickup marker is still pending.
                        pinOverlay.animatePin();
                    }
                });
        consumerGoogleMap.bindMarkerClickListener(
                marker -> {
                    Object tag = marker.getTag();
                    // Returning false lets the map apply its default marker click handling for
                    // markers not tagged with MarkerStyles.
                    if (!(tag instanceof MarkerStyles)) {
                        return false;
                    }

                    MarkerStyles markerStyle = (MarkerStyles) tag;
                    // A suggested pickup clicked during pickup selection becomes the selected
                    // pickup; any other marker only recenters the camera on its location, with
                    // zoom unchanged.
                    if (markerStyle.getPointType() == MarkerStyles.MarkerType.SUGGESTED_PICKUP_POINT
                            && isInState(ConsumerMapState.SELECTING_PICKUP)) {
                        viewModel.selectPickupLocation(markerStyle.getTerminalLocation());
                    } else {
                        animateCameraTo(cameraUpdateForLocations(markerStyle.getTerminalLocation()));
                    }

                    if (consumerMarkerClickCallback != null) {
                        consumerMarkerClickCallback.onConsumerMarkerClick(new MarkerInfo(markerStyle));
                    }
                    // Returning true consumes the click, so the map's default behavior does not
                    // run for tagged markers.
                    return true;
                });
        // The pin's animator listener gets a ScrollLockAnimatorListener bound to this fragment.
        pinOverlay.setAnimatorListener(new ScrollLockAnimatorListener(this));
        // Updates received before the map existed were skipped by the update methods, so this
        // redraws everything from the view model's current data.
        refreshMap();
    }

    /**
     * Not supported; use {@link #getConsumerMapAsync(OnConsumerMapReadyCallback)} instead.
     */
    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        // onCreate bypasses this override by calling super.getMapAsync, so only outside callers
        // hit this exception.
        throw new UnsupportedGetMapAsyncException();
    }

    /**
     * Exception thrown by getMapAsync; its message always points callers to getConsumerMapAsync.
     */
    public static final class UnsupportedGetMapAsyncException extends UnsupportedOperationException {

        @Override
        public final String getMessage() {
            return "getMapAsync is not supported, use getConsumerMapAsync";
        }
    }

    ConsumerGoogleMapListeners getConsumerGoogleMapInternal() {
        // Null until onMapReady has run.
        return consumerGoogleMap;
    }

    /**
     * Registers a callback that receives the map once it is ready, or immediately if it already is.
     */
    public void getConsumerMapAsync(OnConsumerMapReadyCallback callback) {
        // A new call replaces any earlier callback, and passing null clears it.
        consumerMapReadyCallback = callback;
        // If the map is already ready the callback runs at once; otherwise onMapReady calls it
        // later.
        if (consumerGoogleMap != null && consumerMapReadyCallback != null) {
            consumerMapReadyCallback.onMapReady(consumerGoogleMap);
        }
    }

    /**
     * Interface for consumers to receive a callback when the map is ready for use.
     */
    public interface OnConsumerMapReadyCallback {

        /**
         * Called when the map is loaded and ready to be interacted with.
         */
        public void onMapReady(ConsumerGoogleMap consumerGoogleMap);
    }

    /**
     * Interface for consumers to receive a callback when a marker is clicked.
     */
    public interface OnConsumerMarkerClickCallback {

        /**
         * Receives a MarkerInfo built from the clicked marker's MarkerStyles tag.
         */
        public void onConsumerMarkerClick(MarkerMetadata markerMetadata);
    }

    /**
     * Interface for consumers to receive a callback when ridesharing states change.
     */
    public interface StateChangeCallback {

        /**
         * Each method of this interface is called for a state value the observer receives, after
         * refreshMap has redrawn the map.
         */
        public void onStateInitialized();

        public void onStatePickupSelection();

        public void onStateDropoffSelection();

        public void onStateTripPreview();

        public void onStateBooking();

        public void onStateWaitingForPickup();

        public void onStateDriverArrived();

        public void onStateEnroute();

        public void onStateEndOfTrip();
    }

    /**
     * Returns a task that completes with the {@link ConsumerMapStyle} once the map is ready.
     */
    public Task<ConsumerMapStyle> getConsumerMapStyle() {
        // May be called at any time; the returned task completes only after onMapReady ran with a
        // Context.
        return styleTaskSource.getTask();
    }

    /**
     * Sets the callback which is notified about ridesharing state changes.
     */
    public void setStateChangeCallback(StateChangeCallback callback) {
        // Passing null stops both state notifications and the logging of unknown states.
        this.stateChangeCallback = callback;
    }

    /**
     * Returns the current {@link ConsumerMapState}, or {@code ConsumerMapState.UNINITIALIZED}
     * when no state data is available.
     */
    public int getConsumerMapState() {
        // Both a missing LiveData and a missing value map to UNINITIALIZED, so a fresh view model
        // reports 0 rather than null.
        LiveData<Integer> pickupCount = viewModel.getSelectedPickupCount();
        Integer state = pickupCount != null ? pickupCount.getValue() : null;
        return state != null
                ? state
                : ConsumerMapState.UNINITIALIZED;
    }

    /**
     * Returns whether or not it is currently in the given state.
     */
    boolean isInState(int state) {
        // Compares the value from getConsumerMapState, so before any state arrives only
        // UNINITIALIZED matches.
        return getConsumerMapState() == state;
    }

    /**
     * Restores the map to the default state.
     */
    public void resetConsumerMapState() {
        // Forwards to the view model; the fragment redraws through its own refreshMap only when
        // the state observer fires.
        viewModel.refreshMap();
    }

    /**
     * Enables or disables the vehicle density map.
     */
    public void setVehicleDensityMapEnabled(boolean enabled) {
        viewModel.setCameraFollowing(enabled);
    }

    /**
     * Returns true if the vehicle density map is enabled.
     */
    public boolean isVehicleDensityMapEnabled() {
        return viewModel.isMapReady();
    }

    /**
     * Shows or hides "my location" FAB.
     */
    public void setMyLocationFabVisible(boolean visible) {
        viewModel.setRouteVisible(visible);
    }

    /**
     * Returns true if the "current location" FAB is visible.
     */
    public boolean isMyLocationFabVisible() {
        // Reads the button's current visibility, which the loading observer sets.
        return myLocationFab.getVisibility() == View.VISIBLE;
    }

    /**
     * Starts pick-up selection without a callback for location updates.
     */
    public void startPickupSelection() {
        // A null callback also clears any callback stored by an earlier call.
        startPickupSelection(null);
    }

    /**
     * Starts pick-up selection and reports selected locations to the given callback.
     */
    public void startPickupSelection(PickupSelectionCallback callback) {
        // The callback is stored before the view model call, so pickup values produced during that
        // call can already be forwarded.
        pickupSelectionCallback = callback;
        viewModel.startTripPreview();
    }

    /**
     * Starts drop-off selection without a callback for location updates.
     */
    public void startDropoffSelection() {
        startDropoffSelection(null);
    }


    /**
     * Starts drop-off selection and reports selected locations to the given callback.
     */
    public void startDropoffSelection(DropoffSelectionCallback callback) {
        // The callback is stored before the view model call, matching startPickupSelection.
        dropoffSelectionCallback = callback;

        viewModel.showVehicleMarkers();
    }

    /**
     * Sets the trip preview options.
     */
    public void setTripPreviewOptions(final TripPreviewOptions options) {
        viewModel.setTripPreviewOptions(options);
    }

    /**
     * Sets the vehicle search options.
     */
    public void setVehicleSearchOptions(final VehicleSearchOptions options) {
        viewModel.searchVehicles(options);
    }

    /**
     * Sets the pickup selection options.
     */
    public void setPickupSelectionOptions(final PickupSelectionOptions options) {
        viewModel.setPickupSelectionOptions(options);
    }

    /**
     * Starts the trip preview. Throws a {@link NullPointerException} if the pickup or dropoff
     * location is not set.
     */
    public void startTripPreview() {
        // Both locations are checked before any state change, so a failure leaves the view model
        // untouched; both cases throw the same message.
        TerminalLocation dropoffLocation = getDropoffLocation();
        if (dropoffLocation == null) {
            throw new NullPointerException("location cannot be null");
        }
        TerminalLocation pickupLocation = getPickupLocation();
        if (pickupLocation == null) {
            throw new NullPointerException("location cannot be null");
        }
        // Pending is true when the view model has no trip-preview pickup marker style yet; the
        // marker observer clears it once that marker arrives with options.
        this.tripPreviewPending =
                viewModel.getMarkerStyle(MarkerStyles.MarkerType.TRIP_PREVIEW_PICKUP_POINT) == null;
        viewModel.resetRouteState();
    }

    /**
     * Enables map trip preview.
     */
    public void startTripPreview(TripPreviewCallback callback) {
        // The callback is replaced even if startTripPreview then throws because a location is
        // missing.
        tripPreviewCallback = callback;
        startTripPreview();
    }

    /**
     * Sets the callback which is triggered when a marker is clicked.
     */
    public void setOnConsumerMarkerClickCallback(OnConsumerMarkerClickCallback callback) {
        this.consumerMarkerClickCallback = callback;
    }

    /**
     * Starts booking the previewed trip.
     */
    public void startTripBooking() {
        viewModel.hideVehicleMarkers();
    }

    /**
     * Starts monitoring the booked trip.
     */
    public void startTripMonitoring() {
        viewModel.clearSelectedPickup();
    }

    /**
     * Stops monitoring the trip.
     */
    public void stopTripMonitoring() {
        viewModel.stopTripPreview();
    }

    /**
     * Returns the currently active pickup location.
     */
    public TerminalLocation getPickupLocation() {
        // Current LiveData value, null until a pickup has been set.
        return viewModel.getPickupLocation().getValue();
    }

    /**
     * Returns the currently active dropoff location.
     */
    public TerminalLocation getDropoffLocation() {
        // Current LiveData value, null until a dropoff has been set.
        return viewModel.getDropoffLocation().getValue();
    }

    /**
     * Sets the dropoff location; null is ignored.
     */
    public void setDropoffLocation(TerminalLocation location) {
        // Non-null locations go to the view model's moveTo.
        if (location != null) {
            viewModel.moveTo(location);
        }
    }

    /**
     * Sets the pickup location; null is ignored.
     */
    public void setPickupLocation(TerminalLocation location) {
        // Non-null locations go through the same view model path as a gesture or marker-click
        // pickup.
        if (location != null) {
            viewModel.selectPickupLocation(location);
        }
    }

    /**
     * Returns the locations the camera should show for the current state.
     */
    Location[] getVisibleLocations() {
        // Collects vehicle, route, pickup and dropoff points by state; for example, EN_ROUTE with
        // a matched vehicle, one three-point route and a dropoff yields 1 + 3 + 1 = 5 locations.
        List<Location> locations = new ArrayList<>();
        int consumerMapState = getConsumerMapState();
        boolean includeRoutes = true;
        // PREVIEW keeps routes without a vehicle, the trip states add the vehicle, and every other
        // state, BOOKING included, drops routes.
        switch (consumerMapState) {
            case ConsumerMapState.PREVIEW:
                break;
            case ConsumerMapState.WAITING_FOR_PICKUP:
            case ConsumerMapState.DRIVER_ARRIVED:
            case ConsumerMapState.EN_ROUTE:
            case ConsumerMapState.END_OF_TRIP: {
                // Only the first matched vehicle with a location is included.
                for (MarkerStyles marker : viewModel.getVehicleMarkers()) {
                    // Only the first matched vehicle with a location is added, even if several are
                    // present.
                    if (marker.getPointType().equals(MarkerStyles.MarkerType.MATCHED_VEHICLE)
                            && marker.getTerminalLocation() != null) {
                        locations.add(marker.getTerminalLocation());
                        break;
                    }
                }
                break;
            }
            default:
                {
                    includeRoutes = false;
                    break;
                }
        }
        // Null routes are skipped; each remaining route adds every point of its path.
        if (includeRoutes && !viewModel.getRoutes().isEmpty()) {
            for (RouteStyles route : viewModel.getRoutes()) {
                if (route == null) {
                    continue;
                }
                for (LatLng point : route.getPath()) {
                    locations.add(Location.create(point));
                }
            }
        }
        TerminalLocation pickupPointLocation = getPickupLocation();
        TerminalLocation dropoffPointLocation = getDropoffLocation();
        // Pickup is framed before the rider is picked up, and dropoff from preview onward except
        // during pickup waiting; BOOKING with both set adds exactly 2 locations.
        boolean includePickup =
                Arrays.asList(
                                ConsumerMapState.PREVIEW,
                                ConsumerMapState.BOOKING,
                                ConsumerMapState.WAITING_FOR_PICKUP,
                                ConsumerMapState.DRIVER_ARRIVED)
                        .contains(consumerMapState);
        boolean includeDropoff =
                Arrays.asList(
                                ConsumerMapState.PREVIEW,
                                ConsumerMapState.BOOKING,
                                ConsumerMapState.EN_ROUTE,
                                ConsumerMapState.END_OF_TRIP)
                        .contains(consumerMapState);
        if (includePickup && pickupPointLocation != null) {
            locations.add(pickupPointLocation);
        }
        if (includeDropoff && dropoffPointLocation != null) {
            locations.add(dropoffPointLocation);
        }
        // The array may be empty, in which case cameraUpdateForLocations returns null and the
        // camera stays put.
        return locations.toArray(new Location[0]);
    }

    /** Moves the camera to the given location. */
    void moveCameraTo(CameraUpdate update) {
        // Null updates are ignored, so callers can pass helper results, which are null before the
        // map is ready, straight in.
        if (update != null) {
            consumerGoogleMap.moveCamera(update);
        }
    }

    /** Animates the camera to a CameraUpdate from the default provided animation duration. */
    void animateCameraTo(CameraUpdate update) {
        if (update != null) {
            // Uses the fixed 1000 ms duration with no completion callback.
            consumerGoogleMap.animateCamera(update, ANIMATE_MAP_DURATION_MS, null);
        }
    }

    private CameraUpdate cameraUpdateForLocation(Location location) {
        // Recenters without changing zoom; returns null if the map is not ready or the location or
        // its LatLng is missing.
        return isMapReady() && location != null && location.getLatLng() != null
                ? CameraUpdateFactory.newLatLng(location.getLatLng())
                : null;
    }

    private CameraUpdate cameraUpdateForLocationZoom(Location location, int zoom) {
        // Same checks as cameraUpdateForLocation, but also sets the given zoom.
        return isMapReady() && location != null && location.getLatLng() != null
                ? CameraUpdateFactory.newLatLngZoom(location.getLatLng(), zoom)
                : null;
    }

    CameraUpdate cameraUpdateForLocations(Location... locations) {
        if (isMapReady() && locations != null && locations.length != 0) {
            // A single location is a plain recenter with zoom unchanged, not a bounds fit.
            if (locations.length == 1) {
                return cameraUpdateForLocation(locations[0]);
            }
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (Location location : locations) {
                // Null entries are skipped; if every entry is null, LatLngBounds.Builder.build
                // throws IllegalStateException because no point was included.
                if (location != null) {
                    bounds.include(location.getLatLng());
                }
            }
            // Padding is 48 dp converted to pixels with the display density: 480 dpi gives
            // 144 px and 240 dpi gives 72 px. With no attached activity the bounds get no padding.
            return CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    (getActivity() == null)
                            ? 0
                            : (getResources().getDisplayMetrics().densityDpi * CAMERA_BOUNDS_PADDING_DP
                                    / DisplayMetrics.DENSITY_DEFAULT));
        } else {
            return null;
        }
    }

    /**
     * Returns the default camera update for the current state, or null if the camera should not
     * move.
     */
    CameraUpdate cameraUpdateForState(boolean zoom) {
        // The zoom flag matters only in the selection and pending-preview states, where it decides
        // between a fixed zoom level and a plain recenter.
        if (!isMapReady()) {
            return null;
        }
        Location currentLocation = viewModel.getSelectedLocation().getValue();
        switch (getConsumerMapState()) {
            case ConsumerMapState.SELECTING_PICKUP: {
                // Pickup selection targets the chosen pickup, falling back to the user location,
                // at zoom 18 when zoom is requested.
                Location target =
                        getPickupLocation() != null ? getPickupLocation() : currentLocation;
                return zoom
                        ? cameraUpdateForLocationZoom(target, MAP_SELECTPICKUP_ZOOM)
                        : cameraUpdateForLocation(target);
            }
            // Dropoff selection targets the chosen dropoff, falling back to the user location, at
            // zoom 15 when zoom is requested.
            case ConsumerMapState.SELECTING_DROPOFF: {
                Location target =
                        getDropoffLocation() != null ? getDropoffLocation() : currentLocation;
                return zoom
                        ? cameraUpdateForLocationZoom(target, MAP_SELECTDROPOFF_ZOOM)
                        : cameraUpdateForLocation(target);
            }
            // Preview frames all visible locations once the pickup marker has arrived; while it is
            // pending, it targets only the pickup, at zoom 18 when zoom is requested.
            case ConsumerMapState.PREVIEW: {
                TerminalLocation pickupPointLocation = getPickupLocation();
                // Show the whole trip unless the pickup point is still pending.
                if (!tripPreviewPending) {
                    return cameraUpdateForLocations(getVisibleLocations());
                }

                CameraUpdate cameraMoveUpdate =
                        zoom
                                ? cameraUpdateForLocationZoom(pickupPointLocation, MAP_SELECTPICKUP_ZOOM)
                                : cameraUpdateForLocation(pickupPointLocation);
                return cameraMoveUpdate;
            }
            case ConsumerMapState.UNINITIALIZED: {
                return null;
            }
            // Centers on the user at zoom 14, or does nothing when no location is known.
            case ConsumerMapState.INITIALIZED: {
                CameraUpdate cameraMoveUpdate =
                        currentLocation != null
                                ? cameraUpdateForLocationZoom(currentLocation, MAP_INIT_ZOOM)
                                : null;

                return cameraMoveUpdate;
            }
            // Booking frames pickup and dropoff only, because getVisibleLocations drops routes in
            // this state.
            case ConsumerMapState.BOOKING: {
                return cameraUpdateForLocations(getVisibleLocations());
            }
            case ConsumerMapState.WAITING_FOR_PICKUP:
            case ConsumerMapState.DRIVER_ARRIVED:
            case ConsumerMapState.EN_ROUTE:
            case ConsumerMapState.END_OF_TRIP: {
                // The trip states reframe only while the view model reports an active trip
                // preview; otherwise control falls through to the final null.
                if (viewModel.isTripPreviewActive()) {
                    return cameraUpdateForLocations(getVisibleLocations());
                }
                break;
            }
        }
        return null;
    }

    /** Returns whether the wrapped map is ready to handle UI operations. */
    final boolean isMapReady() {
        // True once onMapReady has assigned the wrapper; nothing here ever resets it to null.
        return consumerGoogleMap != null;
    }

    /**
     * Redraws in a fixed order: polylines, markers, polygon, button icon, my-location and finally
     * the camera, so the camera step sees the state the map now shows.
     */
    private final void refreshMap() {
        // Update or remove existing polylines.
        Set<RouteStyles.RouteType> routeTypes = new HashSet<RouteStyles.RouteType>();
        // Drawn or updated routes have their types recorded; routes with an empty path are removed
        // inside updatePolyline.
        for (RouteStyles route : viewModel.getRoutes()) {
            if (route != null) {
                updatePolyline(route);
                routeTypes.add(route.getRouteType());
            }
        }
        // Any cached polyline whose type is missing from the current routes is removed from the
        // map and from the cache.
        for (RouteStyles.RouteType type : RouteStyles.RouteType.values()) {
            if (!routeTypes.contains(type)) {
                Polyline polyline = polylines.remove(type);
                if (polyline != null) {
                    polyline.remove();
                }
            }
        }

        // Update or remove existing markers.
        if (isMapReady()) {
            // The pin is shown in pickup selection, or in preview while the pickup marker is
            // pending, and is reset each time it is shown.
            boolean pickupPointVisible =
                    isInState(ConsumerMapState.SELECTING_PICKUP)
                            || (isInState(ConsumerMapState.PREVIEW) && tripPreviewPending);
            if (pickupPointVisible) {
                pinOverlay.resetPin();
            }
            pinOverlay.setVisibility(
                    pickupPointVisible ? View.VISIBLE : View.GONE);

            // Unlike polylines, all markers and marker groups are removed and rebuilt from scratch
            // so nothing from a previous state lingers.
            for (Marker marker : markers.values()) {
                if (marker != null) {
                    marker.remove();
                }
            }
            markers.clear();

            for (List<Marker> markerList : markerGroups.values()) {
                for (Marker marker : markerList) {
                    if (marker != null) {
                        marker.remove();
                    }
                }
            }
            markerGroups.clear();

            // Rebuilds the single markers, then the groups, from the view model's current lists.
            for (MarkerStyles marker : viewModel.getVehicleMarkers()) {
                updateMarker(marker);
            }

            for (Pair<MarkerStyles.MarkerType, List<MarkerStyles>> pair :
                    viewModel.getPickupGroups()) {
                updateMarkerGroup(pair);
            }
        }

        // Remove existing polygon (if present) and show a new one if the map state requires it.
        updatePolygon();

        FragmentActivity activity = getActivity();
        if (myLocationFab != null && activity != null) {
            // The icon depends on whether a pickup point is loading; the tag caches the drawable
            // id so the same drawable is not set again on every refresh.
            int src =
                    viewModel.isPickupPointLoading()
                            ? MapDrawables.IC_JOURNEYSHARINGCENTERMAP_FG
                            : MapDrawables.IC_CENTERMAP_FG;
            if (myLocationFab.getTag() == null || !myLocationFab.getTag().equals(src)) {
                myLocationFab.setImageDrawable(ColorResolver.getDrawable(activity, src));
                myLocationFab.setTag(src);
            }
        }
        // My-location is re-enabled on every refresh, which undoes a gesture that turned it off
        // during loading.
        viewModel.setMyLocationEnabled(true);
        // Ends with the default zoomed camera update for the current state.
        animateCameraTo(cameraUpdateForState(true));
    }

    /**
     * Updates the polygon on the map.
     *
     * <p>At most one polygon exists at a time.
     */
    private final void updatePolygon() {
        if (isMapReady()) {
            PolygonOptions options = viewModel.getPolygonOptions();
            // Null options remove the existing polygon; the first non-null options create it;
            // later options only replace its points.
            if (options == null) {
                if (servicePolygon != null) {
                    servicePolygon.remove();
                    servicePolygon = null;
                }
            } else if (servicePolygon == null) {
                // Without a Context nothing is drawn, and the next call tries again because
                // servicePolygon is still null.
                if (getContext() != null) {
                    // The fill and stroke share the POLYGON color with a 1 px stroke; these are
                    // applied only when the polygon is created, not when points change later.
                    options.fillColor(
                                    ColorResolver.getColor(getContext(), MapColors.POLYGON))
                            .strokeWidth(1)
                            .strokeColor(ColorResolver.getColor(getContext(), MapColors.POLYGON));
                    servicePolygon = consumerGoogleMap.addPolygon(options);
                }
            } else {
                servicePolygon.setPoints(options.getPoints());
            }
        }
    }

    /**
     * Updates the map polyline for a given {@link RouteStyles}, adding it to the map with default
     * colors if it is not present.
     *
     * <p>Existing stylized routes will not be updated if their style options are constant.
     */
    private final void updatePolyline(RouteStyles route) {
        // Nothing is drawn before the map is ready; refreshMap catches up once onMapReady has run.
        if (!isMapReady() || route == null) {
            return;
        }
        RouteStyles.RouteType routeType = route.getRouteType();
        Polyline polyline = polylines.get(routeType);
        // An empty path removes the polyline from the map and from the cache, so the next
        // non-empty path creates a fresh one.
        if (route.getPath().isEmpty()) {
            if (polyline != null) {
                polylines
                        .remove(routeType) // Now we need to destroy the map polyline.
                        .remove();
            }
        } else if (polyline != null) {
            // Check style differences
            PolylineStyleOptions polylineStyleOptions = route.getPolylineStyleOptions();
            // Compares the new route's own options with those of the route stored as the tag;
            // Objects.equals treats two nulls as equal, so only a real change restyles the
            // polyline.
            PolylineStyleOptions current = ((RouteStyles) polyline.getTag()).getPolylineStyleOptions();
            if (!Objects.equals(polylineStyleOptions, current)) {
                // When the new route has no options but the old one did, the type's default style
                // replaces the old custom style.
                polylineStyleOptions =
                        polylineStyleOptions != null
                                ? polylineStyleOptions
                                : polylineStyles.get(routeType);

                polyline.setColor(polylineStyleOptions.getColor());
                polyline.setWidth(polylineStyleOptions.getWidth());
                polyline.setStartCap(polylineStyleOptions.getStartCap());
                polyline.setEndCap(polylineStyleOptions.getEndCap());
                polyline.setGeodesic(polylineStyleOptions.getIsGeodesic());
            }

            // Points and tag are refreshed on every update, so the next comparison is made against
            // this route.
            polyline.setPoints(route.getPath());
            polyline.setTag(route);
        } else {
            // A new polyline uses the route's own style or the type's default, and is cached with
            // the route as its tag.
            PolylineStyleOptions polylineStyleOptions = route.getPolylineStyleOptions();

            polylineStyleOptions =
                    polylineStyleOptions != null
                            ? polylineStyleOptions
                            : polylineStyles.get(routeType);

            final Polyline mapPolyline =
                    consumerGoogleMap.addPolyline(
                            new PolylineOptions()
                                    .addAll(route.getPath())
                                    .startCap(polylineStyleOptions.getStartCap())
                                    .endCap(polylineStyleOptions.getEndCap())
                                    .geodesic(polylineStyleOptions.getIsGeodesic())
                                    .color(polylineStyleOptions.getColor())
                                    .width(polylineStyleOptions.getWidth()));
            mapPolyline.setTag(route);
            polylines.put(routeType, mapPolyline);
        }
    }

    private final void updateMarkerGroup(Pair<MarkerStyles.MarkerType, List<MarkerStyles>> pair) {
        // A null pair is ignored and leaves the group unchanged.
        if (pair == null) {
            return;
        }
        MarkerStyles.MarkerType type = pair.first;
        // The list for this type is reused: its old markers are removed from the map before new
        // ones are added.
        List<Marker> markerList = markerGroups.get(type);
        if (markerList == null) {
            markerList = new ArrayList<>();
            markerGroups.put(type, markerList);
        } else {
            for (Marker m : markerList) {
                if (m != null) {
                    m.remove();
                }
            }
            markerList.clear();
        }
        // A null marker list leaves the type's group empty, which clears it from the map.
        if (pair.second == null) {
            return;
        }
        for (MarkerStyles markerStyle : pair.second) {
            // addMarker returns null before the map is ready; the removal loops skip such null
            // entries.
            markerList.add(addMarker(markerStyle));
        }
    }

    /**
     * Updates the marker for a given {@link MarkerStyles}.
     *
     * <p>Existing markers will not be updated if their style options are constant.
     */
    private final void updateMarker(MarkerStyles data) {
        MarkerStyles.MarkerType markerType = data.getPointType();
        Marker marker = markers.get(markerType);
        // A null location removes the type's marker from the map and from the cache.
        if (data.getTerminalLocation() == null) {
            if (marker != null) {
                markers.remove(markerType) // Now we need to destroy the map marker.
                        .remove();
            }
        } else if (marker == null) {
            markers.put(markerType, addMarker(data));
        } else {
            MarkerStyleOptions options = data.getMarkerStyleOptions();
            // Options are compared by reference, so any different instance, even one with equal
            // values, reapplies icon, anchor and visibility; z-index and flatness are set only
            // when the marker is created.
            if (options != ((MarkerStyles) marker.getTag()).getMarkerStyleOptions()) {
                options = (options != null) ? options : markerStyles.get(markerType);
                marker.setIcon(options.getIcon());
                marker.setAnchor(options.getAnchorU(), options.getAnchorV());
                marker.setVisible(options.getIsVisible());
            }
            // Rotation and position are applied on every update, whether or not the style changed.
            marker.setRotation(data.getStrokeWidth());
            marker.setPosition(data.getTerminalLocation().getLatLng());
            // The tag keeps the latest MarkerStyles for the next comparison and for the click
            // listener.
            marker.setTag(data);
        }
    }

    final private Marker addMarker(MarkerStyles data) {
        // Returns null before the map is ready, which callers store as is.
        if (!isMapReady()) {
            return null;
        }
        MarkerStyleOptions options = data.getMarkerStyleOptions();

        // The marker uses its own options or the type's default; the title is the marker type's
        // enum name.
        options = options != null ? options : markerStyles.get(data.getPointType());
        Marker marker =
                consumerGoogleMap.addMarker(
                        new MarkerOptions()
                                .title(data.getPointType().name())
                                .visible(options.getIsVisible())
                                .anchor(options.getAnchorU(), options.getAnchorV())
                                .icon(options.getIcon())
                                .flat(options.getIsFlat())
                                .zIndex(options.getZIndex())
                                .position(data.getTerminalLocation().getLatLng())
                                .rotation(data.getStrokeWidth()));
        // The tag lets the click listener get the MarkerStyles back from the clicked marker.
        marker.setTag(data);
        return marker;
    }

    /**
     * Calculates the TerminalLocation for the current camera target.
     */
    private TerminalLocation createCameraCenterLocation(boolean hideEta) {
        // Starts from the raw camera target, whatever zoom the camera is at.
        TerminalLocation center =
                TerminalLocation.builder(consumerGoogleMap.getCameraPosition().target).build();
        // The view model derives the final location from the projection, the display density in
        // dpi and the hideEta flag.
        return viewModel.computeRouteLocation(
                consumerGoogleMap.getProjection(), center, getResources().getDisplayMetrics().densityDpi, hideEta);
    }

    /**
     * The Consumer Map's interface to receive pickup selection updates.
     */
    public interface PickupSelectionCallback {

        /**
         * Called when a pickup location is selected.
         *
         * @param location the selected pickup location.
         */
        public void onPickupSelected(TerminalLocation location);

        public void onPickupPointGroupUpdated(PickupPointGroup pickupPointGroup);

        public void onPickupPointGroupUpdateError(Exception e);
    }

    /**
     * The Consumer Map's interface to receive dropoff selection updates.
     */
    public interface DropoffSelectionCallback {

        /**
         * Called when a dropoff location is selected.
         */
        public void onDropoffSelected(TerminalLocation location);
    }

    /**
     * The Consumer Map's interface to receive trip preview results.
     */
    public interface TripPreviewCallback {
        /**
         * Called when the trip preview has been calculated.
         */
        public void onPreviewCalculated(List<TripPreviewData> tripPreviewDataList);

        /**
         * Called when the trip preview could not be calculated.
         */
        public void onPreviewCalculateError(Exception e);
    }

}
