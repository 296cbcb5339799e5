/*
 * Defines home-screen user actions under UserAction: two named menu constants, a card click with
 * its positions, a card-viewed event with its visible range, and a see-all trigger with a deep
 * link. Each data class checks its required arguments with Kotlin Intrinsics, keeps them in public
 * final fields, and implements equals, hashCode and toString over all of them. MenuAction
 * instances are shared constants that compare by identity and print as their name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class UserActions implements UserAction {

    /**
     * Subclasses call the byte constructor; its argument is ignored and only routes to this
     * private one.
     */
    private UserActions() {
    }

    public UserActions(byte b) {
        this();
    }

    /** Tap on the food home menu's "my restaurants" item. */
    public static final UserActions MyRestoOrderList = new MenuAction("MyRestoOrderList");

    /** Tap on the food home menu's social item. */
    public static final UserActions SocialFeed = new MenuAction("SocialFeed");

    /** A food home menu item, named by the item. */
    public static final class MenuAction extends UserActions {
        /**
         * The label returned by toString. MenuAction has no equals override, so each constant
         * equals only itself.
         */
        public final String name;

        /**
         * Package-private, so new menu actions can be created only inside app.core.
         */
        MenuAction(String name) {
            super((byte) 0);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * A click on a product card; parentPosition and position are stored as given, with no range
     * check.
     */
    public static final class ActionClicked extends UserActions {

        public final ProductCard card;
        public final int parentPosition;
        public final int position;

        public ActionClicked(ProductCard card, int parentPosition, int position) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(card, "card");
            this.card = card;
            this.parentPosition = parentPosition;
            this.position = position;
        }

        /**
         * Equal when the cards are equal under the null-safe check and both positions match.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof UserActions.ActionClicked)) {
                    return false;
                }
                UserActions.ActionClicked actionClicked = (UserActions.ActionClicked) obj;
                if (!Intrinsics.areEqual(this.card, actionClicked.card)) {
                    return false;
                }
                if (this.parentPosition != actionClicked.parentPosition) {
                    return false;
                }
                if (this.position != actionClicked.position) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            ProductCard card2 = this.card;
            // Folds card, parentPosition and position with 31; card hash 1 with positions 2 and 3
            // gives (1*31+2)*31+3 = 1026.
            return ((((card2 != null ? card2.hashCode() : 0) * 31) + this.parentPosition) * 31) + this.position;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("ActionClicked(card=");
            sb.append(this.card);
            sb.append(", parentPosition=");
            sb.append(this.parentPosition);
            sb.append(", position=");
            sb.append(this.position);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ActionCardViewed extends UserActions {

        public final CardRange visibleCard;

        /**
         * Private helper behind the no-argument constructor. It supplies, as the default range, a
         * CardRange built with that class's byte constructor.
         */
        private ActionCardViewed(byte b) {
            this(new CardRange((byte) 0));
        }

        public ActionCardViewed(CardRange cardRange) {
            super((byte) 0);
            // The null-check message names the parameter visibleCard, matching the field.
            Intrinsics.checkParameterIsNotNull(cardRange, "visibleCard");
            this.visibleCard = cardRange;
        }

        /**
         * Creates an event with the default CardRange, so two such events are equal whenever
         * CardRange.equals treats their ranges as equal.
         */
        public ActionCardViewed() {
            this((byte) 0);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ActionCardViewed)) {
                    return false;
                }
                ActionCardViewed actionCardViewed = (ActionCardViewed) obj;
                if (!Intrinsics.areEqual(this.visibleCard, actionCardViewed.visibleCard)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            CardRange cardRange = this.visibleCard;
            // The hash is the range's own hash, or 0 when it is null.
            if (cardRange != null) {
                return cardRange.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("ActionCardViewed(visibleCard=");
            sb.append(this.visibleCard);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ActionSeeAllTriggered extends UserActions {

        public final String deeplink;
        public final ProductCard card;
        public final int parentPosition;

        /**
         * deeplink and card must be non-null; parentPosition may be any int.
         */
        public ActionSeeAllTriggered(String deeplink, ProductCard productCard, int parentPosition) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(deeplink, "deeplink");
            Intrinsics.checkParameterIsNotNull(productCard, "card");
            this.deeplink = deeplink;
            this.card = productCard;
            this.parentPosition = parentPosition;
        }

        /**
         * Compares deeplink, card and parentPosition in that order, returning false at the first
         * mismatch.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof UserActions.ActionSeeAllTriggered)) {
                    return false;
                }
                UserActions.ActionSeeAllTriggered actionSeeAllTriggered = (UserActions.ActionSeeAllTriggered) obj;
                if (!Intrinsics.areEqual(this.deeplink, actionSeeAllTriggered.deeplink)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.card, actionSeeAllTriggered.card)) {
                    return false;
                }
                if (this.parentPosition != actionSeeAllTriggered.parentPosition) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            String deeplink = this.deeplink;
            int i = 0;
            int hashCode = (deeplink != null ? deeplink.hashCode() : 0) * 31;
            ProductCard productCard = this.card;
            if (productCard != null) {
                i = productCard.hashCode();
            }
            // (deeplink hash*31 + card hash)*31 + parentPosition; hashes 1 and 2 with
            // parentPosition 3 give (31+2)*31+3 = 1026.
            return ((hashCode + i) * 31) + this.parentPosition;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("ActionSeeAllTriggered(deeplink=");
            sb.append(this.deeplink);
            sb.append(", card=");
            sb.append(this.card);
            sb.append(", parentPosition=");
            sb.append(this.parentPosition);
            sb.append(")");
            return sb.toString();
        }
    }
}
