/*
 * Records a successful card save for analytics, with cardType and bankName as its only fields
 * under the keys CardType and BankName. Every constructor ends in the private one, which sets
 * bankName to null. The no-argument form passes a mask of 3, so cardType is null too.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SaveCardSuccessfulEvent {

    @SerializedName("BankName")
    private final String bankName;

    @SerializedName("CardType")
    private final String cardType;

    private SaveCardSuccessfulEvent(String cardType) {
        this.cardType = cardType;
        this.bankName = null;
    }

    // Bit 1 of defaultsMask set means cardType falls back to null.
    public SaveCardSuccessfulEvent(String cardType, int defaultsMask) {
        // With mask 3, 3 & 1 = 1, so the null branch wins. With mask 0 or 2, the given cardType is
        // kept.
        this((defaultsMask & 1) != 0 ? null : cardType);
    }

    public SaveCardSuccessfulEvent() {
        this((String) null, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SaveCardSuccessfulEvent) {
                SaveCardSuccessfulEvent saveCardSuccessfulEvent = (SaveCardSuccessfulEvent) obj;
                // Matches only another SaveCardSuccessfulEvent whose two fields are equal by
                // null-safe comparison, so two events from the no-argument constructor are equal.
                if (Intrinsics.areEqual(this.cardType, saveCardSuccessfulEvent.cardType) && Intrinsics.areEqual(this.bankName, saveCardSuccessfulEvent.bankName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String cardType = this.cardType;
        int bankNameValue = 0;
        // The hash is 31 times the cardType hash plus the bankName hash, with null counting as 0.
        // Because bankName is always null here, it reduces to 31 times the cardType hash, or 0
        // when cardType is null.
        int cardTypeHash = (cardType != null ? cardType.hashCode() : 0) * 31;
        String bankName = this.bankName;
        if (bankName != null) {
            bankNameValue = bankName.hashCode();
        }
        return cardTypeHash + bankNameValue;
    }

    @Override
    public final String toString() {
        return "SaveCardSuccessfulEvent(cardType=" + this.cardType + ", bankName=" + this.bankName + ")";
    }
}
