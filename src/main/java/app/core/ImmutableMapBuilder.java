/*
 * Collects key-value pairs in one flat array, each key at an even index with its value right after
 * it, and grows the array as pairs arrive. build then passes that array and the pair count to a
 * factory.
 */
package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import unnamed.StyleMap;
import unnamed.StyleMapFactory;

public class ImmutableMapBuilder<K, V> {
  Object[] keysAndValues;
  int size;
  boolean entriesUsed;

  public ImmutableMapBuilder() {
    this(4);
  }

  public ImmutableMapBuilder(int size) {
    // Each pair takes two slots, so the default of 4 pairs allocates 8.
    this.keysAndValues = new Object[2 * size];
    this.size = 0;
    this.entriesUsed = false;
  }

  private final void ensureCapacity(int minCapacity) {
    // minCapacity counts pairs. For example, 5 pairs need 10 slots, so an 8-slot array grows to
    // expandCapacity(8, 10) = 8 + 4 + 1 = 13.
    if (minCapacity * 2 > keysAndValues.length) {
      keysAndValues =
          Arrays.copyOf(
              keysAndValues,
              ImmutableListBuilder.expandCapacity(keysAndValues.length, minCapacity * 2));
      // The array is now a fresh copy, so the flag that build set is cleared.
      entriesUsed = false;
    }
  }

  /**
   * Associates {@code key} with {@code value} in the built map.
   */
  public ImmutableMapBuilder<K, V> put(K key, V value) {
    ensureCapacity(size + 1);
    RegexUtil.ˊ(key, value);
    keysAndValues[size * 2] = key;
    keysAndValues[size * 2 + 1] = value;
    size++;
    return this;
  }

  /**
   * Adds the given {@code entry} to the map.
   */
  
  public ImmutableMapBuilder<K, V> putEntry(Map.Entry<? extends K, ? extends V> entry) {
    return put(entry.getKey(), entry.getValue());
  }

  /** Adds all the given entries to the built map. */
  
  public ImmutableMapBuilder<K, V> putAll(
      Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
    if (entries instanceof Collection) {
      int expectedSize = size;
      // Sizes the array once for the whole collection, so the loop below does not regrow per
      // entry. Other iterables grow as they go.
      ensureCapacity(expectedSize + ((Collection<?>) entries).size());
    }
    for (Map.Entry<? extends K, ? extends V> entry : entries) {
      putEntry(entry);
    }
    return this;
  }

  /**
   * Returns a newly-created immutable map.
   */
  public StyleMap<K, V> build() {
    this.entriesUsed = true;
    return StyleMapFactory.create(size, keysAndValues);
  }
}
