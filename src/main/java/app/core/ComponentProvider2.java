/*
 * Supplies the KeyedHandler whose type matches the given component key.
 */
package app.core;

public interface ComponentProvider2 {
    <T extends KeyedHandler<?, ?>> T provide(ComponentKey<T> key);
}
