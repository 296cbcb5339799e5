/*
 * Gson-serialized event payload with one source string written under the JSON key "Source"; the
 * no-argument constructor leaves it null.
 */
package com.obvaria.gopay.common.promos.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayPromoChanged {
    @SerializedName(value = "Source")
    private final String source;

    public GoPayPromoChanged(String source) {
        this.source = source;
    }

    public GoPayPromoChanged() {
        this(null);
    }
}
