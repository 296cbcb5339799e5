/*
 * A chained map entry that holds its key only weakly. Once the key is cleared, getKey returns null
 * and the reference is enqueued on the given queue.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Entry whose key is held through a weak reference.
 */
abstract class WeakKeyEntry<K, V, E extends ReferenceEntry<K, V, E>>
    extends WeakReference<K>
    implements ReferenceEntry<K, V, E>
{

	final int hash;

	private final E next;

	WeakKeyEntry(
	    ReferenceQueue<K> queue,
	    K key,
	    int hash,
	    E next)
	{
		super(key, queue);
		this.hash = hash;
		this.next = next;
	}

	@Override
	public final K getKey()
	{
		return get();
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
