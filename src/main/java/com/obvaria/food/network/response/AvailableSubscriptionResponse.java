/*
 * Holds a parsed subscription offer. It adds a selling price, a savings text and a currency to the
 * fields inherited from BaseSubscriptionResponse. Equality, hashing and the string form are built
 * from the three fields declared in this class.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AvailableSubscriptionResponse extends BaseSubscriptionResponse {

    @SerializedName(value = "selling_price")
    public final Double sellingPrice;

    @SerializedName(value = "savings_description")
    public final String savingsDescription;

    @SerializedName(value = "currency")
    public final String currency;

    /**
     * The inherited fields and all three fields here start null, and Gson replaces only those
     * whose keys appear in the JSON.
     */
    public AvailableSubscriptionResponse() {
        this.sellingPrice = null;
        this.savingsDescription = null;
        this.currency = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AvailableSubscriptionResponse) {
                AvailableSubscriptionResponse availableSubscriptionResponse = (AvailableSubscriptionResponse) o;
                // The price is compared through Double.equals, so 0.0 and -0.0 count as different
                // and NaN equals NaN.
                if (Intrinsics.areEqual((Object) this.sellingPrice, (Object) availableSubscriptionResponse.sellingPrice) && Intrinsics.areEqual(this.savingsDescription, availableSubscriptionResponse.savingsDescription) && Intrinsics.areEqual(this.currency, availableSubscriptionResponse.currency)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Double sellingPrice = this.sellingPrice;
        int currencyHash = 0;
        // The price hash is multiplied by 31 and the other two hashes are folded in the same way,
        // with 0 for each null, so an instance with every field null hashes to (0 * 31 + 0) * 31 +
        // 0 = 0.
        int hashCode = (sellingPrice != null ? sellingPrice.hashCode() : 0) * 31;
        String savingsDescription = this.savingsDescription;
        int hashCode2 = (hashCode + (savingsDescription != null ? savingsDescription.hashCode() : 0)) * 31;
        String currency = this.currency;
        if (currency != null) {
            currencyHash = currency.hashCode();
        }
        return hashCode2 + currencyHash;
    }

    @Override
    public String toString() {
        return "AvailableSubscriptionResponse(sellingPrice=" + this.sellingPrice + ", savingsDescription=" + this.savingsDescription + ", currency=" + this.currency + ")";
    }
}
