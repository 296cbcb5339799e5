package app.core;

import com.google.android.libraries.ridesharing.consumer.model.PickupPoint;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointArea;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;

import java.util.List;

/**
 * This adapts the base group's List getters to the abstract loaders, which return the ReadOnlyList
 * type.
 */
public abstract class PickupPointGroupBase extends PickupPointGroup {
   public abstract unnamed.ReadOnlyList<PickupPointArea> loadAreas();
   @Override
   public List<PickupPoint> getAllPickupPoints() {
      return this.loadAllPickupPoints();
   }

   @Override
   public List<PickupPoint> getIndependentPickupPoints() {
      return this.loadIndependentPoints();
   }

   @Override
   public List<PickupPointArea> getPickupPointAreas() {
      return this.loadAreas();
   }

   public abstract unnamed.ReadOnlyList<PickupPoint> loadAllPickupPoints();

   public abstract unnamed.ReadOnlyList<PickupPoint> loadIndependentPoints();
}
