/*
 * Gson-mapped country with a name, dial code, popular flag and popularity rank, plus an optional
 * flag bitmap, shown as a country row in the picker list. Equality, hashing and the string form
 * all use the four serialized fields and leave the bitmap out.
 */
package com.obvaria.app.authui.profile.countrypicker.model;

import android.graphics.Bitmap;

import com.obvaria.app.authui.profile.countrypicker.adapters.CountryViewType;
import com.google.gson.annotations.SerializedName;

import app.core.CountryItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple POJO that represents a country and it's associated dial code.
 */

public final class Country implements CountryItem {

    @SerializedName("name")
    public String name;

    @SerializedName("dialCode")
    public String dialCode;

    @SerializedName("isPopularCountry")
    public boolean isPopularCountry;

    @SerializedName("popularityRank")
    public int popularityRank;

    /**
     * Being transient, Gson neither writes nor reads it, and it takes no part in equals or
     * hashCode.
     */
    public transient Bitmap flag;

    /**
     * The no-arg constructor, which Gson can use, starts the name and dial code as empty strings
     * rather than null, not popular, with rank 0.
     */
    public Country() {
        this("", "");
    }

    private Country(String name, String dialCode) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(dialCode, "dialCode");
        this.name = name;
        this.dialCode = dialCode;
        this.isPopularCountry = false;
        this.popularityRank = 0;
    }

    @Override
    public final int getViewType() {
        // Returns 1, COUNTRY's position in CountryViewType, so an adapter can tell country rows
        // from group rows, which are 0.
        return CountryViewType.COUNTRY.ordinal();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Country) {
                Country country = (Country) other;
                if (Intrinsics.areEqual(this.name, country.name) && Intrinsics.areEqual(this.dialCode, country.dialCode) && this.isPopularCountry == country.isPopularCountry && this.popularityRank == country.popularityRank) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Null strings count as 0. Example: empty name and dial code, popular, rank 5 gives
        // ((0*31+0)*31+1)*31+5 = 36.
        int result = (name != null ? name.hashCode() : 0) * 31;
        result = (result + (dialCode != null ? dialCode.hashCode() : 0)) * 31;
        return (result + (isPopularCountry ? 1 : 0)) * 31 + popularityRank;
    }

    @Override
    public final String toString() {
        return "Country(name=" + name + ", dialCode=" + dialCode + ", isPopularCountry=" + isPopularCountry
                + ", popularityRank=" + popularityRank + ")";
    }
}
