/*
 * Immutable value carrying a card number, expiry, CVV, client key, amount, currency and two flags
 * for a token request. The full constructor rejects null card fields but accepts a null client key
 * and currency; the four-argument constructor fills the rest with fixed defaults. equals, hashCode
 * and toString each cover all nine fields, so two requests match only when every field matches.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MidtransGetTokenRequest {
    public final String cardCvv;
    public final String cardExpMonth;
    public final String cardExpYear;
    public final String cardNumber;
    public final String clientKey;
    public final String currency;
    public final long grossAmount;
    public final boolean requirePreAuth;
    public final boolean secure;

    /**
     * Only the four card strings are null-checked, and a failed check throws before any field is
     * set.
     */
    public MidtransGetTokenRequest(String clientKey, long grossAmount, String cardNumber, String cardExpMonth, String cardExpYear, String cardCvv, boolean secure, boolean requirePreAuth, String currency) {
        Intrinsics.checkParameterIsNotNull(cardNumber, "cardNumber");
        Intrinsics.checkParameterIsNotNull(cardExpMonth, "cardExpMonth");
        Intrinsics.checkParameterIsNotNull(cardExpYear, "cardExpYear");
        Intrinsics.checkParameterIsNotNull(cardCvv, "cardCvv");
        this.clientKey = clientKey;
        this.grossAmount = grossAmount;
        this.cardNumber = cardNumber;
        this.cardExpMonth = cardExpMonth;
        this.cardExpYear = cardExpYear;
        this.cardCvv = cardCvv;
        this.secure = secure;
        this.requirePreAuth = requirePreAuth;
        this.currency = currency;
    }

    public MidtransGetTokenRequest(String cardNumber, String cardExpMonth, String cardExpYear, String cardCvv) {
        // Defaults: no client key, grossAmount 1, secure and requirePreAuth both true, and no
        // currency.
        this(null, 1, cardNumber, cardExpMonth, cardExpYear, cardCvv, true, true, null);
    }

    /**
     * Compares the fields one by one, using null-safe areEqual for strings; any object not of this
     * class, including null, gives false.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MidtransGetTokenRequest) {
            MidtransGetTokenRequest midtransGetTokenRequest = (MidtransGetTokenRequest)object;
            if (Intrinsics.areEqual(this.clientKey, midtransGetTokenRequest.clientKey) && this.grossAmount == midtransGetTokenRequest.grossAmount && Intrinsics.areEqual(this.cardNumber, midtransGetTokenRequest.cardNumber) && Intrinsics.areEqual(this.cardExpMonth, midtransGetTokenRequest.cardExpMonth) && Intrinsics.areEqual(this.cardExpYear, midtransGetTokenRequest.cardExpYear) && Intrinsics.areEqual(this.cardCvv, midtransGetTokenRequest.cardCvv) && this.secure == midtransGetTokenRequest.secure && this.requirePreAuth == midtransGetTokenRequest.requirePreAuth && Intrinsics.areEqual(this.currency, midtransGetTokenRequest.currency)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Folds each field in with the usual 31 multiplier, result = 31 * (previous + fieldHash),
     * where null strings count 0 and booleans count 1 or 0; currency is added last without a
     * further multiply.
     */
    public final int hashCode() {
        int preAuthHash;
        int secureHash;
        int currencyHash = 0;
        String clientKey = this.clientKey;
        int clientKeyHash = clientKey != null ? clientKey.hashCode() : 0;
        long amount = this.grossAmount;
        // The long is folded to an int by xoring its high and low halves, so grossAmount 1 and
        // 4294967296 both contribute 1; with the short constructor this step yields (0 * 31 + 1) *
        // 31 = 31.
        int amountResult = (clientKeyHash * 31 + (int)(amount ^ amount >>> 32)) * 31;
        String cardNumber = this.cardNumber;
        int cardNumberResult = 31 * (amountResult + (cardNumber != null ? cardNumber.hashCode() : 0));
        String cardExpMonth = this.cardExpMonth;
        int expMonthResult = 31 * (cardNumberResult + (cardExpMonth != null ? cardExpMonth.hashCode() : 0));
        String cardExpYear = this.cardExpYear;
        int expYearResult = 31 * (expMonthResult + (cardExpYear != null ? cardExpYear.hashCode() : 0));
        String cardCvv = this.cardCvv;
        int cvvHash = cardCvv != null ? cardCvv.hashCode() : 0;
        boolean secure = this.secure;
        int one = 1;
        if (secure) {
            secureHash = 1;
        } else {
            secureHash = 0;
        }
        int secureResult = 31 * (31 * (expYearResult + cvvHash) + secureHash);
        boolean requirePreAuth = this.requirePreAuth;
        if (requirePreAuth) {
            preAuthHash = one;
        } else {
            // Reached only when requirePreAuth is false, so this is always 0.
            preAuthHash = requirePreAuth ? 1 : 0;
        }
        int preAuthResult = 31 * (secureResult + preAuthHash);
        String currency = this.currency;
        if (currency != null) {
            currencyHash = currency.hashCode();
        }
        return preAuthResult + currencyHash;
    }

    /**
     * Lists all nine fields in constructor order, as MidtransGetTokenRequest(field=value, ...).
     */
    public final String toString() {
        return "MidtransGetTokenRequest(clientKey=" + this.clientKey + ", grossAmount=" + this.grossAmount + ", cardNumber=" + this.cardNumber + ", cardExpMonth=" + this.cardExpMonth + ", cardExpYear=" + this.cardExpYear + ", cardCvv=" + this.cardCvv + ", secure=" + this.secure + ", requirePreAuth=" + this.requirePreAuth + ", currency=" + this.currency + ")";
    }
}
