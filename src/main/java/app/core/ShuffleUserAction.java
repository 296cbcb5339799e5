/*
 * Marker subtype of UserAction that adds no members of its own.
 */
package app.core;

public interface ShuffleUserAction extends UserAction {

}
