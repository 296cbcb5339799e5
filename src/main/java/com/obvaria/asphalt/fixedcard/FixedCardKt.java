/*
 * Exposes a public 300 millisecond duration constant for card translation.
 */
package com.obvaria.asphalt.fixedcard;

public final class FixedCardKt {
    public static final long TRANSLATION_DURATION_IN_MILLISECONDS = 300;
}
