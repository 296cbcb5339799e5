/*
 * Minimal string-keyed store: get reads an object, put writes one.
 */
package app.core;

public interface KeyValueStore2 {
    Object get(String key);

    boolean put(String key, Object value);
}
