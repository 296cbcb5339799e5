// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Empty repeated int/enum fields of lite messages. */
public final class IntLists {
    private IntLists() {
    }

    public static IntArrayList emptyList() {
        return IntArrayList.EMPTY;
    }
}
