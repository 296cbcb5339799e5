/*
 * Keeps one shared instance plus two static accessors that return the constant ints 0 and 1.
 */
package app.core;

public final class BitValues {
    public static final BitValues INSTANCE = new BitValues();

    private BitValues() {
    }

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }
}
