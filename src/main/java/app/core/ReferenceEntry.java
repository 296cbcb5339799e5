package app.core;

/**
 * An entry in a reference map.
 */
public interface ReferenceEntry<K, V, E extends ReferenceEntry<K, V, E>>
{

	/**
	 * Returns the key for this entry.
	 */
	K getKey();

	/**
	 * Returns the value for this entry.
	 */
	V getValue();

	/**
	 * Returns the next entry in the chain.
	 */
	E getNext();

	/**
	 * Returns the entry's hash.
	 */
	int getHash();
}
