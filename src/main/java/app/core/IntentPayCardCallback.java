/*
 * Turns a card details reply into a single answer for a ContactSelectionListener: the formatted
 * number of the first card marked default, or a cancellation. A failed success flag, missing data,
 * a missing card list, a list with no default card, or a network error all end in onCancelled.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.BcaCardDetails;
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsData;
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsResponse;

import java.util.Iterator;
import java.util.List;

public final class IntentPayCardCallback implements ResponseCallback {
    private ContactsStore.ContactSelectionListener callback;

    IntentPayCardCallback(ContactsStore.ContactSelectionListener contactSelectionListener) {
        callback = contactSelectionListener;
    }

    @Override
    public final void onSuccess(Object bcaCardDetailsResponse) {
        BcaCardDetailsResponse bcaCardDetailsResponse2 = (BcaCardDetailsResponse) bcaCardDetailsResponse;
        Intrinsics.checkNotNullParameter(bcaCardDetailsResponse2, "it");
        if (bcaCardDetailsResponse2.success) {
            BcaCardDetailsData bcaCardDetailsData = bcaCardDetailsResponse2.data;
            if (bcaCardDetailsData == null) {
                callback.onCancelled();
                return;
            }
            List<BcaCardDetails> list = bcaCardDetailsData.cards;
            if (list == null) {
                callback.onCancelled();
                return;
            }
            // Pick the first card marked as default.
            Iterator<BcaCardDetails> iterator = ((Iterable) list).iterator();
            BcaCardDetails bcaCardDetails;
            // The loop leaves bcaCardDetails null when the list runs out, so an empty list or one
            // with no default card falls through to onCancelled.
            do {
                if (!iterator.hasNext()) {
                    bcaCardDetails = null;
                    break;
                }
            } while (!(bcaCardDetails = iterator.next()).isDefault);
            BcaCardDetails bcaCardDetails2 = bcaCardDetails;
            if (bcaCardDetails2 != null) {
                callback.onSelected(TransactionStatusPresenter.getFormattedCardNumberToDisplay(bcaCardDetails2));
                return;
            }
        }
        callback.onCancelled();
    }

    @Override
    public final boolean onError(GoPayError goPayError) {
        Intrinsics.checkNotNullParameter(goPayError, "error");
        callback.onCancelled();
        // The listener is told of a cancellation whatever the error is.
        return true;
    }
}
