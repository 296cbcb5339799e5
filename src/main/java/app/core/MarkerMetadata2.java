package app.core;

import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;

import unnamed.MarkerStyles;

/**
 * Immutable marker style made of kind, rotation, location and style options; location and options
 * may be null.
 */
final class MarkerMetadata2 extends MarkerStyles {
   private final TerminalLocation location;
   private final MarkerStyleOptions markerOptions;
   private final MarkerStyles.MarkerType markerKind;
   private final float rotation;

   private MarkerMetadata2(MarkerStyles.MarkerType var1, float var2, TerminalLocation var3, MarkerStyleOptions var4) {
      this.markerKind = var1;
      this.rotation = var2;
      this.location = var3;
      this.markerOptions = var4;
   }

   @Override
   public final MarkerStyles.MarkerType getPointType() {
      return this.markerKind;
   }

   @Override
   public final float getStrokeWidth() {
      // The stroke width accessor returns the rotation value.
      return this.rotation;
   }

   @Override
   public final TerminalLocation getTerminalLocation() {
      return this.location;
   }

   @Override
   public final MarkerStyleOptions getMarkerStyleOptions() {
      return this.markerOptions;
   }

   @Override
   public final String toString() {
      String var4 = String.valueOf(this.markerKind);
      float var5 = this.rotation;
      String var2 = String.valueOf(this.location);
      String var3 = String.valueOf(this.markerOptions);
      // The initial capacity is a size hint only; 80 leaves room for the fixed labels.
      StringBuilder var1 = new StringBuilder((new StringBuilder(String.valueOf(var4).length() + 80 + String.valueOf(var2).length() + String.valueOf(var3).length())).append("MarkerMetadata{markerKind=").append(var4).append(", rotation=").append(var5).append(", location=").append(var2).append(", markerOptions=").append(var3).append("}").toString());
      return var1.toString();
   }

   @Override
   public final boolean equals(Object var1) {
      boolean var3 = true;
      boolean var2;
      if (var1 == this) {
         var2 = var3;
      } else {
         // Any MarkerStyles counts, compared through its getters, so equality also holds against
         // other implementations.
         if (var1 instanceof MarkerStyles) {
            MarkerStyles var5 = (MarkerStyles)var1;
            var2 = var3;
            if (this.markerKind.equals(var5.getPointType())) {
               var2 = var3;
               // Floats are compared by their bits, so NaN equals NaN while 0.0 and -0.0 are
               // treated as different.
               if (Float.floatToIntBits(this.rotation) == Float.floatToIntBits(var5.getStrokeWidth())) {
                  var2 = var3;
                  if (this.location == null) {
                     if (var5.getTerminalLocation() != null) {
                        return false;
                     }
                  } else if (!this.location.equals(var5.getTerminalLocation())) {
                     return false;
                  }

                  if (this.markerOptions == null) {
                     var2 = var3;
                     if (var5.getMarkerStyleOptions() == null) {
                        return var2;
                     }
                  } else if (this.markerOptions.equals(var5.getMarkerStyleOptions())) {
                     var2 = var3;
                     return var2;
                  }

                  return false;
               }
            }

            var2 = false;
         } else {
            var2 = false;
         }
      }

      return var2;
   }

   @Override
   public final int hashCode() {
      int var2 = 0;
      int var1 = this.markerKind.hashCode();
      int var3 = Float.floatToIntBits(this.rotation);
      int var4;
      if (this.location == null) {
         var4 = 0;
      } else {
         var4 = this.location.hashCode();
      }

      if (this.markerOptions != null) {
         var2 = this.markerOptions.hashCode();
      }

      // Each field is folded in with XOR and the multiplier 1000003; a null field adds 0.
      return (var4 ^ ((var1 ^ 1000003) * 1000003 ^ var3) * 1000003) * 1000003 ^ var2;
   }

   @Override
   public final MarkerStyleBuilder getStrokeStyleBuilder() {
      // The builder starts from this object's values, so a copy can change only some fields.
      return new MarkerStyleBuilder(this, (byte)0);
   }

   MarkerMetadata2(MarkerStyles.MarkerType var1, float var2, TerminalLocation var3, MarkerStyleOptions var4, byte var5) {
      this(var1, var2, var3, var4);
   }
}
