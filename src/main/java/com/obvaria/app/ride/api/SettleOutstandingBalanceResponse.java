/*
 * Carries only the server's success flag, read from "success" and left false when the key is
 * absent, with equality on that flag.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

public final class SettleOutstandingBalanceResponse {
    @SerializedName("success")
    private boolean success = false;

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettleOutstandingBalanceResponse)) {
            return false;
        }
        return this.success == ((SettleOutstandingBalanceResponse) o).success;
    }

    public final int hashCode() {
        // Both branches reduce to 1 for true and 0 for false, so the only possible hashes are 0
        // and 1.
        boolean value = this.success;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public final String toString() {
        return "SettleOutstandingBalanceResponse(success=" + this.success + ")";
    }
}
