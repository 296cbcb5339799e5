// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** A protocol buffer enum value with its wire number. */
public interface EnumLite {
    int getNumber();
}
