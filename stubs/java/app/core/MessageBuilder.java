// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** A message's builder: merges another message into the one it builds. */
public interface MessageBuilder {
    MessageBuilder mergeFrom(Message message);

    Message getDefaultInstance();
}
