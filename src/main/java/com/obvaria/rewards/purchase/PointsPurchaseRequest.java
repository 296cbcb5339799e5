package com.obvaria.rewards.purchase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request body for a points purchase, carrying a list of transaction items.
 */
public final class PointsPurchaseRequest {
    @SerializedName("transaction_items")
    private final List<TransactionItem> transactionItems;

    public PointsPurchaseRequest(List<TransactionItem> transactionItems) {
        // Only the list reference goes through Intrinsics.checkParameterIsNotNull; its elements are stored as given.
        Intrinsics.checkParameterIsNotNull(transactionItems, "transactionItems");
        this.transactionItems = transactionItems;
    }
}
