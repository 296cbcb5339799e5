package app.core;

import java.util.concurrent.ConcurrentMap;

/**
 * A concurrent map which forwards all its method calls to another concurrent map.
 *
 * @param <K> the type of keys maintained by this map
 * @param <V> the type of mapped values
 */
public abstract class ForwardingConcurrentMap<K, V> extends ForwardingMap<K, V> implements
    ConcurrentMap<K, V> {
  protected ForwardingConcurrentMap() {}

  /**
   * Narrows the delegate to a ConcurrentMap so the atomic methods below can forward.
   */
  @Override
  protected abstract ConcurrentMap<K, V> delegate();

  @Override
  public V putIfAbsent(K key, V value) {
    // Each call forwards as a single delegate call, so atomicity is exactly the delegate's.
    return delegate().putIfAbsent(key, value);
  }

  @Override
  public boolean remove(Object key, Object value) {
    // Removes only when the key currently maps to value.
    return delegate().remove(key, value);
  }

  @Override
  public V replace(K key, V value) {
    return delegate().replace(key, value);
  }

  @Override
  public boolean replace(K key, V oldValue, V newValue) {
    return delegate().replace(key, oldValue, newValue);
  }
}
