/*
 * Declares one no-argument, no-result clear() method for implementers.
 */
package app.core;

public interface Clearable {
    void clear();
}
