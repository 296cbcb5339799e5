/*
 * Declares another generic interface with no methods of its own.
 */
package app.core;

public interface Source2<T> {
}
