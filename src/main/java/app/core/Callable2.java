/*
 * A task whose call returns a T and may throw any checked exception.
 */
package app.core;

public interface Callable2<T> {
  T call() throws Exception;
}
