/*
 * Holds one phone entry that Gson fills from the JSON keys in each SerializedName. It appears both
 * in the phone_numbers list of SafetyContentsResponse and in the quick help list of
 * RaiseEmergencyResponse, so its value-based equals and hashCode feed the list comparisons of
 * both.
 */
package com.obvaria.app.ridesafety.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("code")
    public String code;

    @SerializedName("icon_url")
    public String iconURL;

    @SerializedName("number")
    public String number;

    @Override
    public final String toString() {
        return "PhoneNumberResponse(title=" + title + ", description=" + description + ", code=" + code + ", iconURL=" + iconURL + ", number=" + number + ")";
    }

    @Override
    public final int hashCode() {
        return (((((title != null ? title.hashCode() : 0) * 31 + (description != null ? description.hashCode() : 0)) * 31 + (code != null ? code.hashCode() : 0)) * 31 + (iconURL != null ? iconURL.hashCode() : 0)) * 31 + (number != null ? number.hashCode() : 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof PhoneNumberResponse)) {
                PhoneNumberResponse item = (PhoneNumberResponse) other;
                // Equal only when all five strings match null-safely; identity has already
                // returned true above, and instanceof rejects null and any other type.
                if (Intrinsics.areEqual(title, item.title) && Intrinsics.areEqual(description, item.description) && Intrinsics.areEqual(code, item.code) && Intrinsics.areEqual(iconURL, item.iconURL) && Intrinsics.areEqual(number, item.number))
          		    return true;
            }
            return false;
        }
        return true;
    }
}
