/*
 * Gson model for the driver block of an order, mapping the JSON keys id, name, country_code,
 * phone, profile_pic_url and license_plate onto nullable string fields. toString, hashCode and
 * equals all use the six fields in an order that differs from declaration order: id, name, profile
 * image, plate, phone, country code.
 */
package com.obvaria.conversationsui.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class DriverDetails {
    @SerializedName("id")
    public String driverId;
    @SerializedName("name")
    public String driverName;
    /**
     * The country code is held apart from phone; nothing here joins them.
     */
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("phone")
    public String phone;
    @SerializedName("profile_pic_url")
    public String profileImageUrl;
    @SerializedName("license_plate")
    public String licensePlate;

    public final String toString() {
        return "DriverDetails(driverId=" + ((Object) this.driverId) + ", driverName=" + ((Object) this.driverName) + ", profileImageUrl=" + ((Object) this.profileImageUrl) + ", licensePlate=" + ((Object) this.licensePlate) + ", phone=" + ((Object) this.phone) + ", countryCode=" + ((Object) this.countryCode) + ')';
    }

    @Override
    public final int hashCode() {
        String driverId = this.driverId;
        int i = 0;
        int hashCode = (driverId == null ? 0 : driverId.hashCode()) * 31;
        String driverName = this.driverName;
        int hashCode2 = (hashCode + (driverName == null ? 0 : driverName.hashCode())) * 31;
        String profileImageUrl = this.profileImageUrl;
        int hashCode3 = (hashCode2 + (profileImageUrl == null ? 0 : profileImageUrl.hashCode())) * 31;
        String licensePlate = this.licensePlate;
        int hashCode4 = (hashCode3 + (licensePlate == null ? 0 : licensePlate.hashCode())) * 31;
        String phone = this.phone;
        int hashCode5 = (hashCode4 + (phone == null ? 0 : phone.hashCode())) * 31;
        String countryCode = this.countryCode;
        if (countryCode != null) {
            i = countryCode.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverDetails)) {
            return false;
        }
        DriverDetails driverDetails = (DriverDetails) other;
        if (!Intrinsics.areEqual(this.driverId, driverDetails.driverId) || !Intrinsics.areEqual(this.driverName, driverDetails.driverName) || !Intrinsics.areEqual(this.profileImageUrl, driverDetails.profileImageUrl) || !Intrinsics.areEqual(this.licensePlate, driverDetails.licensePlate) || !Intrinsics.areEqual(this.phone, driverDetails.phone) || !Intrinsics.areEqual(this.countryCode, driverDetails.countryCode)) {
            return false;
        }
        return true;
    }
}
