/*
 * Immutable holder for a single key string, assigned once in the constructor.
 */
package app.core;

public class KeyHolder {
    public final String key;

    public KeyHolder(String key) {
        this.key = key;
    }
}
