/*
 * Holds a string and a boolean together in two final fields.
 */
package app.core;

public class ValueFlag {
    public final String value;
    public final boolean flag;

    public ValueFlag(String value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
