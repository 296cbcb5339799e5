/*
 * Value holder for a trip preview: duration in seconds, distance in meters, a vehicle type code
 * and a route of points, with field-by-field equals, hashCode and toString. The values come from
 * the constructors; the no-argument one leaves zeros and a null route.
 */
package app.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewData;

import java.util.List;

public final class TripPreviewDataImpl extends TripPreviewData {
    private long durationSeconds;
    private int distanceMeters;
    private int vehicleType;
    List<LatLng> route;

    public TripPreviewDataImpl() {
    }

    private TripPreviewDataImpl(long durationSeconds, int distanceMeters, int vehicleType, List<LatLng> route) {
        this();
        this.durationSeconds = durationSeconds;
        this.distanceMeters = distanceMeters;
        this.vehicleType = vehicleType;
        this.route = route;
    }

    public long getDurationSeconds() {
        return this.durationSeconds;
    }

    public int getDistanceMeters() {
        return this.distanceMeters;
    }

    public int getVehicleType() {
        return this.vehicleType;
    }

    public String toString() {
        long durationSeconds = this.durationSeconds;
        int distanceMeters = this.distanceMeters;
        int vehicleType = this.vehicleType;
        String valueOf = String.valueOf(this.route);
        // The buffer is presized to 122 plus the length of the route text; if that falls short,
        // StringBuilder simply grows.
        return new StringBuilder((122 + String.valueOf(valueOf).length())).append("TripPreviewDataInternal{durationSeconds=").append(durationSeconds).append(", distanceMeters=").append(distanceMeters).append(", vehicleType=").append(vehicleType).append(", route=").append(valueOf).append("}").toString();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TripPreviewDataImpl) {
            TripPreviewDataImpl tripPreviewDataImpl = (TripPreviewDataImpl) obj;
            // The route is compared with equals and must be non-null on this side; the other
            // object's numbers are read through its getters.
            return this.durationSeconds == tripPreviewDataImpl.getDurationSeconds() && this.distanceMeters == tripPreviewDataImpl.getDistanceMeters() && this.vehicleType == tripPreviewDataImpl.getVehicleType() && this.route.equals(tripPreviewDataImpl.route);
        }
        return false;
    }

    public int hashCode() {
        // Folds the long duration into an int by XORing its high and low halves, then mixes in
        // each field by multiplying by 1000003 and XORing; the route must be non-null here as
        // well.
        return (((((1000003 * (((int) ((this.durationSeconds >>> 32) ^ this.durationSeconds)) ^ 1000003)) ^ this.distanceMeters) * 1000003) ^ this.vehicleType) * 1000003) ^ this.route.hashCode();
    }

    public TripPreviewDataImpl(long durationSeconds, int distanceMeters, int vehicleType, List route, byte b) {
        this(durationSeconds, distanceMeters, vehicleType, route);
    }
}
