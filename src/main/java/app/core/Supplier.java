package app.core;

/**
 * Supplies results of a single type.
 *
 * @param <T>
 *            type of results supplied by this supplier
 *
 */
public interface Supplier<T> {
	/**
	 * Get result of this <code>Supplier</code>.
	 *
	 * @return a result
	 */
	public T get();
}
