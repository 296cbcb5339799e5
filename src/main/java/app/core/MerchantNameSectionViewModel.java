/*
 * Immutable holder for a restaurant name, with value equality, hashing and string form over that
 * one field; the no-argument constructor uses an empty name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantNameSectionViewModel {
    public final String restaurantName;

    public MerchantNameSectionViewModel() {
        this("");
    }

    public MerchantNameSectionViewModel(String restaurantName) {
        Intrinsics.checkParameterIsNotNull(restaurantName, "restaurantName");
        this.restaurantName = restaurantName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return ((other instanceof MerchantNameSectionViewModel) && Intrinsics.areEqual(this.restaurantName, ((MerchantNameSectionViewModel) other).restaurantName));
    }

    @Override
    public final int hashCode() {
        // The name is non-null after construction, so the hash is the string's own hash; the empty
        // default hashes to 0.
        String value = this.restaurantName;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "MerchantNameSectionViewModel(restaurantName=" + this.restaurantName + ")";
    }
}
