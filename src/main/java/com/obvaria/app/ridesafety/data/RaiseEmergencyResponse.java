/*
 * Holds the emergency block of the safety contents: texts, an icon, a fallback number and a list
 * of quick help numbers, each filled by Gson from the JSON key in its SerializedName. Equality and
 * hashing go through every field, including the list, so they depend on PhoneNumberResponse's own
 * value-based methods.
 */
package com.obvaria.app.ridesafety.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RaiseEmergencyResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("icon_url")
    public String iconURL;

    @SerializedName("fallback_phone_number")
    public String fallbackPhoneNumber;

    @SerializedName("quick_help_numbers")
    public List<com.obvaria.app.ridesafety.data.PhoneNumberResponse> quickHelpNumbers;

    @Override
    public final String toString() {
        return "RaiseEmergencyResponse(title=" + title + ", description=" + description + ", iconURL=" + iconURL + ", fallbackPhoneNumber=" + fallbackPhoneNumber + ", quickHelpNumbers=" + quickHelpNumbers + ")";
    }

    @Override
    public final int hashCode() {
        // The list hash follows List.hashCode, which combines element hashes in order, so the same
        // numbers in a different order give a different hash.
        return (((((title != null ? title.hashCode() : 0) * 31 + (description != null ? description.hashCode() : 0)) * 31 + (iconURL != null ? iconURL.hashCode() : 0)) * 31 + (fallbackPhoneNumber != null ? fallbackPhoneNumber.hashCode() : 0)) * 31 + (quickHelpNumbers != null ? quickHelpNumbers.hashCode() : 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof RaiseEmergencyResponse)) {
                RaiseEmergencyResponse item = (RaiseEmergencyResponse) other;
                if (Intrinsics.areEqual(title, item.title) && Intrinsics.areEqual(description, item.description) && Intrinsics.areEqual(iconURL, item.iconURL) && Intrinsics.areEqual(fallbackPhoneNumber, item.fallbackPhoneNumber) && Intrinsics.areEqual(quickHelpNumbers, item.quickHelpNumbers))
          		    return true;
            }
            return false;
        }
        return true;
    }
}
