/*
 * Card models for a shuffle-style feed. Each subclass wraps one view model and tags itself with
 * the type number of a matching ShuffleCard constant. The type is fixed at construction and read
 * by HomeItem.FoodCard.getType, so the chosen subclass decides how a card is classified.
 * Subclasses with a model compare and hash by that model only. InvalidCard is a single shared
 * instance with no model.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.components.shuffle.ShuffleCard;

public abstract class ShuffleCardItem implements ShuffleModel.AnalyticsTracker2 {
    /**
     * Package-private and final, so only code in this package reads it, and it does not change
     * after construction.
     */
    final int type;

    private ShuffleCardItem(int i) {
        this.type = i;
    }

    /**
     * Constructor for subclasses; the byte argument is ignored, and every subclass here passes 0.
     */
    public ShuffleCardItem(int i, byte b) {
        this(i);
    }

    public static final class CategoriesCard extends ShuffleCardItem {
        public final CategoriesCardViewModel model;

        public CategoriesCard(CategoriesCardViewModel categoriesCardViewModel) {
            // The type comes from ShuffleCard.CATEGORIES_CARD, so every CategoriesCard reports the
            // same type whatever its model holds.
            super(ShuffleCard.CATEGORIES_CARD.getType(), (byte) 0);
            Intrinsics.checkNotNullParameter(categoriesCardViewModel, "model");
            this.model = categoriesCardViewModel;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                // Only the model is compared; the type needs no check because all CategoriesCard
                // instances share it.
                return (obj instanceof CategoriesCard) && Intrinsics.areEqual(model, ((CategoriesCard) obj).model);
            }
            return true;
        }

        public final int hashCode() {
            CategoriesCardViewModel categoriesCardViewModel = model;
            if (categoriesCardViewModel != null) {
                return categoriesCardViewModel.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "CategoriesCard(model=" + (model) + ')';
        }
    }

    public static final class DishListCard extends ShuffleCardItem {
        public final DishListCardViewModel model;

        public DishListCard(DishListCardViewModel dishListCardViewModel) {
            // Takes its type from ShuffleCard.DISH_LIST_CARD and otherwise mirrors CategoriesCard:
            // a null model is rejected, and equality and hashing use only the model.
            super(ShuffleCard.DISH_LIST_CARD.getType(), (byte) 0);
            Intrinsics.checkNotNullParameter(dishListCardViewModel, "model");
            this.model = dishListCardViewModel;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof DishListCard) && Intrinsics.areEqual(model, ((DishListCard) obj).model);
            }
            return true;
        }

        public final int hashCode() {
            DishListCardViewModel dishListCardViewModel = model;
            if (dishListCardViewModel != null) {
                return dishListCardViewModel.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "DishListCard(model=" + (model) + ')';
        }
    }

    public static final class ImageBannerCard extends ShuffleCardItem {
        public final ImageBannerCardViewModel model;

        public ImageBannerCard(ImageBannerCardViewModel imageBannerCardViewModel) {
            // Tagged with IMAGE_BANNER_CARD; a null banner model throws before the field is set.
            super(ShuffleCard.IMAGE_BANNER_CARD.getType(), (byte) 0);
            Intrinsics.checkNotNullParameter(imageBannerCardViewModel, "model");
            this.model = imageBannerCardViewModel;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ImageBannerCard) && Intrinsics.areEqual(model, ((ImageBannerCard) obj).model);
            }
            return true;
        }

        public final int hashCode() {
            ImageBannerCardViewModel imageBannerCardViewModel = model;
            if (imageBannerCardViewModel != null) {
                return imageBannerCardViewModel.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "ImageBannerCard(model=" + (model) + ')';
        }
    }

    public static final class PillCollectionsCard extends ShuffleCardItem {
        /**
         * The field's type is the top-level app.core.PillCollectionsCard, written in full because
         * this nested class has the same simple name and would otherwise shadow it.
         */
        public final app.core.PillCollectionsCard model;

        public PillCollectionsCard(app.core.PillCollectionsCard pillCollectionsCardViewModel) {
            super(ShuffleCard.PILL_COLLECTIONS_CARD.getType(), (byte) 0);
            Intrinsics.checkNotNullParameter(pillCollectionsCardViewModel, "model");
            this.model = pillCollectionsCardViewModel;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                // Here the simple name means this nested class, so a top-level PillCollectionsCard
                // model passed in never equals the wrapper.
                return (obj instanceof PillCollectionsCard) && Intrinsics.areEqual(model, ((PillCollectionsCard) obj).model);
            }
            return true;
        }

        public final int hashCode() {
            app.core.PillCollectionsCard pillCollectionsCardViewModel = model;
            if (pillCollectionsCardViewModel != null) {
                return pillCollectionsCardViewModel.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "PillCollectionsCard(model=" + (model) + ')';
        }
    }

    public static final class RestaurantCard extends ShuffleCardItem {
        public final RestaurantCardViewModel model;

        public RestaurantCard(RestaurantCardViewModel restaurantCardViewModel) {
            // Tagged with RESTAURANT_CARD; the model must be non-null, and equality and hashing
            // use only the model.
            super(ShuffleCard.RESTAURANT_CARD.getType(), (byte) 0);
            Intrinsics.checkNotNullParameter(restaurantCardViewModel, "model");
            this.model = restaurantCardViewModel;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof RestaurantCard) && Intrinsics.areEqual(model, ((RestaurantCard) obj).model);
            }
            return true;
        }

        public final int hashCode() {
            RestaurantCardViewModel restaurantCardViewModel = model;
            if (restaurantCardViewModel != null) {
                return restaurantCardViewModel.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "RestaurantCard(model=" + (model) + ')';
        }
    }

    public static final class InvalidCard extends ShuffleCardItem {
        /**
         * Created once when the class initializes. The constructor is private, so this is the only
         * instance, and comparing by identity is enough.
         */
        public static final InvalidCard instance = new InvalidCard();

        private InvalidCard() {
            // Has no model, so it keeps Object's equals and hashCode, and its type comes from
            // INVALID_CARD.
            super(ShuffleCard.INVALID_CARD.getType(), (byte) 0);
        }
    }
}
