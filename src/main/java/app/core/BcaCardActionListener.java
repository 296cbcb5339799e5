/*
 * Callbacks that a BCA card screen implements to supply an action title and react to adding,
 * deleting, selecting or showing a card.
 */
package app.core;

import com.obvaria.gopay.sdk.network.response.BcaCardDetails;

public interface BcaCardActionListener {
    String getActionTitle();

    void onAddCardClicked();

    void onCardDeleted(BcaCardDetails bcaCardDetails);

    void onCardSelected(BcaCardDetails bcaCardDetails);

    void showCardDetails(BcaCardDetails bcaCardDetails);
}
