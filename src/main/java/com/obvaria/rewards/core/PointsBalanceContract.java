/*
 * Gson-mapped points-balance reply: points and tokens totals as longs, per-wallet balances and
 * error bodies. Value-style equals, hashCode and toString cover all five fields.
 */
package com.obvaria.rewards.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PointsBalanceContract {
    @SerializedName("success")
    private boolean success;

    @SerializedName("points_balance")
    public long pointsBalance;

    @SerializedName("tokens_balance")
    public long tokensBalance;

    @SerializedName("wallet_balances")
    public List<WalletBalanceResponse> walletBalances;

    @SerializedName("errors")
    public List<RewardsErrorBody> error;

    /**
     * A same reference returns true. Otherwise every field must match: the boolean and the longs
     * by ==, and the lists by null-aware Intrinsics.areEqual, which uses List.equals, so element
     * order counts.
     */
    public final boolean equals(Object obj) {
        if (!(this != obj)) {

        } else if ((!(obj instanceof PointsBalanceContract)) || success != ((PointsBalanceContract) obj).success || pointsBalance != ((PointsBalanceContract) obj).pointsBalance || tokensBalance != ((PointsBalanceContract) obj).tokensBalance || !Intrinsics.areEqual(walletBalances, ((PointsBalanceContract) obj).walletBalances) || !Intrinsics.areEqual(error, ((PointsBalanceContract) obj).error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
            // Starts at 1 or 0 from success. Each later field multiplies the running value by 31
            // and then adds its own hash, with 0 for a null list.
            int hashCode = success ? 1 : 0;
            long value = pointsBalance;
            // The long is folded into an int by XOR-ing its high and low 32 bits. For example,
            // 1L<<32 becomes (2^32 ^ 1) cast to int, which is 1.
            hashCode = ((hashCode) * 31) + ((int) (value ^ (value >>> 32)));
            value = tokensBalance;
            hashCode = ((hashCode) * 31) + ((int) (value ^ (value >>> 32)));
            List<WalletBalanceResponse> wallets = walletBalances;
            hashCode = ((hashCode) * 31) + (wallets != null ? wallets.hashCode() : 0);
            List<RewardsErrorBody> errors = error;
            return ((hashCode) * 31) + (errors != null ? errors.hashCode() : 0);
    }

    public final String toString() {
        return "PointsBalanceContract(success=" + success + ", pointsBalance=" + pointsBalance + ", tokensBalance=" + tokensBalance + ", walletBalances=" + walletBalances + ", error=" + error + ")";
    }
}
