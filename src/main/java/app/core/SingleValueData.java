/*
 * A base holder for one immutable string value that is fixed at construction.
 */
package app.core;

public class SingleValueData {
    public final String value;

    public SingleValueData(String value) {
        this.value = value;
    }
}
