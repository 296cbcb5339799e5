/*
 * Abstract base for home feed entries, with two wrappers: one around a ShuffleCardItem and one
 * around a ProductCard. getType forwards to the wrapped card's own type number. Each wrapper
 * compares and hashes by its card alone, so equality rests on the card class's own equals.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public abstract class HomeItem {
    private HomeItem() {
    }

    /**
     * The public byte constructor only forwards to the private one, and both subclasses here pass
     * 0.
     */
    public HomeItem(byte b) {
        this();
    }

    public abstract int getType();

    public static final class FoodCard extends HomeItem {
        public final ShuffleCardItem card;

        public FoodCard(ShuffleCardItem shuffleCardItem) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(shuffleCardItem, "card");
            this.card = shuffleCardItem;
        }

        public final int getType() {
            // Reads the card's package-private type field, which was set from the ShuffleCard
            // constant chosen by the card's subclass.
            return this.card.type;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                // Two FoodCards are equal only when their wrapped cards are equal.
                return (obj instanceof FoodCard) && Intrinsics.areEqual(card, ((FoodCard) obj).card);
            }
            return true;
        }

        public final int hashCode() {
            ShuffleCardItem shuffleCardItem = card;
            if (shuffleCardItem != null) {
                return shuffleCardItem.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "FoodCard(card=" + (card) + ')';
        }
    }

    public static final class HomeCard extends HomeItem {
        public final ProductCard card;

        public HomeCard(ProductCard productCard) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(productCard, "card");
            this.card = productCard;
        }

        @Override
        public final int getType() {
            // Reads the product card's cardType field directly rather than a ShuffleCard constant.
            return this.card.cardType;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof HomeCard) && Intrinsics.areEqual(card, ((HomeCard) obj).card);
            }
            return true;
        }

        public final int hashCode() {
            ProductCard productCard = card;
            if (productCard != null) {
                return productCard.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "HomeCard(card=" + (card) + ')';
        }
    }
}
