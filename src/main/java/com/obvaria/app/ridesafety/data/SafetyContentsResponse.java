/*
 * Models the whole safety toolkit reply of SafetyAPI.getSafetyToolkitContents: a service area id,
 * three nested blocks and two lists, each bound by Gson to the JSON key in its SerializedName. Its
 * equals and hashCode recurse into the nested responses and lists, so two replies compare equal
 * only when every nested value matches.
 */
package com.obvaria.app.ridesafety.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyContentsResponse {

    @SerializedName("service_area_id")
    public int serviceAreaID;

    @SerializedName("trip_tracker")
    public TripTrackerResponse tripTracker;

    @SerializedName("insurance")
    public InsuranceResponse insurance;

    @SerializedName("raise_emergency")
    public RaiseEmergencyResponse raiseEmergency;

    @SerializedName("links")
    public List<LinkResponse> links;

    @SerializedName("phone_numbers")
    public List<PhoneNumberResponse> phoneNumbers;

    @Override
    public final String toString() {
        return "SafetyContentsResponse(serviceAreaID=" + serviceAreaID + ", tripTracker=" + tripTracker + ", insurance=" + insurance + ", raiseEmergency=" + raiseEmergency + ", links=" + links + ", phoneNumbers=" + phoneNumbers + ")";
    }

    @Override
    public final int hashCode() {
        // The int id seeds the fold directly; with id 2 and everything else null the steps give 62
        // and then 62 * 31^4 = 57258302, and larger inputs wrap around on int overflow.
        int result = serviceAreaID * 31 + (tripTracker != null ? tripTracker.hashCode() : 0);
        result = result * 31 + (insurance != null ? insurance.hashCode() : 0);
        result = result * 31 + (raiseEmergency != null ? raiseEmergency.hashCode() : 0);
        result = result * 31 + (links != null ? links.hashCode() : 0);
        result = result * 31 + (phoneNumbers != null ? phoneNumbers.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof SafetyContentsResponse)) {
                SafetyContentsResponse item = (SafetyContentsResponse) other;
                if (serviceAreaID == item.serviceAreaID && Intrinsics.areEqual(tripTracker, item.tripTracker) && Intrinsics.areEqual(insurance, item.insurance) && Intrinsics.areEqual(raiseEmergency, item.raiseEmergency) && Intrinsics.areEqual(links, item.links) && Intrinsics.areEqual(phoneNumbers, item.phoneNumbers))
          		    return true;
            }
            return false;
        }
        return true;
    }
}
