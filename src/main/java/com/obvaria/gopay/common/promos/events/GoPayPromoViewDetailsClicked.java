/*
 * Holds one source string that Gson writes as "Source"; the empty constructor delegates with null,
 * so the field stays unset when no source is given.
 */
package com.obvaria.gopay.common.promos.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayPromoViewDetailsClicked {
    @SerializedName(value = "Source")
    private final String source;

    public GoPayPromoViewDetailsClicked(String source) {
        this.source = source;
    }

    public GoPayPromoViewDetailsClicked() {
        this(null);
    }
}
