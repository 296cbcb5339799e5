package app.core;

/**
 * Holds two strings with a flag. It does no validation.
 */
public class TwoTextsWithFlag {
    public final boolean flag;
    public final String first;
    public final String second;

    public TwoTextsWithFlag(String str, String str2, boolean z) {
        this.first = str;
        this.second = str2;
        this.flag = z;
    }
}
