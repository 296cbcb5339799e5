// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Converts the stored value of a repeated enum field to its enum constant. */
public interface Converter<F, T> {
    T convert(F from);
}
