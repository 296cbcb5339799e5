/*
 * Subclasses supply three abstract loaders, and each List getter returns its loader's result with
 * nothing cached, so the loader runs again on every getter call.
 */
package app.core;

import unnamed.ImmutableList;

import com.google.android.libraries.ridesharing.consumer.model.PickupPoint;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointArea;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;

import java.util.List;

/**
 * This adapts the base group's List getters to the abstract loaders, which return the ImmutableList
 * type.
 */
public abstract class PickupPointGroupBase extends PickupPointGroup {
   /**
    * Backs getPickupPointAreas. The other two loaders back the all-points and independent-points
    * getters.
    */
   public abstract ImmutableList<PickupPointArea> loadAreas();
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

   public abstract ImmutableList<PickupPoint> loadAllPickupPoints();

   public abstract ImmutableList<PickupPoint> loadIndependentPoints();
}
