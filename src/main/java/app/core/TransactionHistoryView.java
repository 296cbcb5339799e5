/*
 * Declares the callbacks TransactionHistoryPresenter uses: loading show and hide, the merged item
 * list, the empty state, and separate first-page and next-page errors.
 */
package app.core;

import com.obvaria.conversationsui.contacts.ConversationsContactsActivity.TransactionStatus;
import com.obvaria.gopay.sdk.network.GoPayError;

import java.util.ArrayList;

public interface TransactionHistoryView extends PaymentCallback {
    void showEmptyState();

    void showNextPageError(GoPayError goPayError);

    void hideLoading();

    void showFirstPageError(GoPayError goPayError);

    void showLoading();

    void showItems(ArrayList<TransactionStatus> list);
}
