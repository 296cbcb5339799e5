package app.core;

import com.google.android.libraries.ridesharing.consumer.model.PickupPoint;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointArea;

import unnamed.ImmutableList;

/**
 * Built pickup point group: its areas (may be null), the points outside any area and all points.
 */
public final class PickupPointGroupInternal extends PickupPointGroupBase {
   private final ImmutableList<PickupPointArea> areas;
   private final ImmutableList<PickupPoint> independentPickupPoints;
   private final ImmutableList<PickupPoint> allPickupPoints;

   public PickupPointGroupInternal(ImmutableList<PickupPointArea> areas, ImmutableList<PickupPoint> independentPickupPoints,
         ImmutableList<PickupPoint> allPickupPoints, byte unused) {
      this.areas = areas;
      this.independentPickupPoints = independentPickupPoints;
      this.allPickupPoints = allPickupPoints;
   }

   @Override
   public ImmutableList<PickupPointArea> loadAreas() {
      return areas;
   }

   @Override
   public ImmutableList<PickupPoint> loadAllPickupPoints() {
      return allPickupPoints;
   }

   @Override
   public ImmutableList<PickupPoint> loadIndependentPoints() {
      return independentPickupPoints;
   }
}
