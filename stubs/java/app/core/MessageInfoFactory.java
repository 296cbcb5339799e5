// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Supplies the schema (MessageInfo) of the lite message classes it supports. */
public interface MessageInfoFactory {
    /** Whether messageInfoFor can answer for this message class. */
    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}
