/*
 * Declares a source of timestamps given as long values.
 */
package app.core;

public interface Clock2 {
    long getTimestamp();
}
