/*
 * Holds one saved card's name, number and expiry. Equality and hashing use those three strings, so
 * two instances compare by content. isExpired starts false and takes no part in equals or
 * hashCode. Only cardCredentialNumber is public, and CardViewHolder reads it to build a masked
 * number.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CardDetailInfo {
    public final String cardCredentialNumber;
    private final String cardName;
    private final String cardExpiryDate;
    /**
     * Set to false in the constructor and not changed by any code shown here.
     */
    private boolean isExpired;

    public CardDetailInfo(String cardName, String cardCredentialNumber, String cardExpiryDate) {
        Intrinsics.checkParameterIsNotNull(cardName, "cardName");
        Intrinsics.checkParameterIsNotNull(cardCredentialNumber, "cardCredentialNumber");
        Intrinsics.checkParameterIsNotNull(cardExpiryDate, "cardExpiryDate");
        this.cardName = cardName;
        this.cardCredentialNumber = cardCredentialNumber;
        this.cardExpiryDate = cardExpiryDate;
        this.isExpired = false;
    }

    @Override
    public final boolean equals(Object object) {
        // The same instance returns true at once. Otherwise the other object must be a
        // CardDetailInfo whose name, number and expiry all match by null-aware areEqual.
        if (this != object) {
            if (object instanceof CardDetailInfo) {
                CardDetailInfo cardDetailInfo = (CardDetailInfo)object;
                if (Intrinsics.areEqual(this.cardName, cardDetailInfo.cardName) && Intrinsics.areEqual(this.cardCredentialNumber, cardDetailInfo.cardCredentialNumber) && Intrinsics.areEqual(this.cardExpiryDate, cardDetailInfo.cardExpiryDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.cardName;
        // Each field's hash, with null as 0, is added and then multiplied by 31, and int overflow
        // simply wraps. Example: if all three strings hash to 1, the steps are 1*31=31,
        // (1+31)*31=992, (1+992)*31=30783.
        int result = (name != null ? ((Object)name).hashCode() : 0) * 31;
        String number = this.cardCredentialNumber;
        result = ((number != null ? ((Object)number).hashCode() : 0) + result) * 31;
        String expiryDate = this.cardExpiryDate;
        result = ((expiryDate != null ? ((Object)expiryDate).hashCode() : 0) + result) * 31;
        return result;
    }

    @Override
    public final String toString() {
        return "CardDetailInfo(cardName=" + this.cardName + ", cardCredentialNumber=" + this.cardCredentialNumber + ", cardExpiryDate=" + this.cardExpiryDate + ", isExpired=" + false + ")";
    }
}
