// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** ArrayList-backed repeated field. */
public class ProtoArrayList<E> extends ArrayList<E> implements TripEventList<E> {
    static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(0);
    static {
        EMPTY.makeImmutable();
    }

    private boolean mutable = true;

    public ProtoArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public void makeImmutable() {
        mutable = false;
    }

    @Override
    public TripEventList<E> mutableCopyWithCapacity(int capacity) {
        ProtoArrayList<E> copy = new ProtoArrayList<>(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }

    final void ensureIsMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E e) {
        ensureIsMutable();
        return super.add(e);
    }

    @Override
    public void add(int index, E e) {
        ensureIsMutable();
        super.add(index, e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        ensureIsMutable();
        return super.addAll(c);
    }

    @Override
    public E set(int index, E e) {
        ensureIsMutable();
        return super.set(index, e);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        ensureIsMutable();
        return super.remove(o);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }
}
