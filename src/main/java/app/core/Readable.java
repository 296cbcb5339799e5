/*
 * Declares a single isReady check that implementers answer with a boolean.
 */
package app.core;

public interface Readable {
    boolean isReady();
}
