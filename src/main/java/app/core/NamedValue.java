/*
 * A subclass of the single-value holder that adds no state and only gives the value its own type.
 */
package app.core;

public class NamedValue extends SingleValueData {
    public NamedValue(String value) {
        super(value);
    }
}
