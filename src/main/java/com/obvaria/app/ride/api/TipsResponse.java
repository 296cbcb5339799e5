/*
 * Holds the list of tip options the server returns under "tipAmounts"; equality and hashing
 * delegate to the list, so order and each Tip's id and amount all matter.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TipsResponse {
    @SerializedName("tipAmounts")
    private List<Tip> tips = null;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TipsResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.tips, ((TipsResponse) other).tips);
    }

    public final int hashCode() {
        if (this.tips != null) {
            return this.tips.hashCode();
        }
        // A missing list hashes to 0, while an empty list hashes to 1 by the List contract, and
        // the two are not equal.
        return 0;
    }

    public final String toString() {
        return "TipsResponse(tips=" + this.tips + ")";
    }
}
