/*
 * Linked map whose node lookup is backed by a HashMap from key to node, so findNode is a hash
 * lookup rather than a walk. put and remove keep that HashMap in step with the base structure.
 */
package app.core;

import java.util.HashMap;

public class HashMapCache<K, V> extends IteratorSafeLinkedMap<K, V> {
    public HashMap<K, IteratorSafeLinkedMap.Node<K, V>> entries = new HashMap<>();

    @Override
    protected final IteratorSafeLinkedMap.Node<K, V> findNode(K k) {
        return entries.get(k);
    }

    @Override
    public final V put(K key, V value) {
        // An existing key keeps its old value: put returns that value and does not store the new
        // one. A new key is added as a node and returns null.
        V v = null;
        IteratorSafeLinkedMap.Node<K, V> entry = entries.get(key);
        if (entry != null) {
            v = entry.value;
        } else {
            entries.put(key, addNode(key, value));
        }
        return v;
    }

    @Override
    public final V remove(K key) {
        // The hash entry is dropped only after super.remove returns, so findNode still resolves
        // the key while the base class removes it.
        V removed = super.remove(key);
        entries.remove(key);
        return removed;
    }
}
