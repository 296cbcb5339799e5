// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Repeated enum field, stored as the enum numbers. */
public interface ProtobufList extends IntList {
    @Override
    ProtobufList mutableCopyWithCapacity(int capacity);
}
