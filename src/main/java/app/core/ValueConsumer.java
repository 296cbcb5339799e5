/*
 * Generic callback that accepts one value and returns nothing.
 */
package app.core;

public interface ValueConsumer<T> {

    void accept(T t);

}
