package app.core;

import com.obvaria.gopay.sdk.network.response.BcaCardDetails;

import unnamed.CardDetailsData;

public interface BcaCardListener {
    void onCardDetails(int position, BcaCardDetails cardDetails);

    void onCardError(String message, int position);

    void onComplete2();

    /**
     * Mutable holder; the no-arg constructor leaves cardDetails null.
     */
    public static class CardDetailsHolder {
        public CardDetailsData cardDetails;

        public CardDetailsHolder() {
        }

        public CardDetailsHolder(CardDetailsData cardDetails) {
            this.cardDetails = cardDetails;
        }
    }
}
