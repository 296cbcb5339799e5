/*
 * Value object for a place, holding an address, a name, an optional placeId and coordinates. It
 * defines field-by-field equality, a hash consistent with that equality, and a labelled string
 * form. The nested Companion has no members and is reached through the static COMPANION instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

public final class PoiHistoryItem {
   public static final PoiHistoryItem.Companion COMPANION = new PoiHistoryItem.Companion((byte)0);
   public final String address;
   public final LatLng latLng;
   public final String name;
   public final String placeId;


   public PoiHistoryItem(String address, String name, String placeId, LatLng latLng) {
      // address, name and latLng are rejected when null; placeId is not checked and may be null.
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(latLng, "latLng");
      this.address = address;
      this.name = name;
      this.placeId = placeId;
      this.latLng = latLng;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      // The same reference is equal at once. Otherwise the other object must be a PoiHistoryItem
      // whose four fields all match under null-safe comparison.
      if(this != other) {
         if(other instanceof PoiHistoryItem) {
            PoiHistoryItem item = (PoiHistoryItem)other;
            if(Intrinsics.areEqual(this.address, item.address) && Intrinsics.areEqual(this.name, item.name) && Intrinsics.areEqual(this.placeId, item.placeId) && Intrinsics.areEqual(this.latLng, item.latLng)) {
               result = true;
            }
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      String addressValue = this.address;
      int latLngHash = 0;
      int addressHash;
      if(addressValue != null) {
         addressHash = addressValue.hashCode();
      } else {
         addressHash = 0;
      }

      // Combines the fields as ((address*31 + name)*31 + placeId)*31 + latLng, with int overflow
      // wrapping and a null field contributing 0. For field hashes 1, 2, null and 3: 1*31 = 31,
      // (2+31)*31 = 1023, (0+1023)*31 = 31713, plus 3 gives 31716.
      int afterAddress = addressHash * 31;
      String nameValue = this.name;
      int nameHash;
      if(nameValue != null) {
         nameHash = nameValue.hashCode();
      } else {
         nameHash = 0;
      }

      int afterName = (nameHash + afterAddress) * 31;
      String placeIdValue = this.placeId;
      int placeIdHash;
      if(placeIdValue != null) {
         placeIdHash = placeIdValue.hashCode();
      } else {
         placeIdHash = 0;
      }

      int afterPlaceId = (placeIdHash + afterName) * 31;
      LatLng latLngValue = this.latLng;
      if(latLngValue != null) {
         latLngHash = latLngValue.hashCode();
      }

      return afterPlaceId + latLngHash;
   }

   @Override
   public final String toString() {
      // The text is labelled "Destination" rather than with the class name, for example
      // "Destination(address=A, name=B, placeId=null, latLng=...)".
      StringBuilder builder = new StringBuilder("Destination(address=");
      String addressValue = this.address;
      StringBuilder withAddress = builder.append(addressValue).append(", name=");
      String nameValue = this.name;
      StringBuilder withName = withAddress.append(nameValue).append(", placeId=");
      String placeIdValue = this.placeId;
      StringBuilder withPlaceId = withName.append(placeIdValue).append(", latLng=");
      LatLng latLngValue = this.latLng;
      return withPlaceId.append(latLngValue).append(")").toString();
   }

   public static final class Companion {
      private Companion() {}

      /**
       * The byte argument is ignored; this constructor only delegates to the private one.
       */
      public Companion(byte marker) {
         this();
      }
   }
}
