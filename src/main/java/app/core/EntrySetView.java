/*
 * Exposes a segmented map as a set of its entries. Iteration, size, emptiness and clearing go to
 * the map, and membership and removal are checked against the map's current mapping.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

import unnamed.SegmentedMap;

public final class EntrySetView extends EntrySetBase {
    private final SegmentedMap map;

    public EntrySetView(SegmentedMap map) {
        super((byte) 0);
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIteratorImpl(this.map);
    }

    @Override
    public final boolean contains(Object object) {
        Object candidate;
        boolean contained = false;
        // An entry counts as contained only if its key is non-null, the map holds a value for that
        // key, and the map's value equivalence accepts the entry's value. Any non-entry object
        // gives false.
        if (object instanceof Map.Entry) {

            candidate = ((Map.Entry) object).getKey();

            if (candidate != null) {
                candidate = map.get(candidate);

                if (candidate != null && map.valueEquivalence().equivalent(((Map.Entry) object).getValue(), candidate)) {
                    contained = true;
                }
            }
        }

        return contained;
    }

    @Override
    public final boolean remove(Object object) {
        boolean removed = false;
        if (object instanceof Map.Entry) {

            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            // The key and the value are both handed to the map, and that call's result is
            // returned. A null key returns false without touching the map.
            if (key != null && this.map.remove(key, entry.getValue())) {
                removed = true;
            }
        }

        return removed;
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final void clear() {
        map.clear();
    }
}
