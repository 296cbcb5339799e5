package app.core;

/**
 * Identifies a component of type T in a component map; keys compare by identity.
 */
public final class ComponentKey<T> {
}
