/*
 * Marker interface with two type parameters and no members.
 */
package app.core;

public interface KeyedHandler<Handler, Key> {
}
