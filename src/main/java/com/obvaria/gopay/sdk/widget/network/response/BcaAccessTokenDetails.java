/*
 * Gson model for the data block of a BCA access-token reply, holding credential strings, merchant
 * and customer ids, an initial charge amount and currency, and flags for 3-D Secure and
 * pre-authorization. All nine fields are public and mutable, and equals, hashCode and toString
 * cover each of them. Missing JSON keys leave strings null, booleans false and the amount 0.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaAccessTokenDetails {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("api_key")
    public String apiKey;

    @SerializedName("api_seed")
    public String apiSeed;

    @SerializedName("customer_id_merchant")
    public String customerIdMerchant;

    @SerializedName("initial_charge_amount")
    public long initialChargeAmount;

    @SerializedName("initial_charge_currency")
    public String initialChargeCurrency;

    @SerializedName("merchant_id")
    public String merchantId;

    @SerializedName(value = "require_3dsecure")
    public boolean require3dSecure;

    @SerializedName("require_preauth")
    public boolean requirePreAuth;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BcaAccessTokenDetails) {
                BcaAccessTokenDetails response = (BcaAccessTokenDetails) other;
                // Strings are compared null-safely with areEqual and the primitives with ==, in a
                // fixed order that hashCode follows.
                return Intrinsics.areEqual(accessToken, response.accessToken) && Intrinsics.areEqual(customerIdMerchant, response.customerIdMerchant)
                        && Intrinsics.areEqual(merchantId, response.merchantId) && Intrinsics.areEqual(apiKey, response.apiKey)
                        && Intrinsics.areEqual(apiSeed, response.apiSeed) && require3dSecure == response.require3dSecure
                        && requirePreAuth == response.requirePreAuth && initialChargeAmount == response.initialChargeAmount
                        && Intrinsics.areEqual(initialChargeCurrency, response.initialChargeCurrency);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each string adds its hash, or 0 when null, and each boolean adds 1 or 0, with the
        // running total multiplied by 31 between steps.
        int result = ((((((((((accessToken != null ? accessToken.hashCode() : 0) * 31)
                + (customerIdMerchant != null ? customerIdMerchant.hashCode() : 0)) * 31)
                + (merchantId != null ? merchantId.hashCode() : 0)) * 31)
                + (apiKey != null ? apiKey.hashCode() : 0)) * 31)
                + (apiSeed != null ? apiSeed.hashCode() : 0)) * 31) + (require3dSecure ? 1 : 0);
        // The long is folded to an int by XORing its high and low halves, as Long.hashCode does;
        // e.g. 10000 has zero high bits and adds 10000, while -1 gives 0xFFFFFFFF ^ 0xFFFFFFFF =
        // 0.
        int result1 = ((((result * 31) + (requirePreAuth ? 1 : 0)) * 31)
                + (int) (initialChargeAmount ^ (initialChargeAmount >>> 32))) * 31;
        return result1 + (initialChargeCurrency != null ? initialChargeCurrency.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BcaAccessTokenDetails(accessToken=" + accessToken + ", customerIdMerchant=" + customerIdMerchant + ", merchantId=" + merchantId
                + ", apiKey=" + apiKey + ", apiSeed=" + apiSeed + ", require3dSecure=" + require3dSecure + ", requirePreAuth=" + requirePreAuth
                + ", initialChargeAmount=" + initialChargeAmount + ", initialChargeCurrency=" + initialChargeCurrency + ")";
    }
}
