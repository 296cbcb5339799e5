/*
 * Immutable data holder for one restaurant card in a dish list: identity, title, cuisines, the
 * dish items, how many items to show, and distance, rating, ETA and operational-status sub-models.
 * Every reference argument is checked non-null at construction. equals, hashCode and toString all
 * cover the same nine fields, so two cards built from the same values compare and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.viewmodels.DishListItem;
import com.obvaria.foodcomponent.OperationalStatus;

import java.util.List;

public final class DishListCardViewModel {
    public final String cardTitle;
    public final String cuisines;
    public final DistanceViewModel distanceViewModel;
    public final IconifiedTextViewModel eta;
    public final List<DishListItem.DishItem> menuItems;
    /**
     * Stored as given; no check ties it to the size of menuItems.
     */
    public final int noOfItemShown;
    public final OperationalStatus operationalStatus;
    public final String restaurantId;
    public final IconifiedTextViewModel rating;

    /**
     * Throws before any field is assigned if a reference argument is null; noOfItemShown is a
     * primitive and is not checked.
     */
    public DishListCardViewModel(String restaurantId, String cardTitle, String cuisines, List<DishListItem.DishItem> menuItems, int noOfItemShown, DistanceViewModel distanceViewModel, IconifiedTextViewModel rating, IconifiedTextViewModel eta, OperationalStatus operationalStatus) {
        Intrinsics.checkParameterIsNotNull(restaurantId, "restaurantId");
        Intrinsics.checkParameterIsNotNull(cardTitle, "cardTitle");
        Intrinsics.checkParameterIsNotNull(cuisines, "cuisines");
        Intrinsics.checkParameterIsNotNull(menuItems, "menuItems");
        Intrinsics.checkParameterIsNotNull(distanceViewModel, "distanceViewModel");
        Intrinsics.checkParameterIsNotNull(rating, "rating");
        Intrinsics.checkParameterIsNotNull(eta, "eta");
        Intrinsics.checkParameterIsNotNull(operationalStatus, "operationalStatus");
        this.restaurantId = restaurantId;
        this.cardTitle = cardTitle;
        this.cuisines = cuisines;
        this.menuItems = menuItems;
        this.noOfItemShown = noOfItemShown;
        this.distanceViewModel = distanceViewModel;
        this.rating = rating;
        this.eta = eta;
        this.operationalStatus = operationalStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DishListCardViewModel)) {
            return false;
        }
        DishListCardViewModel that = (DishListCardViewModel) other;
        // Fields are compared in constructor parameter order, and the first mismatch returns
        // false. areEqual treats two nulls as equal, and menuItems uses the list's own
        // element-wise equals.
        if (!Intrinsics.areEqual(this.restaurantId, that.restaurantId) || !Intrinsics.areEqual(this.cardTitle, that.cardTitle) || !Intrinsics.areEqual(this.cuisines, that.cuisines) || !Intrinsics.areEqual(this.menuItems, that.menuItems) || (this.noOfItemShown != that.noOfItemShown) || !Intrinsics.areEqual(this.distanceViewModel, that.distanceViewModel) || !Intrinsics.areEqual(this.rating, that.rating)) {
            return false;
        }
        // eta and operationalStatus are checked last, and both must match for a true result.
        if (Intrinsics.areEqual(this.eta, that.eta)) {
            return Intrinsics.areEqual(this.operationalStatus, that.operationalStatus);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash as result = 31 * result + h in constructor parameter order,
        // using 0 for a null field. For example, if every other field hashed to 0 and
        // noOfItemShown were 3, the result would be 3 * 31^4 = 2770563.
        int result;
        int i = 0;

        String id = this.restaurantId;
        if (id != null) {
            result = id.hashCode();
        } else {
            result = 0;
        }

        result = (31 * result) + (this.cardTitle != null ? this.cardTitle.hashCode() : 0);
        result = (31 * result) + (this.cuisines != null ? this.cuisines.hashCode() : 0);
        result = (31 * result) + (this.menuItems != null ? this.menuItems.hashCode() : 0);
        // The int count is added directly as its own hash.
        result = (31 * result) + this.noOfItemShown;
        result = (31 * result) + (this.distanceViewModel != null ? this.distanceViewModel.hashCode() : 0);
        result = (31 * result) + (this.rating != null ? this.rating.hashCode() : 0);
        result = (31 * result) + (this.eta != null ? this.eta.hashCode() : 0);
        OperationalStatus operationalStatus = this.operationalStatus;
        if (operationalStatus != null) {
            i = operationalStatus.hashCode();
        }
        return (31 * result) + i;
    }

    @Override
    public final String toString() {
        return "DishListCardViewModel(restaurantId=" + this.restaurantId + ", cardTitle=" + this.cardTitle + ", cuisines=" + this.cuisines + ", menuItems=" + this.menuItems + ", noOfItemShown=" + this.noOfItemShown + ", distanceViewModel=" + this.distanceViewModel + ", rating=" + this.rating + ", eta=" + this.eta + ", operationalStatus=" + this.operationalStatus + ")";
    }
}
