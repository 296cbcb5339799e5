/*
 * Adapts a CurrencyFormatter2 to the PriceFormatter2 interface, turning an amount into display
 * text.
 */
package app.core;

public final class CurrencyFormatterImpl implements PriceFormatter2 {
    public final CurrencyFormatter2 currencyFormatter;

    @Override
    public String formatPrice(long amount) {
        // Falls back to an empty string when no formatter was supplied or it returns null, so
        // callers never receive null.
        CurrencyFormatter2 formatter = currencyFormatter;
        if (formatter != null) {
            String formatted = formatter.format(amount);
            if (formatted != null) {
                return formatted;
            }
        }
        return "";
    }

    public CurrencyFormatterImpl(CurrencyFormatter2 currencyFormatter) {
        this.currencyFormatter = currencyFormatter;
    }
}
