/*
 * Plain mutable pair of a timestamp and payment method, initially zero and null.
 */
package app.core;

public final class PaymentState {
    public long timestamp = 0L;
    public LocalizedStringProvider paymentMethod = null;
}
