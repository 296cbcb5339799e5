/*
 * Closed family of cart user actions. Two actions carry per-dish data: a quantity update and a
 * note edit, each tied to a list position. Two are stateless singletons: switching restaurant and
 * adding more items.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.viewmodels.DishListItem;

public abstract class CartAction implements UserAction {
   private CartAction() {
   }

   /**
    * The byte argument is ignored; this constructor only forwards to the private one and is the
    * one every nested subclass and the anonymous AddMoreItems instance call.
    */
   public CartAction(byte marker) {
      this();
   }

   /**
    * Has no equals or hashCode override, so two updates with the same fields compare by identity,
    * unlike ActionEditNote.
    */
   public static final class ActionUpdateDish extends CartAction {
      public final int position;
      public final DishListItem.DishItem dish;
      public final int quantity;

      public ActionUpdateDish(int position, DishListItem.DishItem dish, int quantity) {
         super((byte)0);
         Intrinsics.checkParameterIsNotNull(dish, "dish");
         this.position = position;
         this.dish = dish;
         this.quantity = quantity;
      }
   }

   public static final class ActionEditNote extends CartAction {
      public final int position;
      public final String note;
      public final DishListItem.DishItem dish;

      public ActionEditNote(int position, String note, DishListItem.DishItem dish) {
         super((byte)0);
         // Note and dish must be non-null, while position is not range-checked here.
         Intrinsics.checkParameterIsNotNull(note, "note");
         Intrinsics.checkParameterIsNotNull(dish, "dish");
         this.position = position;
         this.note = note;
         this.dish = dish;
      }

      @Override
      public final boolean equals(Object other) {
         if(this != other) {
            if(!(other instanceof ActionEditNote)) {
               return false;
            }

            ActionEditNote action = (ActionEditNote)other;
            boolean samePosition;
            if(this.position == action.position) {
               samePosition = true;
            } else {
               samePosition = false;
            }

            // All three fields must match; note and dish go through null-tolerant equality.
            if(!samePosition || !Intrinsics.areEqual(this.note, action.note) || !Intrinsics.areEqual(this.dish, action.dish)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public final int hashCode() {
         int positionHash = this.position;
         String currentNote = this.note;
         int dishHash = 0;
         int noteHash;
         if(currentNote != null) {
            noteHash = currentNote.hashCode();
         } else {
            noteHash = 0;
         }

         DishListItem.DishItem currentDish = this.dish;
         if(currentDish != null) {
            dishHash = currentDish.hashCode();
         }

         // Standard 31-multiplier combination; for position 2, note hash 5 and dish hash 7 it
         // gives (2*31+5)*31+7 = 2084.
         return (positionHash * 31 + noteHash) * 31 + dishHash;
      }

      @Override
      public final String toString() {
         return "ActionEditNote(position=" + this.position + ", note=" + this.note + ", dish=" + this.dish + ")";
      }
   }

   /** The user confirmed switching to another restaurant from the cart tray. */
   public static final class ChangeRestaurant extends CartAction {
      /**
       * The private constructor makes this the only instance, so callers can compare against it by
       * identity.
       */
      public static final ChangeRestaurant INSTANCE = new ChangeRestaurant();

      private ChangeRestaurant() {
         super((byte)0);
      }
   }

   /** The user chose to add more items from the cart tray. */
   public static final CartAction AddMoreItems = new CartAction((byte)0) {
      // Gives the anonymous singleton a readable name in logs in place of the generated class
      // name.
      @Override
      public String toString() {
         return "AddMoreItems";
      }
   };
}
