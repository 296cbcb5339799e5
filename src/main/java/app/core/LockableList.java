/*
 * AbstractList base that can be locked into a read-only state. While mutable is true, each mutator
 * delegates to AbstractList, and so to the subclass's own get, set, add or remove overrides. After
 * makeImmutable, those mutators throw UnsupportedOperationException instead. equals and hashCode
 * follow the java.util.List contract, so an instance compares equal to any list holding the same
 * elements in the same order.
 */
package app.core;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class LockableList<E> extends AbstractList<E> implements TripEventList<E> {
    /**
     * Starts true; makeImmutable clears it, and nothing in this class sets it back.
     */
    boolean mutable = true;

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (obj instanceof List) {
                // RandomAccess lists are compared by index in one pass. A size mismatch returns
                // false before any element is read.
                if (obj instanceof RandomAccess) {
                    List list = (List) obj;
                    int size = size();
                    if (size == list.size()) {
                        for (int i = 0; i < size; i++) {
                            if (!get(i).equals(list.get(i))) {
                                z = false;
                                break;
                            }
                        }
                    } else {
                        z = false;
                    }
                } else {
                    // Other lists fall back to AbstractList's iterator-based comparison.
                    z = super.equals(obj);
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        int size = size();
        int i = 1;
        // Same formula as List.hashCode: for elements hashing to 2 and 3, the result is
        // (1*31+2)*31+3 = 1026.
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public boolean add(E e) {
        if (this.mutable) {
            // AbstractList.add(e) calls add(size(), e), which comes back through the guarded
            // indexed add below.
            return super.add(e);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int index, E e) {
        if (this.mutable) {
            super.add(index, e);
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        if (this.mutable) {
            return super.addAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        if (this.mutable) {
            return super.addAll(index, collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        if (this.mutable) {
            // AbstractList.clear removes through remove(int), so a subclass only needs to
            // implement the indexed removal.
            super.clear();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean isMutable() {
        return this.mutable;
    }

    @Override
    public final void makeImmutable() {
        // One-way lock: every later add, addAll, clear, remove, removeAll, retainAll or set call
        // throws.
        this.mutable = false;
    }

    @Override
    public E remove(int index) {
        if (this.mutable) {
            return super.remove(index);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object obj) {
        if (this.mutable) {
            return super.remove(obj);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        if (this.mutable) {
            return super.removeAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        if (this.mutable) {
            return super.retainAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public E set(int index, E e) {
        if (this.mutable) {
            return super.set(index, e);
        }
        throw new UnsupportedOperationException();
    }
}
