/*
 * Defines dish-level user actions as immutable subclasses of UserAction: editing a note, liking, a
 * dish paired with a position, a click carrying an analytics source, and a tap. Each constructor
 * checks its required arguments through Kotlin Intrinsics and stores them in public final fields.
 * Three of the five subclasses define equals, hashCode and toString over all their fields, so two
 * actions with the same data compare equal. ActionDishAtPosition and ActionDishTapped do not
 * override them and compare by identity.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved;
import com.obvaria.food.viewmodels.DishListItem;

public abstract class DishAction implements UserAction {

    /**
     * The no-argument constructor is private, so subclasses reach it only through the byte
     * constructor.
     */
    private DishAction() {
    }

    /**
     * The byte only selects this constructor; its value is ignored.
     */
    public DishAction(byte b) {
        this();
    }

    public static final class ActionEditNote extends DishAction {

        public final DishListItem.DishItem dish;
        public final String note;

        public ActionEditNote(DishListItem.DishItem dish, String note) {
            super((byte) 0);
            // Both arguments must be non-null; a null throws before any field is set.
            Intrinsics.checkParameterIsNotNull(dish, "dish");
            Intrinsics.checkParameterIsNotNull(note, "note");
            this.dish = dish;
            this.note = note;
        }

        /**
         * Equal when it is the same instance, or another ActionEditNote whose dish and note are
         * both equal under the null-safe Intrinsics.areEqual.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ActionEditNote)) {
                    return false;
                }
                ActionEditNote actionEditNote = (ActionEditNote) obj;
                if (!Intrinsics.areEqual(this.dish, actionEditNote.dish)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.note, actionEditNote.note)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            DishListItem.DishItem dishItem = this.dish;
            int i = 0;
            // Dish hash times 31 plus note hash, with 0 standing in for a null field; for example,
            // dish hash 2 and note hash 5 give 2*31+5 = 67.
            int hashCode = (dishItem != null ? dishItem.hashCode() : 0) * 31;
            String note = this.note;
            if (note != null) {
                i = note.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            // The printed label is EditNote rather than the class name, so logs read
            // EditNote(dish=..., note=...).
            StringBuilder sb = new StringBuilder("EditNote(dish=");
            sb.append(this.dish);
            sb.append(", note=");
            sb.append(this.note);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Pairs a dish with the isLiked flag exactly as passed; only the dish is null-checked.
     */
    public static final class ActionDishLiked extends DishAction {

        public final DishListItem.DishItem dish;
        public final boolean isLiked;

        public ActionDishLiked(DishListItem.DishItem dish, boolean isLiked) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(dish, "dish");
            this.dish = dish;
            this.isLiked = isLiked;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ActionDishLiked)) {
                    return false;
                }
                ActionDishLiked actionDishLiked = (ActionDishLiked) obj;
                if (!Intrinsics.areEqual(this.dish, actionDishLiked.dish)) {
                    return false;
                }
                if (this.isLiked != actionDishLiked.isLiked) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            DishListItem.DishItem dishItem = this.dish;
            int hashCode = (dishItem != null ? dishItem.hashCode() : 0) * 31;
            boolean isLiked = this.isLiked;
            // The boolean contributes 1 or 0, so a dish hash of 2 with isLiked true gives 2*31+1 =
            // 63.
            int i2 = isLiked ? 1 : 0;
            return hashCode + i2;
        }

        public String toString() {
            // Printed with the label Like rather than the class name.
            StringBuilder sb = new StringBuilder("Like(dish=");
            sb.append(this.dish);
            sb.append(", isLiked=");
            sb.append(this.isLiked);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Pairs a dish with an unchecked int position. With no equals or hashCode override, two
     * instances are equal only when they are the same object.
     */
    public static final class ActionDishAtPosition extends DishAction {

        public final DishListItem.DishItem dish;
        public final int position;

        public ActionDishAtPosition(DishListItem.DishItem dish, int n) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(dish, "dish");
            this.dish = dish;
            this.position = n;
        }
    }

    public static final class ActionDishClick extends DishAction {

        public final String dishName;
        public final String skuUuid;
        public final SourceOfDishAddedOrRemoved source;

        /**
         * All three arguments are required non-null; the null-check message for the third names it
         * source.
         */
        public ActionDishClick(String dishName, String skuUuid, SourceOfDishAddedOrRemoved sourceOfDishAddedOrRemoved) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(dishName, "dishName");
            Intrinsics.checkParameterIsNotNull(skuUuid, "skuUuid");
            Intrinsics.checkParameterIsNotNull(sourceOfDishAddedOrRemoved, "source");
            this.dishName = dishName;
            this.skuUuid = skuUuid;
            this.source = sourceOfDishAddedOrRemoved;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ActionDishClick)) {
                    return false;
                }
                ActionDishClick actionDishClick = (ActionDishClick) obj;
                if (!Intrinsics.areEqual(this.dishName, actionDishClick.dishName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.skuUuid, actionDishClick.skuUuid)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.source, actionDishClick.source)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            String dishName = this.dishName;
            int i = 0;
            // Folds dishName, skuUuid and source in that order, multiplying by 31 between steps;
            // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
            int hashCode = (dishName != null ? dishName.hashCode() : 0) * 31;
            String skuUuid = this.skuUuid;
            int hashCode2 = (hashCode + (skuUuid != null ? skuUuid.hashCode() : 0)) * 31;
            SourceOfDishAddedOrRemoved sourceOfDishAddedOrRemoved = this.source;
            if (sourceOfDishAddedOrRemoved != null) {
                i = sourceOfDishAddedOrRemoved.hashCode();
            }
            return hashCode2 + i;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("ActionDishClick(dishName=");
            sb.append(this.dishName);
            sb.append(", skuUuid=");
            sb.append(this.skuUuid);
            sb.append(", source=");
            sb.append(this.source);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Carries only the tapped dish and, like ActionDishAtPosition, compares by identity.
     */
    public static final class ActionDishTapped extends DishAction {

        public final DishListItem.DishItem dish;

        public ActionDishTapped(DishListItem.DishItem dish) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(dish, "dish");
            this.dish = dish;
        }
    }
}
