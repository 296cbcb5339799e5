/*
 * Gives entries that supply only getKey and getValue the Map.Entry rules for equality, hashing and
 * text, and makes them read-only by throwing from setValue.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {

  @Override
  public abstract K getKey();

  @Override
  public abstract V getValue();

  @Override
  public V setValue(V newValue) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
      return Objects.equals(this.getKey(), that.getKey())
          && Objects.equals(this.getValue(), that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    K k = getKey();
    V v = getValue();
    // XOR of the key and value hashes, with null counted as 0, so this entry hashes alike with any
    // equal Map.Entry.
    return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
  }

  @Override
  public String toString() {
    return getKey() + "=" + getValue();
  }
}
