/*
 * RecyclerView holder for one rounded card view, with a slot for the Rx subscription bound to that
 * card. Equality, hashing and the text form cover both the view and the subscription, so their
 * results change when s is replaced.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class CuisineViewHolder extends RecyclerView.ViewHolder {
   final RoundedCardView view;
   /**
    * Null until assigned; it is package-private, so other classes in app.core can set it.
    */
   Subscription s;

   /**
    * The byte argument is ignored; this constructor only forwards to the private one.
    */
   public CuisineViewHolder(RoundedCardView view, byte unused) {
      this(view);
   }

   private CuisineViewHolder(RoundedCardView view) {
      super((View)view);
      this.view = view;
      this.s = (Subscription)null;
   }

   @Override
   public final boolean equals(Object object) {
      boolean equal = true;
      boolean result;
      if (this != object) {
         if (object instanceof CuisineViewHolder) {
            CuisineViewHolder other = (CuisineViewHolder)object;
            result = equal;
            // Intrinsics.areEqual is null-safe, so two holders with the same view and null
            // subscriptions are equal.
            if (Intrinsics.areEqual(this.view, other.view)) {
               result = equal;
               if (Intrinsics.areEqual(this.s, other.s)) {
                  return result;
               }
            }

            result = false;
            return result;
         }

         result = false;
      } else {
         result = equal;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int subscriptionHash = 0;
      RoundedCardView view = this.view;
      int hash;
      if (view != null) {
         hash = view.hashCode();
      } else {
         hash = 0;
      }

      // Combines as 31 * viewHash + subscriptionHash; for example, a view hash of 2 and a null
      // subscription give 62.
      hash *= 31;
      Subscription subscription = this.s;
      if (subscription != null) {
         subscriptionHash = subscription.hashCode();
      }

      return hash + subscriptionHash;
   }

   @Override
   public final String toString() {
      return "CuisineViewHolder(view=" + this.view + ", s=" + this.s + ")";
   }
}
