/*
 * Immutable holder for a single text string, assigned once in the constructor.
 */
package app.core;

public class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
