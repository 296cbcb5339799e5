/*
 * Declares a generic interface that has no methods of its own.
 */
package app.core;

public interface Consumer2<T> {
}
