/*
 * Immutable wrapper holding a single string set at construction.
 */
package app.core;

public class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
