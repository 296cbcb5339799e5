// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Repeated int (or enum number) field. */
public final class IntArrayList extends ProtoArrayList<Integer> implements ProtobufList {
    static final IntArrayList EMPTY = new IntArrayList(0);
    static {
        EMPTY.makeImmutable();
    }

    public IntArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public int getInt(int index) {
        return get(index).intValue();
    }

    @Override
    public void addInt(int value) {
        add(Integer.valueOf(value));
    }

    @Override
    public IntArrayList intCopyWithCapacity(int capacity) {
        IntArrayList copy = new IntArrayList(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }

    @Override
    public IntArrayList mutableCopyWithCapacity(int capacity) {
        return intCopyWithCapacity(capacity);
    }
}
