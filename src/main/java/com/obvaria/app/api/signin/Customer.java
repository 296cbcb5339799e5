/*
 * Holds the customer profile that Gson fills from a "customer" JSON object, mapping each
 * snake_case key to a field through @SerializedName. equals, hashCode and toString each cover the
 * same eleven fields in the same order. Two instances that compare equal therefore always hash
 * alike, so keep the three methods in step when a field is added or removed.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Customer {
    @SerializedName("chat_id") public String chatId;
    @SerializedName("chat_token") public String chatToken;
    @SerializedName("email") public String email;
    @SerializedName("email_verified") public boolean emailVerified;
    @SerializedName("facebook_connected") public boolean facebookConnected;
    @SerializedName("id") public String id;
    @SerializedName("locale") public String locale;
    /**
     * Private with no accessor in this class, so only JSON binding and the three methods below
     * touch it.
     */
    @SerializedName("locale_selection_type") private String localeSelectionType;
    @SerializedName("name") public String name;
    @SerializedName("phone") public String phone;
    @SerializedName("signed_up_country") public String signedUpCountry;

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise anything that is not a Customer, null included,
        // fails the instanceof test. Intrinsics.areEqual treats two nulls as equal, so a key
        // missing on both sides still matches.
        if (this != other) {
            if (!(other instanceof Customer)) {
                return false;
            }
            Customer customer = (Customer) other;
            if (!Intrinsics.areEqual(this.id, customer.id)
                    || !Intrinsics.areEqual(this.name, customer.name)
                    || !Intrinsics.areEqual(this.phone, customer.phone)
                    || !Intrinsics.areEqual(this.signedUpCountry, customer.signedUpCountry)
                    || !Intrinsics.areEqual(this.email, customer.email)
                    || this.emailVerified != customer.emailVerified
                    || !Intrinsics.areEqual(this.locale, customer.locale)
                    || !Intrinsics.areEqual(this.localeSelectionType, customer.localeSelectionType)
                    || !Intrinsics.areEqual(this.chatId, customer.chatId)
                    || !Intrinsics.areEqual(this.chatToken, customer.chatToken)
                    || this.facebookConnected != customer.facebookConnected) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A 31-multiplier fold: each step is the previous total times 31 plus the next field's
        // hash, with 0 for a null string and 1 or 0 for a boolean. An all-null, all-false customer
        // hashes to 0. With only chatToken "a" set, the hash is 97 * 31 = 3007. Int overflow wraps
        // silently, which is harmless for hashing.
        int hashCode = (((((((((((((((((((this.id != null ? this.id.hashCode() : 0) * 31)
                + (this.name != null ? this.name.hashCode() : 0)) * 31)
                + (this.phone != null ? this.phone.hashCode() : 0)) * 31)
                + (this.signedUpCountry != null ? this.signedUpCountry.hashCode() : 0)) * 31)
                + (this.email != null ? this.email.hashCode() : 0)) * 31)
                + (this.emailVerified ? 1 : 0)) * 31)
                + (this.locale != null ? this.locale.hashCode() : 0)) * 31)
                + (this.localeSelectionType != null ? this.localeSelectionType.hashCode() : 0)) * 31)
                + (this.chatId != null ? this.chatId.hashCode() : 0)) * 31)
                + (this.chatToken != null ? this.chatToken.hashCode() : 0)) * 31;
        // facebookConnected is the last term of the fold, so it is added without a trailing * 31;
        // with only this flag true the hash is 1.
        if (this.facebookConnected) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Fields appear in equals order, not declaration order.
        return "Customer(id=" + this.id + ", name=" + this.name + ", phone=" + this.phone
                + ", signedUpCountry=" + this.signedUpCountry + ", email=" + this.email + ", emailVerified="
                + this.emailVerified + ", locale=" + this.locale + ", localeSelectionType="
                + this.localeSelectionType + ", chatId=" + this.chatId + ", chatToken=" + this.chatToken
                + ", facebookConnected=" + this.facebookConnected + ")";
    }
}
