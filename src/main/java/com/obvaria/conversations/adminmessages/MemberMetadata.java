/*
 * Contact details nested in a GroupMember, mapped by Gson from country_code, phone and id, each
 * starting as null. equals, hashCode and toString take phone first, then countryCode, then id,
 * which differs from their declaration order.
 */
package com.obvaria.conversations.adminmessages;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class MemberMetadata {
    /**
     * Final with a null initializer, so nothing in this class assigns it afterwards.
     */
    @SerializedName("country_code")
    public final String countryCode = null;
    @SerializedName("phone")
    public String phone = null;
    @SerializedName("id")
    public String id = null;


    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MemberMetadata)) {
                return false;
            }
            MemberMetadata memberMetadata = (MemberMetadata) object;
            if (!Intrinsics.areEqual(this.phone, memberMetadata.phone) || !Intrinsics.areEqual(this.countryCode, memberMetadata.countryCode) || !Intrinsics.areEqual(this.id, memberMetadata.id)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final int hashCode() {
        String phone = this.phone;
        int i = 0;
        // Hash is ((phone*31 + countryCode)*31 + id) with null counted as 0; phone "1" (hash 49)
        // alone gives 49*31*31 = 47089.
        int hashCode = (phone != null ? phone.hashCode() : 0) * 31;
        String countryCode = this.countryCode;
        int hashCode2 = (hashCode + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        String id = this.id;
        if (id != null) {
            i = id.hashCode();
        }
        return hashCode2 + i;
    }


    @Override
    public final String toString() {
        return "MemberMetadata(phone=" + this.phone + ", countryCode=" + this.countryCode + ", id=" + this.id + ")";
    }
}
