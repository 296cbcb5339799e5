/*
 * Gson event payload holding a source string and a promo count, written under the JSON keys
 * "Source" and "PromoCount"; the no-argument constructor gives null and 0.
 */
package com.obvaria.gopay.common.promos.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayPromoDetailsShown {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "PromoCount")
    private final int promoCount;

    public GoPayPromoDetailsShown(String source, int promoCount) {
        this.source = source;
        this.promoCount = promoCount;
    }

    public GoPayPromoDetailsShown() {
        this(null, 0);
    }
}
