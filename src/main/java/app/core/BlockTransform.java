package app.core;

/**
 * Block step of the hidden-string decoders (four chars transformed in place with a key table). Not
 * provided: the hidden strings stay encoded.
 */
public final class BlockTransform {
    private BlockTransform() {}

    public static void transform(char[] block, int[] key, boolean encrypt) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
