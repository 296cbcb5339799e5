/*
 * A plain Gson-mapped toggle with enabled, reason and cta keys, the same JSON shape as P2p but
 * without value equality.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

public final class Withdrawal {
    @SerializedName(value = "enabled")
    public boolean enabled;

    @SerializedName(value = "reason")
    private String reason;

    @SerializedName(value = "cta")
    public String cta;
}
