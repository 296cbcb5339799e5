package app.core;

/**
 * Holds a text with a flag. Null text is allowed.
 */
public class TextWithFlag {
    public final boolean enabled;
    public final String text;

    public TextWithFlag(String str, boolean z) {
        this.text = str;
        this.enabled = z;
    }
}
