/*
 * Turns a Batch of events into a list of TripPreviewDataImpl, one per event and in the same order.
 * Each event's point details become an immutable LatLng route. Its attribution, timing and
 * payload, or their default instances when absent, supply the vehicle type, distance and duration.
 */
package app.core;

import unnamed.ImmutableList;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class TripPreviewMapper implements Transformer {
    public static final Transformer INSTANCE = new TripPreviewMapper();

    private TripPreviewMapper() {
    }

    @Override
    public final Object transform(Object obj) {
        List previews = ((Batch) obj).events;
        List arrayList = new ArrayList<>();
        for (Event2 preview : (List<Event2>) previews) {
            NavActions.RouteInfo builder = new NavActions.RouteInfo((byte) 0);
            ImmutableList points = ImmutableList.copyOf(preview.details);
            ImmutableListBuilder listBuilder = new ImmutableListBuilderImpl<>();
            int size = points.size();
            int i = 0;
            while (i < size) {
                Object point = points.get(i);
                i++;
                LatLngProto latLngProto = (LatLngProto) point;
                // A null point stays null in the route rather than being skipped, so the route has
                // exactly as many entries as there are details.
                listBuilder.add(latLngProto == null ? null : new LatLng(latLngProto.latitude, latLngProto.longitude));
            }
            listBuilder.forceCopy = true;
            ImmutableList<LatLng> route = ImmutableList.fromArray(listBuilder.contents, listBuilder.size);
            if (route == null) {
                throw new NullPointerException("Null route");
            }
            builder.points = route;
            Attribution vehicle;
            // Missing attribution falls back to the default instance, and a null source on it
            // gives vehicle type 0.
            if (preview.attribution == null) {
                vehicle = Attribution.getDefaultInstance();
            } else {
                vehicle = preview.attribution;
            }
            builder.endIndex = vehicle.source == null ? 0 : vehicle.source.getNumber();
            // The distance is narrowed to int here, dropping any fraction, for example 1234.9
            // becomes 1234.
            builder.startIndex = (int) (preview.timing == null ? DoubleWrapper.getDefaultInstance() : preview.timing).value;
            builder.timestamp = (preview.payload == null ? DurationConverter.getDefaultInstance() : preview.payload).value;
            String str = "";
            // Builder names differ from the output: timestamp is durationSeconds, startIndex is
            // distanceMeters, endIndex is vehicleType and points is route. Each missing one adds
            // its output name, so a null timestamp alone gives "Missing required properties:
            // durationSeconds".
            if (builder.timestamp == null) {
                str = str + " durationSeconds";
            }
            if (builder.startIndex == null) {
                str = str + " distanceMeters";
            }
            if (builder.endIndex == null) {
                str = str + " vehicleType";
            }
            if (builder.points == null) {
                str = str + " route";
            }
            if (!str.isEmpty()) {
                str = String.valueOf(str);
                // One incomplete event throws out of transform, so no list is returned for any of
                // the batch.
                throw new IllegalStateException(str.length() != 0 ? "Missing required properties:".concat(str) : new String("Missing required properties:"));
            }
            arrayList.add(new TripPreviewDataImpl(builder.timestamp.longValue(), builder.startIndex.intValue(), builder.endIndex.intValue(), builder.points, (byte) 0));
        }
        return arrayList;
    }
}
