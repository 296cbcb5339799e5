/*
 * Callback contract for card detail loading: a success or an error report for each list position,
 * plus a completion signal, with a simple mutable holder for detail data.
 */
package app.core;

import com.obvaria.gopay.sdk.network.response.BcaCardDetails;

import com.obvaria.gopay.sdk.network.response.BcaCardDetailsData;

public interface BcaCardListener {
    void onCardDetails(int position, BcaCardDetails cardDetails);

    void onCardError(String message, int position);

    void onComplete2();

    public static class CardDetailsHolder {
        /**
         * Public and mutable; it stays null when the no-argument constructor is used.
         */
        public BcaCardDetailsData cardDetails;

        public CardDetailsHolder() {
        }

        public CardDetailsHolder(BcaCardDetailsData cardDetails) {
            this.cardDetails = cardDetails;
        }
    }
}
