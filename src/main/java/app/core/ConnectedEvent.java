/*
 * Event type with no fields, so every instance holds the same (empty) state.
 */
package app.core;

public final class ConnectedEvent {
}
