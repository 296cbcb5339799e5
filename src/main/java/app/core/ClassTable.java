package app.core;

/**
 * Table of hidden class references looked up by index and key. Not provided: the hidden entries
 * stay encoded.
 */
public final class ClassTable {
    private ClassTable() {}

    public static Object get(int index, char key, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
