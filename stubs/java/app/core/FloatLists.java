// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Empty repeated float fields of lite messages. */
public final class FloatLists {
    private FloatLists() {
    }

    public static FloatList emptyList() {
        return FloatArrayList.EMPTY;
    }
}
