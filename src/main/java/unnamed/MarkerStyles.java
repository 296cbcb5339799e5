/*
 * Describes one map marker as an abstract value: its type, style options, stroke width, stroke
 * style builder and terminal location. A fixed two-way table gives each of the 13 marker types its
 * own integer code, so a stored code maps to a type, and the inverse view maps a type back to its
 * code.
 */
package unnamed;

import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;

import com.google.common.collect.ImmutableBiMap;
import app.core.MarkerStyleBuilder;

public abstract class MarkerStyles {
    // Integer codes for each marker type.
    public static final ImmutableBiMap<Integer, MarkerType> pointTypesByCode = new ImmutableBiMap.Builder().put(1, MarkerType.VEHICLE_AUTO).put(2, MarkerType.VEHICLE_TAXI).put(3, MarkerType.VEHICLE_TRUCK).put(4, MarkerType.VEHICLE_TWO_WHEELER).put(5, MarkerType.SELECTED_PICKUP_POINT).put(12, MarkerType.TRIP_PICKUP_POINT).put(13, MarkerType.TRIP_DROPOFF_POINT).put(6, MarkerType.SELECTED_DROPOFF_POINT).put(7, MarkerType.TRIP_PREVIEW_PICKUP_POINT).put(8, MarkerType.TRIP_PREVIEW_DROPOFF_POINT).put(9, MarkerType.MATCHED_VEHICLE).put(11, MarkerType.HIGHLIGHTED_PICKUP_POINT).put(10, MarkerType.SUGGESTED_PICKUP_POINT).build();

    public enum MarkerType {
        VEHICLE_AUTO,
        VEHICLE_TAXI,
        VEHICLE_TRUCK,
        VEHICLE_TWO_WHEELER,
        SELECTED_PICKUP_POINT,
        SUGGESTED_PICKUP_POINT,
        HIGHLIGHTED_PICKUP_POINT,
        TRIP_PICKUP_POINT,
        SELECTED_DROPOFF_POINT,
        TRIP_PREVIEW_PICKUP_POINT,
        TRIP_PREVIEW_DROPOFF_POINT,
        TRIP_DROPOFF_POINT,
        MATCHED_VEHICLE
    }

    public abstract MarkerStyleOptions getMarkerStyleOptions();

    public abstract MarkerType getPointType();

    public abstract float getStrokeWidth();

    public abstract MarkerStyleBuilder getStrokeStyleBuilder();

    public abstract TerminalLocation getTerminalLocation();

    public static MarkerStyleBuilder newStyleBuilder() {
        // Rotation is reset to 0.0f so every builder from here starts unrotated.
        MarkerStyleBuilder builder = new MarkerStyleBuilder((byte) 0);
        builder.rotation = 0.0f;
        return builder;
    }
}
