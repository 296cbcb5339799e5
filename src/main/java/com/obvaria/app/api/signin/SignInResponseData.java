/*
 * Result of a successful OTP verification: access and refresh tokens, a lifetime, scopes, owner
 * identifiers and the nested Customer. equals and hashCode cover all seven fields and descend into
 * Customer's own comparison. Two responses therefore match only when every customer field matches
 * too.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class SignInResponseData {
    @SerializedName("access_token") public String accessToken;
    @SerializedName("customer") public Customer customer;
    /**
     * A long; a key missing from the JSON leaves it at 0.
     */
    @SerializedName("expires_in") public long expiresIn;
    @SerializedName("refresh_token") public String refreshToken;
    @SerializedName("resource_owner_id") private String resourceOwnerId;
    @SerializedName("resource_owner_type") private String resourceOwnerType;
    /**
     * Lists are compared and hashed element by element in order, so ["a","b"] differs from
     * ["b","a"].
     */
    @SerializedName("scopes") private List<String> scopes;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignInResponseData)) {
                return false;
            }
            SignInResponseData signInResponseData = (SignInResponseData) other;
            if (!Intrinsics.areEqual(this.resourceOwnerId, signInResponseData.resourceOwnerId)
                    || !Intrinsics.areEqual(this.resourceOwnerType, signInResponseData.resourceOwnerType)
                    || !Intrinsics.areEqual(this.accessToken, signInResponseData.accessToken)
                    || this.expiresIn != signInResponseData.expiresIn
                    || !Intrinsics.areEqual(this.refreshToken, signInResponseData.refreshToken)
                    || !Intrinsics.areEqual(this.scopes, signInResponseData.scopes)
                    || !Intrinsics.areEqual(this.customer, signInResponseData.customer)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The long expiresIn is folded to an int by XOR-ing its high and low halves. For 3600 the
        // high half is 0, so the term is 3600; for -1 the two halves cancel and the term is 0.
        int hashCode = (((((((((((this.resourceOwnerId != null
                ? this.resourceOwnerId.hashCode() : 0) * 31)
                + (this.resourceOwnerType != null ? this.resourceOwnerType.hashCode() : 0)) * 31)
                + (this.accessToken != null ? this.accessToken.hashCode() : 0)) * 31)
                + ((int) (this.expiresIn ^ (this.expiresIn >>> 32)))) * 31)
                + (this.refreshToken != null ? this.refreshToken.hashCode() : 0)) * 31)
                + (this.scopes != null ? this.scopes.hashCode() : 0)) * 31;
        // customer is the last term of the fold, added without a trailing * 31; a null customer
        // contributes 0.
        if (this.customer != null) {
            i = this.customer.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // The customer is rendered through Customer.toString, so the whole nested profile appears
        // in the output.
        return "SignInResponseData(resourceOwnerId=" + this.resourceOwnerId
                + ", resourceOwnerType=" + this.resourceOwnerType
                + ", accessToken=" + this.accessToken
                + ", expiresIn=" + this.expiresIn
                + ", refreshToken=" + this.refreshToken
                + ", scopes=" + this.scopes
                + ", customer=" + this.customer + ")";
    }
}
