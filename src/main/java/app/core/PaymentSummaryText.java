package app.core;

/**
 * The checkout's payment summary: the selected mode's analytics name, its total amount due and its
 * delivery fee (both null when the price summary has no entry for the mode).
 */
public final class PaymentSummaryText {
    public final String analyticsName;
    public final String totalAmountDue;
    public final String deliveryFee;

    public PaymentSummaryText(String analyticsName, String totalAmountDue, String deliveryFee) {
        this.analyticsName = analyticsName;
        this.totalAmountDue = totalAmountDue;
        this.deliveryFee = deliveryFee;
    }
}
