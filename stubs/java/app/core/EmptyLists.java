// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Empty repeated fields of lite messages. */
public final class EmptyLists {
    private EmptyLists() {
    }

    @SuppressWarnings("unchecked")
    public static <E> TripEventList<E> emptyList() {
        return (TripEventList<E>) ProtoArrayList.EMPTY;
    }
}
