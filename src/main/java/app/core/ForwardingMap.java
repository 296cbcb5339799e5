package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map which forwards all its method calls to another map, returned by
 * {@link #delegate()}.
 *
 * @param <K>
 *            the type of keys maintained by this map
 * @param <V>
 *            the type of mapped values
 */
public abstract class ForwardingMap<K, V> extends ForwardingObject implements
    Map<K, V>
{

	protected ForwardingMap()
	{
	}

	/**
	 * Called on every method, never cached, so a subclass may return a different map on each call.
	 */
	@Override
	protected abstract Map<K, V> delegate();

	@Override
	public int size()
	{
		return delegate().size();
	}

	@Override
	public boolean isEmpty()
	{
		return delegate().isEmpty();
	}

	@Override
	public V remove(Object object)
	{
		return delegate().remove(object);
	}

	@Override
	public void clear()
	{
		delegate().clear();
	}

	@Override
	public boolean containsKey(Object key)
	{
		return delegate().containsKey(key);
	}

	@Override
	public boolean containsValue(Object value)
	{
		return delegate().containsValue(value);
	}

	@Override
	public V get(Object key)
	{
		return delegate().get(key);
	}

	@Override
	public V put(K key, V value)
	{
		return delegate().put(key, value);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map)
	{
		delegate().putAll(map);
	}

	@Override
	public Set<K> keySet()
	{
		// The views are the delegate's own, so changes made through them skip any overridden put
		// or remove here.
		return delegate().keySet();
	}

	@Override
	public Collection<V> values()
	{
		return delegate().values();
	}

	@Override
	public Set<Entry<K, V>> entrySet()
	{
		return delegate().entrySet();
	}

	@Override
	public boolean equals(Object object)
	{
		// Identity short-circuits; otherwise equality is the delegate's.
		return object == this || delegate().equals(object);
	}

	@Override
	public int hashCode()
	{
		// Matches equals, since both come from the delegate.
		return delegate().hashCode();
	}

}
