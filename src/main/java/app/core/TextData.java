/*
 * Passes its single String to the SingleValueData constructor and adds no members of its own.
 */
package app.core;

public class TextData extends SingleValueData {
    public TextData(String value) {
        super(value);
    }
}
