package app.core;

/**
 * Key-schedule step of the hidden-string decoders. Not provided: the hidden strings stay encoded.
 */
public final class KeyMixer {
    private KeyMixer() {}

    public static void mix(char[] key, char[] state, int index) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
