package app.core;

import com.google.android.libraries.ridesharing.consumer.model.PickupPoint;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointArea;

import java.util.List;

import unnamed.S2Polygon;

/**
 * Values of a built pickup area: its type, label, child areas, pickup points and shape.
 */
public final class PickupPointInfoImpl extends PickupPointArea {
    private final int pickupAreaType;
    private final String label;
    private final List<PickupPointArea> childPickupPointAreas;
    private final List<PickupPoint> pickupPoints;
    private final S2Polygon shape;

    public PickupPointInfoImpl(int pickupAreaType, String label, List<PickupPointArea> childPickupPointAreas,
            List<PickupPoint> pickupPoints, S2Polygon shape, byte unused) {
        this.pickupAreaType = pickupAreaType;
        this.label = label;
        this.childPickupPointAreas = childPickupPointAreas;
        this.pickupPoints = pickupPoints;
        this.shape = shape;
    }

    @Override
    public int getPickupAreaType() {
        return pickupAreaType;
    }

    @Override
    public List<PickupPoint> getPickupPoints() {
        return pickupPoints;
    }

    @Override
    public List<PickupPointArea> getChildPickupPointAreas() {
        return childPickupPointAreas;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /** The area's outline, or null when the area came without a decodable shape. */
    public S2Polygon getPolygon() {
        return shape;
    }
}
