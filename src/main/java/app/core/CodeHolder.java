/*
 * Immutable holder for a single code string, assigned once in the constructor.
 */
package app.core;

public class CodeHolder {
    public final String code;

    public CodeHolder(String code) {
        this.code = code;
    }
}
