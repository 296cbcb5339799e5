/*
 * Generic interface with a single no-argument get that returns a C.
 */
package app.core;

public interface ValueSupplier<C> {
    C get();
}
