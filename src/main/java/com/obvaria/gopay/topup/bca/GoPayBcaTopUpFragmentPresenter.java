/*
 * Keeps the state of a card top-up form, the fetched card details and the typed amount, and turns
 * each change into calls on the view. setCardDetails stores the details, clears the waiting flag,
 * and then either shows the card and reapplies the amount or shows the empty state. setAmount
 * parses the typed text and stores the number. It then lets refreshButtonState choose between
 * showProgress and resetForm, and finally asks the view to select a card for that amount. The
 * nested response type maps a JSON list of denominations with value equality.
 */
package com.obvaria.gopay.topup.bca;

import app.core.BcaTopUpView;
import app.core.GoPayNavigation;
import kotlin.jvm.internal.Intrinsics;
import com.obvaria.gopay.sdk.network.response.BcaCardDetails;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.text.Regex;

public final class GoPayBcaTopUpFragmentPresenter {
    private final int groupSize;
    BcaCardDetails cardDetails;
    /**
     * Last parsed amount. setCardDetails feeds it back through setAmount, so a value typed before
     * the details arrived is applied once they do.
     */
    public long amount;
    /**
     * True from construction until the first setCardDetails call; while it is true,
     * refreshButtonState always chooses resetForm, whatever the amount.
     */
    public boolean awaitingCardDetails;
    final BcaTopUpView view;
    final GoPayNavigation remoteConfigService;
    
    public GoPayBcaTopUpFragmentPresenter(final BcaTopUpView view, final GoPayNavigation remoteConfigService) {
        Intrinsics.checkNotNullParameter(view,"view");
        Intrinsics.checkNotNullParameter(remoteConfigService,"remoteConfigService");

        this.view = view;
        this.remoteConfigService = remoteConfigService;
        this.awaitingCardDetails = true;
        this.groupSize = 4;
    }
    
    public final void setCardDetails(final BcaCardDetails cardDetails) {
        this.cardDetails = cardDetails;
        // Cleared even for null details, so after an empty result a later setAmount with a
        // positive amount still reaches showProgress.
        this.awaitingCardDetails = false;
        if (cardDetails != null) {
            this.view.addCard(cardDetails);
            // String.valueOf yields only digits and maybe a minus sign, so the value parses back
            // unchanged, and refreshButtonState now sees the cleared flag.
            this.setAmount(String.valueOf(this.amount));
            return;
        }
        this.view.showEmptyState();
    }
    
    public final void setAmount(final String s) {
        Intrinsics.checkNotNullParameter(s,"amount");

        // Drop dots and letters; an empty remainder counts as zero.
        final String digits = new Regex("[a-zA-Z]").replace(new Regex("\\.").replace(s, ""), "");
        // Only dots and ASCII letters are removed, so what remains must be a valid long for
        // parseLong. For example "IDR10.000" becomes "IDR10000", then "10000", giving 10000.
        final long amount = digits.length() > 0 ? Long.parseLong(digits) : 0L;
        this.amount = amount;
        // The button state is settled before the view picks a card for the new amount.
        this.refreshButtonState();
        this.view.selectCard(amount);
    }
    
    public final void refreshButtonState() {
        // Zero or negative amounts fall through to resetForm, as does any amount while card
        // details are still awaited.
        if (this.amount > 0L && !this.awaitingCardDetails) {
            this.view.showProgress();
            return;
        }
        this.view.resetForm();
    }

    /**
     * Gson fills the list from the "denominations" key. Equality and hash depend on that list
     * alone; a null list hashes to 0 and equals only another null list.
     */
    static final class TopUpDenominationConfigResponse {
        @SerializedName("denominations")
        ArrayList<Integer> denominations;

        @Override
        public final boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof TopUpDenominationConfigResponse) {
                    final TopUpDenominationConfigResponse topUpDenominationConfigResponse = (TopUpDenominationConfigResponse)o;
                    if (Intrinsics.areEqual(this.denominations, topUpDenominationConfigResponse.denominations)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            final ArrayList<Integer> denominations = this.denominations;
            int hashCode;
            if (denominations != null) {
                hashCode = denominations.hashCode();
            }
            else {
                hashCode = 0;
            }
            return hashCode;
        }

        @Override
        public final String toString() {
            return new StringBuilder("TopUpDenominationConfigResponse(denominations=").append(this.denominations).append(")").toString();
        }
    }
}
