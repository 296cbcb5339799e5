package app.core;

/**
 * First step of the hidden-string decoders (key and encoded chars in, transformed chars out). Not
 * provided: the hidden strings stay encoded.
 */
public final class CharArrayTransform {
    private CharArrayTransform() {}

    public static char[] transform(long key, char[] encoded) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
