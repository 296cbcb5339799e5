/*
 * Gathers the text, image addresses, identifier and nested view models that one restaurant card
 * needs into a single immutable value. The constructor checks its arguments for null and stores
 * each one unchanged. equals, hashCode and toString then work over all eleven fields in
 * constructor order, so cards built from equal parts compare and hash the same.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.foodcomponent.OperationalStatus;

public final class RestaurantCardViewModel {
    /**
     * rating, eta and tagLine share the IconifiedTextViewModel type, so swapping two of them in
     * the constructor call still compiles but fills the wrong fields.
     */
    public final IconifiedTextViewModel rating;
    public final DistanceViewModel distanceViewModel;
    public final AvgSpendLevelViewModel avgSpendLevel;
    public final String cuisines;
    public final String name;
    public final String restaurantId;
    public final IconifiedTextViewModel eta;
    public final IconifiedTextViewModel tagLine;
    /**
     * badgeUrl and image are the two fields that may hold null, because the constructor does not
     * check them.
     */
    public final String badgeUrl;
    public final String image;
    public final OperationalStatus operationalStatus;

    /**
     * Nine of the eleven arguments are rejected with an exception when null; image and badgeUrl
     * pass through unchecked.
     */
    public RestaurantCardViewModel(String name, String cuisines, String image, String badgeUrl, String restaurantId, AvgSpendLevelViewModel avgSpendLevel, IconifiedTextViewModel rating, IconifiedTextViewModel eta, IconifiedTextViewModel tagLine, DistanceViewModel distanceViewModel, OperationalStatus operationalStatus) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(cuisines, "cuisines");
        Intrinsics.checkParameterIsNotNull(restaurantId, "restaurantId");
        Intrinsics.checkParameterIsNotNull(avgSpendLevel, "avgSpendLevel");
        Intrinsics.checkParameterIsNotNull(rating, "rating");
        Intrinsics.checkParameterIsNotNull(eta, "eta");
        Intrinsics.checkParameterIsNotNull(tagLine, "tagLine");
        Intrinsics.checkParameterIsNotNull(distanceViewModel, "distanceViewModel");
        Intrinsics.checkParameterIsNotNull(operationalStatus, "operationalStatus");
        this.name = name;
        this.cuisines = cuisines;
        this.image = image;
        this.badgeUrl = badgeUrl;
        this.restaurantId = restaurantId;
        this.avgSpendLevel = avgSpendLevel;
        this.rating = rating;
        this.eta = eta;
        this.tagLine = tagLine;
        this.distanceViewModel = distanceViewModel;
        this.operationalStatus = operationalStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        // All eleven fields are compared null-tolerantly, so two cards that both lack an image or
        // badge still compare equal when everything else matches.
        if (this != obj) {
            if (obj instanceof RestaurantCardViewModel) {
                RestaurantCardViewModel restaurantCardViewModel = (RestaurantCardViewModel) obj;
                if (Intrinsics.areEqual(this.name, restaurantCardViewModel.name) && Intrinsics.areEqual(this.cuisines, restaurantCardViewModel.cuisines) && Intrinsics.areEqual(this.image, restaurantCardViewModel.image) && Intrinsics.areEqual(this.badgeUrl, restaurantCardViewModel.badgeUrl) && Intrinsics.areEqual(this.restaurantId, restaurantCardViewModel.restaurantId) && Intrinsics.areEqual(this.avgSpendLevel, restaurantCardViewModel.avgSpendLevel) && Intrinsics.areEqual(this.rating, restaurantCardViewModel.rating) && Intrinsics.areEqual(this.eta, restaurantCardViewModel.eta) && Intrinsics.areEqual(this.tagLine, restaurantCardViewModel.tagLine) && Intrinsics.areEqual(this.distanceViewModel, restaurantCardViewModel.distanceViewModel) && Intrinsics.areEqual(this.operationalStatus, restaurantCardViewModel.operationalStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Holds the status hash and stays 0 when operationalStatus is null, matching the 0 used
        // for every other null field.
        int i = 0;
        // This is the same 31-multiplier fold as the other view models; a null image or badgeUrl
        // adds 0 at its step instead of throwing.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.cuisines;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.image;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.badgeUrl;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.restaurantId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        AvgSpendLevelViewModel spendLevel = this.avgSpendLevel;
        hashCode = (hashCode + (spendLevel != null ? spendLevel.hashCode() : 0)) * 31;
        IconifiedTextViewModel label = this.rating;
        hashCode = (hashCode + (label != null ? label.hashCode() : 0)) * 31;
        label = this.eta;
        hashCode = (hashCode + (label != null ? label.hashCode() : 0)) * 31;
        label = this.tagLine;
        hashCode = (hashCode + (label != null ? label.hashCode() : 0)) * 31;
        DistanceViewModel distance = this.distanceViewModel;
        hashCode = (hashCode + (distance != null ? distance.hashCode() : 0)) * 31;
        OperationalStatus operationalStatus = this.operationalStatus;
        if (operationalStatus != null) {
            i = operationalStatus.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null image or badgeUrl as "null".
        return "RestaurantCardViewModel(name=" + this.name + ", cuisines=" + this.cuisines + ", image=" + this.image + ", badgeUrl=" + this.badgeUrl + ", restaurantId=" + this.restaurantId + ", avgSpendLevel=" + this.avgSpendLevel + ", rating=" + this.rating + ", eta=" + this.eta + ", tagLine=" + this.tagLine + ", distanceViewModel=" + this.distanceViewModel + ", operationalStatus=" + this.operationalStatus + ")";
    }
}
