package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map field of a lite message: a LinkedHashMap that can be frozen. Writes to a frozen map throw;
 * mutableCopy gives a writable copy.
 */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    private boolean isMutable;

    public MapFieldLite() {
        this.isMutable = true;
    }

    private MapFieldLite(Map<K, V> mapData) {
        super(mapData);
        this.isMutable = true;
    }

    /** Copies every entry of other into this map. */
    public void mergeFrom(MapFieldLite<K, V> other) {
        ensureMutable();
        if (!other.isEmpty()) {
            putAll(other);
        }
    }

    /** A writable copy holding the same entries. */
    public MapFieldLite<K, V> mutableCopy() {
        return isEmpty() ? new MapFieldLite<K, V>() : new MapFieldLite<K, V>(this);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public boolean isMutable() {
        return isMutable;
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        ensureMutable();
        super.putAll(m);
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
