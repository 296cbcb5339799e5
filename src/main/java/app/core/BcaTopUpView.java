/*
 * Declares what a card top-up screen offers its presenter: loader and progress toggles, the card
 * list and an empty state, card selection, and success, error, reset and back actions.
 */
package app.core;

import com.obvaria.gopay.sdk.network.response.BcaCardDetails;

public interface BcaTopUpView {
   void addCard(BcaCardDetails bcaCardDetails);

   void clearSelection();

   void hideLoader();

   boolean isCardSelected();

   void onBackPressed();

   void resetForm();

   void selectCard(long id);

   void showCards();

   void showEmptyState();

   void showError();

   void showLoader();

   void showProgress();

   void showSuccess();

   void hideProgress();
}
