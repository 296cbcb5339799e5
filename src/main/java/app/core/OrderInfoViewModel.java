/*
 * Immutable summary of an order's restaurant: image URL, name, cuisines, a distance text and a
 * rating value, compared, hashed and printed over all five. Both short constructors produce empty
 * strings and a rating of 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public final class OrderInfoViewModel {
    /**
     * Private, so it is read only by equals, hashCode and toString.
     */
    private final int currRating;
    public final String cuisines;
    /**
     * Holds a String despite its name; equality and hashing treat it as text.
     */
    public final String distanceViewModel;
    public final String restaurantImageUrl;
    public final String restaurantName;

    public OrderInfoViewModel() {
        this("", "", "", "", 0);
    }

    /**
     * The byte argument is not used; this builds the same default instance as the no-argument
     * constructor.
     */
    public OrderInfoViewModel(byte b) {
        this("", "", "", "", 0);
    }

    public OrderInfoViewModel(String restaurantImageUrl, String restaurantName, String cuisines, String distanceViewModel, int currRating) {
        Intrinsics.checkParameterIsNotNull(restaurantImageUrl, "restaurantImageUrl");
        Intrinsics.checkParameterIsNotNull(restaurantName, "restaurantName");
        Intrinsics.checkParameterIsNotNull(cuisines, "cuisines");
        Intrinsics.checkParameterIsNotNull(distanceViewModel, "distanceViewModel");
        this.restaurantImageUrl = restaurantImageUrl;
        this.restaurantName = restaurantName;
        this.cuisines = cuisines;
        this.distanceViewModel = distanceViewModel;
        this.currRating = currRating;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderInfoViewModel)) {
            return false;
        }
        OrderInfoViewModel that = (OrderInfoViewModel) other;
        return Intrinsics.areEqual(this.restaurantImageUrl, that.restaurantImageUrl) && Intrinsics.areEqual(this.restaurantName, that.restaurantName) && Intrinsics.areEqual(this.cuisines, that.cuisines) && Intrinsics.areEqual(this.distanceViewModel, that.distanceViewModel) && (this.currRating == that.currRating);
    }

    @Override
    public final int hashCode() {
        // result1 holds ((h(url)*31 + h(name))*31 + h(cuisines))*31; adding h(distance),
        // multiplying by 31 and adding currRating completes the chain. With default strings and
        // rating 4 the result is 4.
        int result = 0;
        int result0 = this.restaurantImageUrl != null ? this.restaurantImageUrl.hashCode() : 0;
        int result1 = ((((result0 * 31) + (this.restaurantName != null ? this.restaurantName.hashCode() : 0)) * 31) + (this.cuisines != null ? this.cuisines.hashCode() : 0)) * 31;
        String distance = this.distanceViewModel;
        if (distance != null) {
            result = distance.hashCode();
        }
        return ((result1 + result) * 31) + this.currRating;
    }

    @Override
    public final String toString() {
        return "OrderInfoViewModel(restaurantImageUrl=" + this.restaurantImageUrl + ", restaurantName=" + this.restaurantName + ", cuisines=" + this.cuisines + ", distanceViewModel=" + this.distanceViewModel + ", currRating=" + this.currRating + ")";
    }
}
