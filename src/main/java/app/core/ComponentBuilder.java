package app.core;

/**
 * Builder of a component of type T: setters are declared by the extending builder, build() makes
 * the component from them.
 */
public interface ComponentBuilder<T> {
    T build();
}
