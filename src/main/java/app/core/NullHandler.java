/*
 * An interface with no methods; EMPTY is one shared, empty instance.
 */
package app.core;

public interface NullHandler {
    NullHandler EMPTY = new NullHandler() {
    };
}
