/*
 * Immutable holder for a single label string, assigned once in the constructor.
 */
package app.core;

public class LabelHolder {
    public final String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
