/*
 * Immutable user action that carries one cuisine category code. Two instances are equal exactly
 * when their codes are equal, and hashCode and toString come from that same code, so the action
 * works as a value in comparisons and hashed collections.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionCuisine implements UserAction {
   public final String categoryCode;

   public ActionCuisine(String categoryCode) {
      super();
      Intrinsics.checkParameterIsNotNull(categoryCode, "categoryCode");
      this.categoryCode = categoryCode;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof ActionCuisine)) {
            return false;
         }

         ActionCuisine action = (ActionCuisine)other;
         if(!Intrinsics.areEqual(this.categoryCode, action.categoryCode)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      String code = this.categoryCode;
      // The constructor rejects a null code and the field is final, so the zero branch only keeps
      // hashCode total.
      if(code != null) {
         return code.hashCode();
      } else {
         return 0;
      }
   }

   @Override
   public final String toString() {
      return "ActionCuisine(categoryCode=" + this.categoryCode + ")";
   }
}
