/*
 * Takes trip snapshots and turns them into change notifications: each field of the new TripRecord
 * is compared with the previous snapshot, and an updater runs only for fields that differ. A
 * missing sub-message on either side is replaced by its default instance before the comparison.
 * After every non-null snapshot the ConsumerTripCallback is told the trip was refreshed. lastTrip
 * holds the previous snapshot, so each diff is against whichever result arrived last. When the
 * status code reaches 5 or 6 the object removes itself from the owner's observable, and failures
 * are reported with the owner's trip id.
 */
package app.core;

import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripCallback;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.TripStatus;

public final class TripDropoffTarget extends ResultCallback2 {
    public final ConsumerTripCallback callback;
    /**
     * Compared with lastStatusCode's value in onResult; the constructor sets it to -1.
     */
    public int lastTripState;
    /**
     * Previous snapshot; it is null before the first result and after a null result, and in both
     * cases the next result is compared with the default instance.
     */
    private TripRecord lastTrip;
    public final TripManager owner;
    /**
     * Set to a non-null holder in the constructor; if it were null, the trip-state check would be
     * skipped.
     */
    public FareStatusHolder lastStatusCode;

    @Override
    public final void onResult(Object result) {
        TripRecord trip = (TripRecord) result;
        // On a first result, or one that follows a null, every field that differs from its default
        // fires its updater.
        if (lastTrip == null) {
            lastTrip = TripRecord.getDefaultInstance();
        }
        if (trip != null) {
            TripEventList<TripEvent> trackedRouteEvents = trip.routePoints;
            TripEventList<TripEvent> lastTrackedRouteEvents = lastTrip.routePoints;
            Type updateRoute = new TripRouteUpdater(this, trip);
            // Each updater is built every time but called only on a change, in this fixed order:
            // route, status, vehicle, pickup, pickup time, dropoff, dropoff time, trip state.
            if (!Objects.equals(trackedRouteEvents, lastTrackedRouteEvents)) {
                updateRoute.onChanged(trackedRouteEvents);
            }
            // An unknown numeric state gives null from forNumber and is treated as UNRECOGNIZED
            // before it becomes a status code.
            TripStatus tripStatus = TripStatus.forNumber(trip.tripState);
            Integer currentStatusCode = TripManager.statusCodeOf(tripStatus == null ? TripStatus.UNRECOGNIZED : tripStatus);
            TripStatus lastTripStatus = TripStatus.forNumber(lastTrip.tripState);
            Integer previousStatusCode = TripManager.statusCodeOf(lastTripStatus == null ? TripStatus.UNRECOGNIZED : lastTripStatus);
            Type updateStatus = new TripStatusUpdater(this);
            // Status codes are compared, not raw states, so a move between two raw states with the
            // same code fires nothing.
            if (!Objects.equals(currentStatusCode, previousStatusCode)) {
                updateStatus.onChanged(currentStatusCode);
            }
            VehicleState currentVehicleState;
            if (trip.vehicle == null) {
                currentVehicleState = VehicleState.getDefaultInstance();
            } else {
                currentVehicleState = trip.vehicle;
            }
            TripRecord previousTrip = lastTrip;
            VehicleState lastVehicleState = previousTrip.vehicle == null ? VehicleState.getDefaultInstance() : previousTrip.vehicle;
            Type updateVehicle = new TripUpdaters.VehicleUpdater(this);
            if (!Objects.equals(currentVehicleState, lastVehicleState)) {
                updateVehicle.onChanged(currentVehicleState);
            }
            SearchLocation currentPickup;
            if (trip.pickup == null) {
                currentPickup = SearchLocation.getDefaultInstance();
            } else {
                currentPickup = trip.pickup;
            }
            previousTrip = lastTrip;
            SearchLocation previousPickup = previousTrip.pickup == null ? SearchLocation.getDefaultInstance() : previousTrip.pickup;
            Type updatePickup = new PickupUpdater(this);
            if (!Objects.equals(currentPickup, previousPickup)) {
                updatePickup.onChanged(currentPickup);
            }
            // Times are compared as milliseconds after conversion, and a missing timestamp is
            // converted from the default instance.
            Long actualPickupTime = TimestampConverter.toMillis(trip.pickupTime == null ? TimestampWrapper.getDefaultInstance() : trip.pickupTime);
            previousTrip = lastTrip;
            Long previousPickupTime = TimestampConverter.toMillis(previousTrip.pickupTime == null ? TimestampWrapper.getDefaultInstance() : previousTrip.pickupTime);
            Type updatePickupTime = new PickupTimeUpdater(this);
            if (!Objects.equals(actualPickupTime, previousPickupTime)) {
                updatePickupTime.onChanged(actualPickupTime);
            }
            SearchLocation actualDropoffLocation;
            if (trip.dropoff == null) {
                actualDropoffLocation = SearchLocation.getDefaultInstance();
            } else {
                actualDropoffLocation = trip.dropoff;
            }
            previousTrip = lastTrip;
            SearchLocation previousDropoff = previousTrip.dropoff == null ? SearchLocation.getDefaultInstance() : previousTrip.dropoff;
            Type updateDropoff = new DropoffUpdater(this);
            if (!Objects.equals(actualDropoffLocation, previousDropoff)) {
                updateDropoff.onChanged(actualDropoffLocation);
            }
            Long actualDropoffTime = TimestampConverter.toMillis(trip.dropoffTime == null ? TimestampWrapper.getDefaultInstance() : trip.dropoffTime);
            previousTrip = lastTrip;
            Long previousDropoffTime = TimestampConverter.toMillis(previousTrip.dropoffTime == null ? TimestampWrapper.getDefaultInstance() : previousTrip.dropoffTime);
            Type updateDropoffTime = new DropoffTimeUpdater(this);
            if (!Objects.equals(actualDropoffTime, previousDropoffTime)) {
                updateDropoffTime.onChanged(actualDropoffTime);
            }
            // Unlike the checks above, this compares the holder's current value with lastTripState
            // instead of with the previous snapshot.
            if (this.lastStatusCode != null) {
                Integer currentValue = (int) this.lastStatusCode.getValue();
                Integer lastValue = this.lastTripState;
                Type updateTripState = new TripStateUpdater(this);
                if (!Objects.equals(currentValue, lastValue)) {
                    updateTripState.onChanged(currentValue);
                }
            }
            // Called for every non-null result, whether or not any updater fired.
            this.callback.onTripRefreshed();
        }
        // The status check runs after onTripRefreshed, so the last snapshot is still reported
        // before the observer is removed.
        if (trip != null) {
            TripStatus tripStatus = TripStatus.forNumber(trip.tripState);
            if (TripManager.statusCodeOf(tripStatus == null ? TripStatus.UNRECOGNIZED : tripStatus) == 6) {
                this.owner.observable.removeObserver(this);
            } else {
                tripStatus = TripStatus.forNumber(trip.tripState);
                if (TripManager.statusCodeOf(tripStatus == null ? TripStatus.UNRECOGNIZED : tripStatus) == 5) {
                    this.owner.observable.removeObserver(this);
                }
            }
        }
        // Stored even when null.
        this.lastTrip = trip;
    }

    @Override
    public final void onFailure(Exception e) {
        // The trip id comes from the owner at failure time, and lastTrip stays as it was.
        this.callback.onTripRefreshError(this.owner.tripId, e);
    }

    TripDropoffTarget(TripManager owner, ConsumerTripCallback callback) {
        super();
        this.lastTripState = -1;
        // The holder starts with an empty list.
        this.lastStatusCode = new FareStatusHolder(new ArrayList<>());
        this.owner = owner;
        this.callback = callback;
    }
}
