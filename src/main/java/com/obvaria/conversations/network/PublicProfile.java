/*
 * Gson-mapped public view of a user, with id, handle, phone, country code, image URL and a
 * "requested_phone" value, all as public mutable strings. Unlike the full profile it has no token
 * and no unread counts. equals and hashCode compare all six strings null-safely, in the same
 * order.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PublicProfile {
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("handle")
    public String handle;
    @SerializedName("id")
    public String id;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("phone")
    public String phone;
    /**
     * Stored apart from phone and compared on its own, so two entries with the same phone but
     * different requested phones are not equal.
     */
    @SerializedName("requested_phone")
    public String requestedPhone;

    public PublicProfile() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PublicProfile)) {
                return false;
            }
            PublicProfile profile = (PublicProfile) other;
            // Returns false at the first field that differs; the field order matches hashCode's
            // fold, which keeps the two methods easy to check against each other.
            if (!Intrinsics.areEqual(this.id, profile.id) || !Intrinsics.areEqual(this.handle, profile.handle) || !Intrinsics.areEqual(this.phone, profile.phone) || !Intrinsics.areEqual(this.countryCode, profile.countryCode) || !Intrinsics.areEqual(this.imageUrl, profile.imageUrl) || !Intrinsics.areEqual(this.requestedPhone, profile.requestedPhone)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        // The six fields fold as (((((h(id)*31 + h(handle))*31 + h(phone))*31 + h(countryCode))*31
        // + h(imageUrl))*31) + h(requestedPhone); if every field is null the result is 0.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String handle = this.handle;
        int result2 = (result + (handle != null ? handle.hashCode() : 0)) * 31;
        String phone = this.phone;
        int result3 = (result2 + (phone != null ? phone.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        int result4 = (result3 + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int result5 = (result4 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String requestedPhone = this.requestedPhone;
        if (requestedPhone != null) {
            i = requestedPhone.hashCode();
        }
        return result5 + i;
    }

    @Override
    public String toString() {
        return "PublicProfile(id=" + this.id + ", handle=" + this.handle + ", phone=" + this.phone + ", countryCode=" + this.countryCode + ", imageUrl=" + this.imageUrl + ", requestedPhone=" + this.requestedPhone + ")";
    }
}
