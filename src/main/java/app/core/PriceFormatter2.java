/*
 * Contract for turning a long amount into display text, implemented by CurrencyFormatterImpl.
 */
package app.core;

public interface PriceFormatter2 {
    public String formatPrice(long amount);
}
