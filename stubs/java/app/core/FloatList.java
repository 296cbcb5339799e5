// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Repeated float field. */
public interface FloatList extends TripEventList<Float> {
    float getFloat(int index);

    void addFloat(float value);
}
