/*
 * Abstract base for builders that merge one message into another. mergeFrom accepts only instances
 * of the default instance's class and hands them to the subclass's mergeMessage.
 */
package app.core;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder {
    protected abstract BuilderType mergeMessage(MessageType messageType);

    public abstract BuilderType newBuilderForType();

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns a fresh, empty builder from newBuilderForType, not a copy of this builder's
        // state.
        return newBuilderForType();
    }

    @Override
    public final MessageBuilder mergeFrom(Message message) {
        // The check goes by runtime class, so any other message type gets an
        // IllegalArgumentException.
        if (getDefaultInstance().getClass().isInstance(message)) {
            return mergeMessage((MessageType) (AbstractMessage) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
}
