package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a card view and an optional subscription, which starts as null.
 */
public final class CuisineViewHolder extends RecyclerView.ViewHolder {
   final RoundedCardView view;
   Subscription s;

   /**
    * The byte argument is ignored.
    */
   public CuisineViewHolder(RoundedCardView var1, byte var2) {
      this(var1);
   }

   private CuisineViewHolder(RoundedCardView var1) {
      super((View)var1);
      this.view = var1;
      this.s = (Subscription)null;
   }

   @Override
   public final boolean equals(Object var1) {
      boolean var2 = true;
      boolean var3;
      if (this != var1) {
         if (var1 instanceof CuisineViewHolder) {
            CuisineViewHolder var4 = (CuisineViewHolder)var1;
            var3 = var2;
            // Equal only when both view and subscription match, with null fields comparing equal
            // to each other.
            if (Intrinsics.areEqual(this.view, var4.view)) {
               var3 = var2;
               if (Intrinsics.areEqual(this.s, var4.s)) {
                  return var3;
               }
            }

            var3 = false;
            return var3;
         }

         var3 = false;
      } else {
         var3 = var2;
      }

      return var3;
   }

   @Override
   public final int hashCode() {
      int var2 = 0;
      RoundedCardView var4 = this.view;
      int var1;
      if (var4 != null) {
         var1 = var4.hashCode();
      } else {
         var1 = 0;
      }

      // Uses the usual 31 multiplier; a null field counts as 0, which keeps this consistent with
      // equals.
      var1 *= 31;
      Subscription var3 = this.s;
      if (var3 != null) {
         var2 = var3.hashCode();
      }

      return var1 + var2;
   }

   @Override
   public final String toString() {
      return "CuisineViewHolder(view=" + this.view + ", s=" + this.s + ")";
   }
}
