// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

import java.util.List;

/** Repeated field of a lite message: a list that can be frozen; writes to a frozen list throw. */
public interface TripEventList<E> extends List<E> {
    boolean isMutable();

    void makeImmutable();

    TripEventList<E> mutableCopyWithCapacity(int capacity);

    default boolean isModifiable() {
        return isMutable();
    }
}
