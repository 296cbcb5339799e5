// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** A message type that names its own builder type (AbstractMessageBuilder's bound). */
public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Message {
}
