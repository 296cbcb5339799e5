/*
 * Tracks a vehicle on a map through a RouteController. initialize places the pickup and
 * destination markers and wires up map drags and the my-location button. updateRoute switches the
 * trip phase and draws or removes the route line, updateRouteLocations animates the vehicle, and
 * destroy undoes the setup. The initialized flag enforces that order: updateRoute throws before
 * initialize, and initialize throws when run twice until destroy clears the flag. While the route
 * state is active, each vehicle position redraws the route; a user drag turns that off and shows
 * the button that recenters.
 */
package com.obvaria.app.livetracking;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.asphalt.map.AsphaltMap;
import com.obvaria.asphalt.marker.AsphaltMarker;
import com.obvaria.asphalt.utils.DebounceClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.maps.android.PolyUtil;

import java.util.List;
import java.util.Objects;

import rx.functions.Action1;
import app.core.ColorResolver;
import kotlin.jvm.functions.Function0;
import app.core.MapManager;
import app.core.PickupMarkers;
import app.core.RouteController;
import app.core.RouteState;
import kotlin.jvm.functions.Function1;
import rx.Subscription;
import kotlin.Unit;

public final class LiveTracking {
    /**
     * Trip phase passed to updateRoute: OTW_TO_DESTINATION may draw the route line, the other two
     * remove it, and INACTIVE also resets the vehicle marker holder.
     */
    public enum Status {
        OTW_TO_PICKUP,
        OTW_TO_DESTINATION,
        INACTIVE
    }

    /**
     * Each constant carries the string returned by getValue; the enum itself goes to the marker
     * holder together with maxMarkers.
     */
    public enum VehicleType {
        BIKE("bike"),
        CAR("car"),
        BLUEBIRD("blue-bird"),
        CAR_XTRA("car-xtra"),
        SG_CAR("sg-car"),
        SHOP("shop");

        private final String value;

        public final String getValue() {
            return value;
        }

        VehicleType(String str) {
            this.value = str;
        }
    }

    /**
     * Set at the start of initialize and cleared by destroy; while it is false, updateRoute throws
     * and a button click does nothing.
     */
    public boolean initialized;
    public final RouteController mapper;
    /**
     * Hidden when a drag starts and on click, shown again when a drag ends.
     */
    private final FloatingActionButton fabMyLocation;
    /**
     * Map-event subscription made by initialize and ended by destroy; null until initialize runs.
     */
    public Subscription subscription;
    public Status status;

    public LiveTracking(RouteController mapper, FloatingActionButton fabMyLocation) {
        this.mapper = mapper;
        this.fabMyLocation = fabMyLocation;
    }

    public static final RouteController getMapper(LiveTracking tracking) {
        return tracking.mapper;
    }

    public static final FloatingActionButton getFabMyLocation(LiveTracking tracking) {
        return tracking.fabMyLocation;
    }

    /**
     * Recentering only happens after initialize; the button is then hidden.
     */
    public static final void onFabClicked(LiveTracking tracking) {
        if (tracking.initialized) {
            tracking.mapper.drawRoute();
            tracking.fabMyLocation.hide();
        }
    }

    /**
     * Shortcut for initialize with the destination marker in the DROPPED state and no destination
     * click callback.
     */
    public static void initialize$default(LiveTracking liveTracking, LatLng pickupLocation, AsphaltMarker.Type pickupMarkerType, LatLng destinationLocation, AsphaltMarker.Type destinationMarkerType, VehicleType vehicleType, int maxMarkers) {
        liveTracking.initialize(pickupLocation, pickupMarkerType, destinationLocation, destinationMarkerType, AsphaltMarker.State.DROPPED.INSTANCE, null, vehicleType, maxMarkers);
    }

