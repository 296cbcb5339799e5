package app.core;

/**
 * Formats an amount in the configured currency for display.
 */
public interface CurrencyFormatter2 {
    String formatPrice(long price);

    default String format(long amount) {
        return formatPrice(amount);
    }
}
