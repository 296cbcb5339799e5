/*
 * Immutable marker style value holding a marker kind, a float rotation, an optional terminal
 * location and optional style options, exposed through the MarkerStyles getters. Equality accepts
 * any MarkerStyles and compares through its getters. The hash mixes the same four values, so the
 * two agree for instances of this class. getStrokeStyleBuilder returns a builder created from this
 * value, which is how callers derive a changed copy.
 */
package app.core;

import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;

import unnamed.MarkerStyles;

final class MarkerMetadata2 extends MarkerStyles {
   private final TerminalLocation location;
   private final MarkerStyleOptions markerOptions;
   private final MarkerStyles.MarkerType markerKind;
   /**
    * Returned by getStrokeWidth and labelled rotation in toString.
    */
   private final float rotation;

   private MarkerMetadata2(MarkerStyles.MarkerType markerKind, float rotation, TerminalLocation location, MarkerStyleOptions markerOptions) {
      this.markerKind = markerKind;
      this.rotation = rotation;
      this.location = location;
      this.markerOptions = markerOptions;
   }

   @Override
   public final MarkerStyles.MarkerType getPointType() {
      return this.markerKind;
   }

   @Override
   public final float getStrokeWidth() {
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
      String kindText = String.valueOf(this.markerKind);
      float rotationValue = this.rotation;
      String locationText = String.valueOf(this.location);
      String optionsText = String.valueOf(this.markerOptions);
      // The initial capacity is the lengths of the three text parts plus 80 for the fixed labels
      // and the float; the outer builder then copies the finished string.
      StringBuilder builder = new StringBuilder((new StringBuilder(String.valueOf(kindText).length() + 80 + String.valueOf(locationText).length() + String.valueOf(optionsText).length())).append("MarkerMetadata{markerKind=").append(kindText).append(", rotation=").append(rotationValue).append(", location=").append(locationText).append(", markerOptions=").append(optionsText).append("}").toString());
      return builder.toString();
   }

   @Override
   public final boolean equals(Object object) {
      boolean equal = true;
      boolean result;
      if (object == this) {
         result = equal;
      } else {
         if (object instanceof MarkerStyles) {
            MarkerStyles other = (MarkerStyles)object;
            result = equal;
            // markerKind is dereferenced without a null check here and in hashCode, so it must be
            // non-null; location and options may be null.
            if (this.markerKind.equals(other.getPointType())) {
               result = equal;
               // Comparing raw bit patterns makes NaN equal to NaN but 0.0f unequal to -0.0f,
               // which matches hashCode's use of floatToIntBits.
               if (Float.floatToIntBits(this.rotation) == Float.floatToIntBits(other.getStrokeWidth())) {
                  result = equal;
                  if (this.location == null) {
                     if (other.getTerminalLocation() != null) {
                        return false;
                     }
                  } else if (!this.location.equals(other.getTerminalLocation())) {
                     return false;
                  }

                  if (this.markerOptions == null) {
                     result = equal;
                     if (other.getMarkerStyleOptions() == null) {
                        return result;
                     }
                  } else if (this.markerOptions.equals(other.getMarkerStyleOptions())) {
                     result = equal;
                     return result;
                  }

                  return false;
               }
            }

            result = false;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int optionsHash = 0;
      int kindHash = this.markerKind.hashCode();
      int rotationBits = Float.floatToIntBits(this.rotation);
      int locationHash;
      if (this.location == null) {
         locationHash = 0;
      } else {
         locationHash = this.location.hashCode();
      }

      if (this.markerOptions != null) {
         optionsHash = this.markerOptions.hashCode();
      }

      // Expands to h = kindHash ^ 1000003, then h = h * 1000003 ^ rotationBits, then the same step
      // with locationHash and finally with optionsHash; the products overflow and wrap.
      return (locationHash ^ ((kindHash ^ 1000003) * 1000003 ^ rotationBits) * 1000003) * 1000003 ^ optionsHash;
   }

   @Override
   public final MarkerStyleBuilder getStrokeStyleBuilder() {
      return new MarkerStyleBuilder(this, (byte)0);
   }

   /**
    * The trailing byte is ignored; this package-private overload only forwards to the private
    * constructor.
    */
   MarkerMetadata2(MarkerStyles.MarkerType markerKind, float rotation, TerminalLocation location, MarkerStyleOptions markerOptions, byte unused) {
      this(markerKind, rotation, location, markerOptions);
   }
}
