package app.core;

/**
 * Pair step of the hidden-string decoders. Not provided: the hidden strings stay encoded.
 */
public final class CharScrambler {
    private CharScrambler() {}

    public static void scramble(char[] pair, char key1, char key2, char key3, char key4) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
