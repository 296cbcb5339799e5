/*
 * Gson target for a response whose "data" object carries a "balance" number, which is read into
 * currentBalance.
 */
package com.obvaria.app.profile;

import com.google.gson.annotations.SerializedName;

public class GoPayBalanceResponse {
    @SerializedName("data")
    public GoPayProfile goPayProfile;

    public class GoPayProfile {
        @SerializedName("balance")
        public Integer currentBalance;
    }
}
