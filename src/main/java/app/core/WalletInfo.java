/*
 * Pairs a wallet's balance text with an optional due date, compared and hashed by both strings.
 * The one-argument constructor leaves dueDate null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class WalletInfo {
    public final String balance;
    public final String dueDate;

    public WalletInfo(String balance, String dueDate) {
        // balance must be non-null; dueDate may be null.
        Intrinsics.checkParameterIsNotNull(balance, "balance");
        this.balance = balance;
        this.dueDate = dueDate;
    }

    public WalletInfo(String balance) {
        this(balance, null);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof WalletInfo) {
                WalletInfo walletInfo = (WalletInfo)object;
                // areEqual treats two null due dates as equal.
                if (Intrinsics.areEqual(this.balance, walletInfo.balance) && Intrinsics.areEqual(this.dueDate, walletInfo.dueDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String balanceValue = this.balance;
        // Balance hash * 31 plus the due date's hash, with null counting as 0. Example: balance
        // hash 2 with no due date gives 62.
        int result = (balanceValue != null ? ((Object)balanceValue).hashCode() : 0) * 31;
        String dueDateValue = this.dueDate;
        int dueDateHash = 0;
        if (dueDateValue != null) {
            dueDateHash = ((Object)dueDateValue).hashCode();
        }
        return result + dueDateHash;
    }

    @Override
    public final String toString() {
        return "WalletInfo(balance=" + this.balance + ", dueDate=" + this.dueDate + ")";
    }
}
