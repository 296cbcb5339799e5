package app.core;

/**
 * Holds a boolean with three strings. It does no validation, so any field may be null.
 */
public class FlagWithStrings {
    public final boolean flag;
    public final String first;
    public final String second;
    public final String third;

    public FlagWithStrings(boolean z, String str, String str2, String str3) {
        this.flag = z;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }
}
