package app.core;

/**
 * Base for entries that hold a strong reference to their key.
 */
abstract class AbstractStrongEntry<K, V, E extends ReferenceEntry<K, V, E>> implements ReferenceEntry<K, V, E>
{

	/**
	 * Key, hash and next are fixed at construction, so changing the chain means creating new
	 * entries.
	 */
	final K   key;
	final int hash;

	private final E next;

	AbstractStrongEntry(K key, int hash, E next)
	{
		this.key = key;
		this.hash = hash;
		this.next = next;
	}

	@Override
	public final K getKey()
	{
		return key;
	}

	@Override
	public final int getHash()
	{
		return hash;
	}

	@Override
	public final E getNext()
	{
		return next;
	}
}
