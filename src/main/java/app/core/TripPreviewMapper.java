package app.core;

import unnamed.ImmutableList;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class TripPreviewMapper implements Transformer {
    public static final Transformer instance = new TripPreviewMapper();

    private TripPreviewMapper() {
    }

    @Override
    public final Object transform(Object obj) {
        // Converts each preview proto into a TripPreviewDataImpl, keeping the input order.
        List previews = ((TripPreviewsProto) obj).previews;
        List arrayList = new ArrayList<>();
        for (TripPreviewProto preview : (List<TripPreviewProto>) previews) {
            NavActions.Builder builder = new NavActions.Builder((byte) 0);
            ImmutableList points = ImmutableList.copyOf(preview.routePoints);
            ImmutableListBuilder listBuilder = new ImmutableListBuilderImpl<>();
            int size = points.size();
            int i = 0;
            while (i < size) {
                Object point = points.get(i);
                i++;
                LatLngProto latLngProto = (LatLngProto) point;
                // A null route point stays in the route as a null entry and is not skipped.
                listBuilder.add(latLngProto == null ? null : new LatLng(latLngProto.latitude, latLngProto.longitude));
            }
            // Forces a copy on the next add, so the list built from the shared array is not
            // changed by a later write through this builder.
            listBuilder.forceCopy = true;
            ImmutableList<LatLng> route = ImmutableList.fromArray(listBuilder.contents, listBuilder.size);
            if (route == null) {
                throw new NullPointerException("Null route");
            }
            builder.route = route;
            VehicleProto vehicle;
            // A missing vehicle, distance or duration falls back to the default instance, so each
            // of these fields gets the default's value rather than null.
            if (preview.vehicle == null) {
                vehicle = VehicleProto.getDefaultInstance();
            } else {
                vehicle = preview.vehicle;
            }
            builder.vehicleType = (vehicle.vehicleType == null ? unnamed.VehicleTypeProto.Value.getDefaultInstance() : vehicle.vehicleType).value;
            builder.distanceMeters = (preview.distance == null ? DoubleWrapper.getDefaultInstance() : preview.distance).value;
            builder.durationSeconds = (preview.duration == null ? DurationConverter.getDefaultInstance() : preview.duration).value;
            // Collects the name of every required field that is still null, so one exception lists
            // all of them.
            String str = "";
            if (builder.durationSeconds == null) {
                str = str + " durationSeconds";
            }
            if (builder.distanceMeters == null) {
                str = str + " distanceMeters";
            }
            if (builder.vehicleType == null) {
                str = str + " vehicleType";
            }
            if (builder.route == null) {
                str = str + " route";
            }
            if (!str.isEmpty()) {
                str = String.valueOf(str);
                throw new IllegalStateException(str.length() != 0 ? "Missing required properties:".concat(str) : new String("Missing required properties:"));
            }
            // The distance is narrowed with intValue, dropping any fraction, for example 1234.9
            // becomes 1234.
            arrayList.add(new TripPreviewDataImpl(builder.durationSeconds.longValue(), builder.distanceMeters.intValue(), builder.vehicleType.intValue(), builder.route, (byte) 0));
        }
        return arrayList;
    }
}
