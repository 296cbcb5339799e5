/*
 * Immutable holder for a single string value, assigned once in the constructor.
 */
package app.core;

public class ValueHolder2 {
    public final String value;

    public ValueHolder2(String str) {
        this.value = str;
    }
}