    /**
     * Builds the setup in a fixed order: the flag, the map-event subscription, the button
     * listener, vehicle settings and the position listener, then the pickup and destination
     * markers, and finally the destination click listener and an active route state.
     */
    public final void initialize(LatLng pickupLocation, AsphaltMarker.Type pickupMarkerType, LatLng destinationLocation, AsphaltMarker.Type destinationMarkerType, AsphaltMarker.State destinationMarkerState, Function0<Unit> function0, VehicleType vehicleType, int maxMarkers) {
        try {
            if (this.initialized) {
                throw new IllegalAccessException("Live tracking is already initialized");
            }
            // Set before anything else, so once this line runs a repeated call fails until destroy
            // resets it.
            this.initialized = true;
            final LiveTracking liveTracking = this;
            this.subscription = this.mapper.getMapManager().mapEvents().subscribe(new Action1<AsphaltMap.MapEvent>() {
                @Override
                public void call(AsphaltMap.MapEvent t) {
                    // A drag start hides the button and marks the route state inactive, which
                    // stops the position listener from redrawing; a drag end shows the button so
                    // the user can recenter.
                    if (Objects.equals(t, AsphaltMap.MapEvent.UserDragStarted.INSTANCE)) {
                        getFabMyLocation(liveTracking).hide();
                        getMapper(liveTracking).getRouteState().active = false;
                    } else if (t instanceof AsphaltMap.MapEvent.UserDragFinished) {
                        getFabMyLocation(liveTracking).show();
                    }
                }
            });
            // Taps go through DebounceClickListener into onFabClicked, which redraws the route and
            // hides the button.
            this.fabMyLocation.setOnClickListener(new DebounceClickListener() {
                @Override
                public void doClick(View v) {
                    onFabClicked(liveTracking);
                }
            });
            final RouteController routeController = this.mapper;
            routeController.getMarkerHolder().setVehicleType(vehicleType, maxMarkers);
            // Runs for each vehicle position, using the pickup and destination captured from this
            // call, so destinations later given to updateRoute do not reach this redraw.
            routeController.getMarkerHolder().positionListener = new Function1<LatLng, Unit>() {
                @Override
                public Unit invoke(LatLng vehiclePosition) {
                    // The camera follows the vehicle only while the route view is active.
                    if (routeController.getRouteState().active) {
                        routeController.getRouteState().redraw(pickupLocation, destinationLocation, vehiclePosition);
                    }
                    return Unit.INSTANCE;
                }
            };
            // Stores the locations and types on the shared PickupMarkers before building markers;
            // updateRoute later reads the destination type and location back from here.
            PickupMarkers routeMarkers = routeController.getPickupMarkers();
            routeMarkers.setPickupLocation(pickupLocation);
            routeMarkers.setDestinationLocation(destinationLocation);
            routeMarkers.setPickupType(pickupMarkerType);
            routeMarkers.setDestinationType(destinationMarkerType);
            AsphaltMarker pickupAsphaltMarker;
            // The pickup marker is a new instance of the same type with its title and label
            // copied, always in the DROPPED state; any other type, null included, throws
            // IllegalStateException.
            if (pickupMarkerType instanceof AsphaltMarker.Type.PICKUP_MAN) {
                AsphaltMarker.Type type = new AsphaltMarker.Type.PICKUP_MAN(((AsphaltMarker.Type.PICKUP_MAN) pickupMarkerType)
                        .getTitle(), ((AsphaltMarker.Type.PICKUP_MAN) pickupMarkerType).getLabel());
                AsphaltMarker.State state = AsphaltMarker.State.DROPPED.INSTANCE;
                pickupAsphaltMarker = new AsphaltMarker(routeMarkers.getContentView(), type, state, null);
            } else if (pickupMarkerType instanceof AsphaltMarker.Type.PICKUP_ARROW) {
                AsphaltMarker.Type type = new AsphaltMarker.Type.PICKUP_ARROW(((AsphaltMarker.Type.PICKUP_ARROW) pickupMarkerType)
                        .getTitle(), ((AsphaltMarker.Type.PICKUP_ARROW) pickupMarkerType).getLabel());
                AsphaltMarker.State state = AsphaltMarker.State.DROPPED.INSTANCE;
                pickupAsphaltMarker = new AsphaltMarker(routeMarkers.getContentView(), type, state, null);
            } else {
                if (!(pickupMarkerType instanceof AsphaltMarker.Type.PIN_SHOP)) {
                    throw new IllegalStateException(new StringBuilder("Cannot create marker of type ")
                            .append(pickupMarkerType).append(" for pickup").toString());
                }
                AsphaltMarker.Type type = new AsphaltMarker.Type.PIN_SHOP(((AsphaltMarker.Type.PIN_SHOP) pickupMarkerType)
                        .getTitle(), ((AsphaltMarker.Type.PIN_SHOP) pickupMarkerType).getLabel());
                AsphaltMarker.State state = AsphaltMarker.State.DROPPED.INSTANCE;
                pickupAsphaltMarker = new AsphaltMarker(routeMarkers.getContentView(), type, state, null);
            }
            routeMarkers.setPickupAsphaltMarker(pickupAsphaltMarker);
            // Both the AsphaltMarker and the map Marker that createMarker builds from it are
            // stored.
            routeMarkers.setPickupMarker(routeMarkers.createMarker(pickupAsphaltMarker, pickupLocation));
            AsphaltMarker destinationAsphaltMarker;
            // Only DESTINATION_PIN uses the destinationMarkerState argument; the arrow and shop
            // variants are always DROPPED, all three get null title and label, and other types,
            // null included, throw IllegalStateException.
            if (destinationMarkerType instanceof AsphaltMarker.Type.DESTINATION_PIN) {
                AsphaltMarker.Type type = new AsphaltMarker.Type.DESTINATION_PIN(null, null);
                destinationAsphaltMarker = new AsphaltMarker(routeMarkers.getContentView(), type, destinationMarkerState, null);
            } else if (destinationMarkerType instanceof AsphaltMarker.Type.DESTINATION_ARROW) {
                AsphaltMarker.Type type = new AsphaltMarker.Type.DESTINATION_ARROW(null, null);
                AsphaltMarker.State state = AsphaltMarker.State.DROPPED.INSTANCE;
                destinationAsphaltMarker = new AsphaltMarker(routeMarkers.getContentView(), type, state, null);
            } else {
                if (!(destinationMarkerType instanceof AsphaltMarker.Type.PIN_SHOP_DESTINATION)) {
                    throw new IllegalStateException(new StringBuilder("Cannot create marker of type ")
                            .append(destinationMarkerType).append(" for destination").toString());
                }
                AsphaltMarker.Type type = new AsphaltMarker.Type.PIN_SHOP_DESTINATION(null, null);
                AsphaltMarker.State state = AsphaltMarker.State.DROPPED.INSTANCE;
                destinationAsphaltMarker = new AsphaltMarker(routeMarkers.getContentView(), type, state, null);
            }
            routeMarkers.setDestinationAsphaltMarker(destinationAsphaltMarker);
            routeMarkers.setDestinationMarker(routeMarkers.createMarker(destinationAsphaltMarker, destinationLocation));
            Marker destinationMarker = routeMarkers.getDestinationMarker();
            if (destinationMarker != null) {
                destinationMarker.setTag("DESTINATION_MARKER_TAG");
            }
            // Registers the caller's callback, which may be null, as the marker click listener;
            // updateRoute may later replace it.
            routeController.getMapManager().setOnMarkerClickListener(new PickupMarkers.DestinationMarkerClickListener(function0));
            // Turned on last, so position updates redraw the route only once both markers exist.
            routeController.getRouteState().active = true;
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Fills defaults from the bit mask: bit 4 selects DROPPED as the destination state and bit 8
     * drops the callback, so mask 12 gives DROPPED with no callback, whatever was passed.
     */
    public static void updateRoute$default(LiveTracking liveTracking, LatLng pickupLocation, LatLng destinationLocation, AsphaltMarker.State destinationMarkerState, Function0 function0, Status status, VehicleType vehicleType, int maxMarkers, int mask) {
        if ((mask & 4) != 0) {
            destinationMarkerState = AsphaltMarker.State.DROPPED.INSTANCE;
        }
        AsphaltMarker.State state = destinationMarkerState;
        Function0 callback = (mask & 8) != 0 ? null : function0;
        // The route string is always null here, so on this path OTW_TO_DESTINATION never draws a
        // new line.
        liveTracking.updateRoute(pickupLocation, destinationLocation, state, callback, status, vehicleType, null, maxMarkers);
    }

    /**
     * Applies a trip phase in order: vehicle settings, route line, route state and vehicle marker,
     * then the destination marker's icon, position and click callback.
     */
    public final void updateRoute(LatLng pickupLocation, LatLng destinationLocation, AsphaltMarker.State destinationMarkerState, Function0<Unit> function0, Status status, VehicleType vehicleType, String route, int maxMarkers) {
        try {
            if (!this.initialized) {
                throw new IllegalAccessException("Init live tracking first");
            }
            RouteController routeController = this.mapper;
            routeController.getMarkerHolder().setVehicleType(vehicleType, maxMarkers);
            this.status = status;
            // A null status makes this switch throw NullPointerException, which leaves through the
            // catch; the status and vehicle settings are already stored by then.
            switch (status) {
                case OTW_TO_PICKUP:
                case INACTIVE:
                    {
                        // No route is shown before pickup or after the trip, so any line is
                        // removed and the slot cleared, letting a later OTW_TO_DESTINATION draw
                        // afresh.
                        Polyline polyline = this.mapper.getRoutePolyline();
                        if (polyline != null) {
                            polyline.remove();
                        }
                        this.mapper.setRoutePolyline(null);
                        break;
                    }
                case OTW_TO_DESTINATION:
                    // A null route leaves the current line as it is.
                    if (route != null) {
                        RouteController controller = this.mapper;
                        // The route is only drawn once; later updates keep the existing polyline.
                        if (controller.getRoutePolyline() == null) {
                            // Decodes the encoded polyline into points and draws a geodesic line
                            // with round ends, width 4 converted by RegexUtil.dpToPx, in the route
                            // color; storing the result makes later updates skip this block.
                            List<LatLng> list = PolyUtil.decode(route);
                            PolylineOptions options = new PolylineOptions().width(RegexUtil.dpToPx(controller.getPickupMarkers().getContentView().getResources(), 4F))
                                    .color(ColorResolver.getColor(controller.getPickupMarkers().getContentView().getContext(), R.color.live_tracking_route_color))
                                    .geodesic(true).startCap(new RoundCap()).endCap(new RoundCap());
                            options.addAll(list);
                            MapManager mapManager = controller.getMapManager();
                            controller.setRoutePolyline(mapManager.addPolyline(options));
                        }
                    }
                    break;
                default:
                    break;
            }
            RouteController controller = this.mapper;
            Marker vehicleMarker = controller.getMarkerHolder().marker;
            // Null when the holder has no vehicle marker; RouteState.update receives it as is.
            LatLng vehiclePosition = vehicleMarker != null ? vehicleMarker.getPosition() : null;
            RouteState routeState = controller.getRouteState();
            routeState.status = status;
            routeState.update(destinationLocation, pickupLocation, vehiclePosition);
            // Only INACTIVE resets the marker holder, and only after the route state has received
            // the last vehicle position.
            if (status == Status.INACTIVE) {
                controller.getMarkerHolder().reset();
            }
            PickupMarkers routeMarkers = controller.getPickupMarkers();
            // The destination is refreshed only when initialize built it fully, so location, view
            // marker, map marker and type must all be set.
            if (routeMarkers.getDestinationLocation() != null && routeMarkers.getDestinationAsphaltMarker() != null
                    && routeMarkers.getDestinationMarker() != null && routeMarkers.getDestinationType() != null) {
                AsphaltMarker.Type type = routeMarkers.getDestinationType();
                // Replaces the view marker with one of the stored type in the requested state,
                // even when the map marker is hidden.
                routeMarkers.setDestinationAsphaltMarker(new AsphaltMarker(routeMarkers.getContentView(), type, destinationMarkerState, null));
                if (routeMarkers.getDestinationMarker() != null) {
                    Marker currentMarker = routeMarkers.getDestinationMarker();
                    // The icon and position change only while the map marker is visible; for a
                    // hidden marker the stored destination location keeps its old value.
                    if (currentMarker != null && currentMarker.isVisible()) {
                        Marker iconMarker = routeMarkers.getDestinationMarker();
                        if (iconMarker != null) {
                            AsphaltMarker asphaltMarker = routeMarkers.getDestinationAsphaltMarker();
                            iconMarker.setIcon(asphaltMarker != null ? asphaltMarker.getGoogleMapsMarker() : null);
                        }
                        Marker positionMarker = routeMarkers.getDestinationMarker();
                        if (positionMarker != null) {
                            routeMarkers.setDestinationLocation(destinationLocation);
                            positionMarker.setPosition(routeMarkers.getDestinationLocation());
                        }
                    }
                }
                // Replaces the click listener with one built from this call's callback, which is
                // null when the caller passed none.
                routeController.getMapManager().setOnMarkerClickListener(new PickupMarkers.DestinationMarkerClickListener(function0));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    /** Moves the vehicle marker along the driver's latest positions. */
    public final void updateRouteLocations(List<LatLng> locations) {
        // Nothing checks the initialized flag here, so this runs even before initialize.
        this.mapper.getMarkerHolder().animateRoute(locations);
    }

    /** Stops following map drags and removes the vehicle marker and the route line; initialize may run again. */
    public final void destroy() {
        // Null when initialize never ran, so destroy can be called on a fresh tracker.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        this.mapper.getMarkerHolder().reset();
        Polyline polyline = this.mapper.getRoutePolyline();
        if (polyline != null) {
            polyline.remove();
        }
        this.mapper.setRoutePolyline(null);
        this.initialized = false;
    }

    /**
     * T is inferred as RuntimeException at each call site and the cast is erased, so the original
     * throwable is thrown unchanged; the RuntimeException return type only lets callers write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
