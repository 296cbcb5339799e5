/*
 * Turns a debounced tap on the confirm button into a chosen pickup. It reads the adapter's
 * selected place and builds a PickupLocation from its address, name, coordinates and place id. It
 * then clears the map selection and only afterwards hands the location to the view's callbacks.
 */
package app.core;

import android.view.View;

import com.obvaria.app.ride.api.NearbyPlace;
import com.obvaria.asphalt.utils.DebounceClickListener;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class PickupLocationViewConfirmClickListener extends DebounceClickListener {

   private PickupLocationView owner;

   public PickupLocationViewConfirmClickListener(PickupLocationView owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void doClick(View view) {
      Intrinsics.checkParameterIsNotNull(view, "v");
      NearbyPlace nearbyPlace = this.owner.adapter.getPlaces().get(this.owner.adapter.getSelectedPosition());
      PickupLocation pickupLocation = new PickupLocation(nearbyPlace.address, nearbyPlace.name, new LatLng(nearbyPlace.latitude, nearbyPlace.longitude), nearbyPlace.placeId, null, null);
      this.owner.mapper.clearSelection();
      this.owner.callbacks.onPickupSelected(pickupLocation);
   }
}
