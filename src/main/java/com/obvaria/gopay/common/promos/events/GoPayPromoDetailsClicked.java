/*
 * Event payload that Gson serializes with a single "Source" field; the no-argument form delegates
 * with null, so that field stays unset.
 */
package com.obvaria.gopay.common.promos.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayPromoDetailsClicked {
    @SerializedName(value = "Source")
    private final String source;

    public GoPayPromoDetailsClicked(String source) {
        this.source = source;
    }

    public GoPayPromoDetailsClicked() {
        this(null);
    }
}
