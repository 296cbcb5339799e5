/*
 * A mutable holder that pairs a key and a value with a long timestamp.
 */
package app.core;

public class  KeyValueTimestamp {
    public String key;
    public String value;
    public long timestamp;

    public KeyValueTimestamp() {
    }
}
