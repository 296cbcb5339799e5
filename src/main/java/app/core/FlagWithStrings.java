/*
 * Immutable holder for one boolean and three strings, all public final fields assigned once by the
 * constructor.
 */
package app.core;

public class FlagWithStrings {
    public final boolean flag;
    public final String first;
    public final String second;
    public final String third;

    public FlagWithStrings(boolean flag, String first, String second, String third) {
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
