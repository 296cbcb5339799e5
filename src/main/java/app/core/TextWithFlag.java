/*
 * Immutable pairing of a text string with an enabled flag, both assigned at construction.
 */
package app.core;

public class TextWithFlag {
    public final boolean enabled;
    public final String text;

    public TextWithFlag(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
