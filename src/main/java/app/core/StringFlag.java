/*
 * Immutable pairing of a string value with a boolean flag.
 */
package app.core;

public class StringFlag {
    public final String value;
    public final boolean flag;

    public StringFlag(String value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
