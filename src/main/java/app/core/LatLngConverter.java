package app.core;

import com.google.android.gms.maps.model.LatLng;

/** Converts map coordinates to the LatLng message of the ride requests. */
public final class LatLngConverter {
    private LatLngConverter() {
    }

    public static LatLngProto convert(LatLng latLng) {
        return LatLngProto.newBuilder().setLatitude(latLng.latitude).setLongitude(latLng.longitude).build();
    }

    public static LatLngProto fromLatLng(LatLng latLng) {
        return convert(latLng);
    }

    public static LatLngProto toProto(LatLng latLng) {
        return convert(latLng);
    }
}
