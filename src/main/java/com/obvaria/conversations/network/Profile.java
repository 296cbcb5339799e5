/*
 * Gson-mapped user profile with identity fields (id, handle, phone, country code, image URL), a
 * second id with a token under their own keys, and nullable unread message and channel counts.
 * Only id and the second id/token pair are public, and the other fields have no accessors in this
 * class. equals and hashCode compare all nine fields null-safely in one fixed order.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("handle")
    private String handle;
    @SerializedName("id")
    public String id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sendbird_id")
    public String sendbirdId;
    @SerializedName("sendbird_token")
    public String sendbirdToken;
    /**
     * Boxed, so an absent count stays null; equals tells null apart from 0, yet both add 0 to the
     * hash.
     */
    @SerializedName("unread_channel_count")
    private Integer unreadChannelCount;
    @SerializedName("unread_message_count")
    private Integer unreadMessageCount;

    public Profile() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Profile)) {
                return false;
            }
            Profile profile = (Profile) other;
            // Compares fields in a fixed order that hashCode repeats. Any field added must go into
            // both methods, or equal profiles could hash differently.
            if (!Intrinsics.areEqual(this.id, profile.id) || !Intrinsics.areEqual(this.handle, profile.handle) || !Intrinsics.areEqual(this.sendbirdId, profile.sendbirdId) || !Intrinsics.areEqual(this.sendbirdToken, profile.sendbirdToken) || !Intrinsics.areEqual(this.phone, profile.phone) || !Intrinsics.areEqual(this.countryCode, profile.countryCode) || !Intrinsics.areEqual(this.imageUrl, profile.imageUrl) || !Intrinsics.areEqual(this.unreadMessageCount, profile.unreadMessageCount) || !Intrinsics.areEqual(this.unreadChannelCount, profile.unreadChannelCount)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        // Each step computes (previous + fieldHash)*31, and the last field, the unread channel
        // count, is added without a multiply, so the nine fields form a polynomial in 31 of degree
        // eight.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String handle = this.handle;
        int result2 = (result + (handle != null ? handle.hashCode() : 0)) * 31;
        String sendbirdId = this.sendbirdId;
        int result3 = (result2 + (sendbirdId != null ? sendbirdId.hashCode() : 0)) * 31;
        String sendbirdToken = this.sendbirdToken;
        int result4 = (result3 + (sendbirdToken != null ? sendbirdToken.hashCode() : 0)) * 31;
        String phone = this.phone;
        int result5 = (result4 + (phone != null ? phone.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        int result6 = (result5 + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int result7 = (result6 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        Integer unreadMessageCount = this.unreadMessageCount;
        int result8 = (result7 + (unreadMessageCount != null ? unreadMessageCount.hashCode() : 0)) * 31;
        Integer unreadChannelCount = this.unreadChannelCount;
        if (unreadChannelCount != null) {
            i = unreadChannelCount.hashCode();
        }
        return result8 + i;
    }

    @Override
    public String toString() {
        return "Profile(id=" + this.id + ", handle=" + this.handle + ", sendbirdId=" + this.sendbirdId + ", sendbirdToken=" + this.sendbirdToken + ", phone=" + this.phone + ", countryCode=" + this.countryCode + ", imageUrl=" + this.imageUrl + ", unreadMessageCount=" + this.unreadMessageCount + ", unreadChannelCount=" + this.unreadChannelCount + ")";
    }
}
