package app.core;

/**
 * First step of the hidden-string decoders (key and encoded chars in, transformed chars out). Not
 * provided: a plain stand-in that decodes nothing. It hands back a blank four-char key block and no
 * chars after it, so every hidden string its callers build reads as empty text (the encoded
 * literals in the sources are empty too).
 */
public final class CharArrayTransform {
    private CharArrayTransform() {}

    public static char[] transform(long key, char[] encoded) {
        return new char[4];
    }
}
