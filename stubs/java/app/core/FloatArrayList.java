// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Repeated float field backed by an array list. */
public final class FloatArrayList extends ProtoArrayList<Float> implements FloatList {
    static final FloatArrayList EMPTY = new FloatArrayList(0);
    static {
        EMPTY.makeImmutable();
    }

    public FloatArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public float getFloat(int index) {
        return get(index).floatValue();
    }

    @Override
    public void addFloat(float value) {
        add(Float.valueOf(value));
    }
}
