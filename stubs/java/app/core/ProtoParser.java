// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** The message parser under the name used by the analytics messages. */
public interface ProtoParser<MessageType> extends Parser<MessageType> {
}
