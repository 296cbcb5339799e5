// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Repeated int field. */
public interface IntList extends TripEventList<Integer> {
    int getInt(int index);

    void addInt(int value);

    IntList intCopyWithCapacity(int capacity);
}
