/*
 * Holds the insurance block that Gson fills from the JSON keys named in each SerializedName.
 * toString, hashCode and equals are value-based, so two parsed copies with the same four strings
 * compare equal. SafetyContentsResponse folds this hash and equality into its own.
 */
package com.obvaria.app.ridesafety.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("icon_url")
    public String iconURL;

    @SerializedName("href")
    public String href;

    @Override
    public final String toString() {
        return "InsuranceResponse(title=" + title + ", description=" + description + ", iconURL=" + iconURL + ", href=" + href + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the four strings in declared order with multiplier 31, where a null field adds 0;
        // with only href set to "a" the result is ((0*31+0)*31+0)*31+97 = 97.
        return ((((title != null ? title.hashCode() : 0) * 31 + (description != null ? description.hashCode() : 0)) * 31 + (iconURL != null ? iconURL.hashCode() : 0)) * 31 + (href != null ? href.hashCode() : 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof InsuranceResponse)) {
                InsuranceResponse item = (InsuranceResponse) other;
                if (Intrinsics.areEqual(title, item.title) && Intrinsics.areEqual(description, item.description) && Intrinsics.areEqual(iconURL, item.iconURL) && Intrinsics.areEqual(href, item.href))
          		    return true;
            }
            return false;
        }
        return true;
    }
}
