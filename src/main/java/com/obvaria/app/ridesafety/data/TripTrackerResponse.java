/*
 * Holds the trip tracker block of the safety contents: three strings that Gson fills from the JSON
 * keys in each SerializedName, with toString, hashCode and equals over all three.
 */
package com.obvaria.app.ridesafety.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TripTrackerResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("icon_url")
    public String iconURL;

    @Override
    public final String toString() {
        return "TripTrackerResponse(title=" + title + ", description=" + description + ", iconURL=" + iconURL + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the three strings with multiplier 31, null counting as 0; title null, description
        // null and iconURL "a" give (0*31+0)*31+97 = 97.
        return ((title != null ? title.hashCode() : 0) * 31 + (description != null ? description.hashCode() : 0)) * 31 + (iconURL != null ? iconURL.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof TripTrackerResponse)) {
                TripTrackerResponse item = (TripTrackerResponse) other;
                if (Intrinsics.areEqual(title, item.title) && Intrinsics.areEqual(description, item.description) && Intrinsics.areEqual(iconURL, item.iconURL))
          		    return true;
            }
            return false;
        }
        return true;
    }
}
