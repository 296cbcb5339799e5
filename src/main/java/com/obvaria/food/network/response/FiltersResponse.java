/*
 * Holds a deserialized filter payload: a list of FilterResponse entries under the JSON key
 * "full_list" and a list of ChoiceResponse quick filters under "quick_filter". The public no-arg
 * constructor chains through the byte overload to the private one, so a new instance starts with
 * two empty lists. Deserialization may then overwrite them. equals, hashCode and toString all
 * cover both lists, which keeps equals and hashCode consistent.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class FiltersResponse {
    @SerializedName(value = "full_list")
    public final List<FilterResponse> fullFilters;
    @SerializedName(value = "quick_filter")
    public final List<ChoiceResponse> quickFilters;

    /**
     * Null lists are rejected only here. Values written straight into the fields can still be
     * null, which is why hashCode guards each one.
     */
    private FiltersResponse(List<FilterResponse> fullFilters, List<ChoiceResponse> quickFilters) {
        Intrinsics.checkNotNullParameter(fullFilters, "fullFilters");
        Intrinsics.checkNotNullParameter(quickFilters, "quickFilters");
        this.fullFilters = fullFilters;
        this.quickFilters = quickFilters;
    }

    /**
     * The byte argument is ignored and only selects this overload, which supplies Kotlin's shared
     * empty list for both fields.
     */
    public FiltersResponse(byte defaults) {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public FiltersResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FiltersResponse) {
                FiltersResponse filtersResponse = (FiltersResponse) other;
                if (Intrinsics.areEqual(fullFilters, filtersResponse.fullFilters) && Intrinsics.areEqual(quickFilters, filtersResponse.quickFilters)) {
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
        List<FilterResponse> fullFilters = this.fullFilters;
        // The two list hashes combine as 31 * h(full) + h(quick), so hashes 2 and 5 give 67.
        int result = (fullFilters != null ? fullFilters.hashCode() : 0) * 31;
        List<ChoiceResponse> quickFilters = this.quickFilters;
        return result + (quickFilters != null ? quickFilters.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FiltersResponse(fullFilters=" + fullFilters + ", quickFilters=" + quickFilters + ")";
    }
}
