package app.core;

/**
 * Frame details of an animated property for its value callback; each ValueHolder3 keeps its own.
 */
public final class Transition<T> {
}
