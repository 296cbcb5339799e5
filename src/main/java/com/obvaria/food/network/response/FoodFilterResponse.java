/*
 * Groups two FiltersResponse payloads, one under the JSON key "restaurant" and one under "dishes".
 * The no-arg constructor chains to the byte overload, which builds two separate default
 * FiltersResponse objects, each with empty full and quick filter lists. equals and hashCode
 * compare and combine both payloads in the same order, and toString prints both.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FoodFilterResponse {
    @SerializedName(value = "restaurant")
    public final FiltersResponse merchantFilter;
    @SerializedName(value = "dishes")
    private final FiltersResponse dishFilter;

    private FoodFilterResponse(FiltersResponse merchantFilter, FiltersResponse dishFilter) {
        Intrinsics.checkNotNullParameter(merchantFilter, "merchantFilter");
        Intrinsics.checkNotNullParameter(dishFilter, "dishFilter");
        this.merchantFilter = merchantFilter;
        this.dishFilter = dishFilter;
    }

    /**
     * Passes two distinct instances rather than one shared object, so the two fields start equal
     * but not identical.
     */
    public FoodFilterResponse(byte defaults) {
        this(new FiltersResponse((byte) 0), new FiltersResponse((byte) 0));
    }

    public FoodFilterResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FoodFilterResponse) {
                FoodFilterResponse foodFilterResponse = (FoodFilterResponse) other;
                if (Intrinsics.areEqual(merchantFilter, foodFilterResponse.merchantFilter) && Intrinsics.areEqual(dishFilter, foodFilterResponse.dishFilter)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FiltersResponse merchantFilter = this.merchantFilter;
        // Computed as 31 * h(merchant) + h(dish), so order matters: hashes 1 and 2 give 33, but 2
        // and 1 give 64.
        int result = (merchantFilter != null ? merchantFilter.hashCode() : 0) * 31;
        FiltersResponse dishFilter = this.dishFilter;
        return result + (dishFilter != null ? dishFilter.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FoodFilterResponse(merchantFilter=" + merchantFilter + ", dishFilter=" + dishFilter + ")";
    }
}
