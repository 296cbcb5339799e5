/*
 * Wraps the "cuisines" list and defaults it to Kotlin's shared empty list, so an instance built
 * without JSON data has no null list.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CuisinesResponse {

    @SerializedName(value = "cuisines")
    public final List<CuisineResponse> cuisines;

    private CuisinesResponse(final List<CuisineResponse> cuisines) {
        Intrinsics.checkNotNullParameter(cuisines, "cuisines");
        this.cuisines = cuisines;
    }

    public CuisinesResponse() {
        // EmptyList.INSTANCE is read-only, so any attempt to add to the default list throws.
        this(EmptyList.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CuisinesResponse) {
                // List equality compares elements in order using CuisineResponse.equals, so two
                // wrappers holding empty lists are equal.
                if (Intrinsics.areEqual(this.cuisines, ((CuisinesResponse) o).cuisines)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CuisineResponse> cuisines = this.cuisines;
        return cuisines != null ? cuisines.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CuisinesResponse(cuisines=" + this.cuisines + ")";
    }
}
