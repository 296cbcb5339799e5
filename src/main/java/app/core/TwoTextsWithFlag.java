/*
 * Immutable holder for two strings and a boolean flag, all public final fields assigned by the
 * constructor.
 */
package app.core;

public class TwoTextsWithFlag {
    public final boolean flag;
    public final String first;
    public final String second;

    public TwoTextsWithFlag(String first, String second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
