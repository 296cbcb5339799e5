/*
 * Parses a message from a CodedInputStream and rejects any result that is not fully initialized.
 * Each parse passes the Result3 instance given to the constructor to Result3.parsePartial,
 * together with the caller's extension registry. If the no-argument constructor is used, that
 * field stays null.
 */
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import unnamed.InvalidMessageException;
import unnamed.UninitializedMessageException;

public final class MessageParser<MessageType extends Result3> implements ProtoParser<MessageType> {
    /**
     * The instance given to the constructor, passed into every parsePartial call.
     */
    private Result3 registry;

    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }

    public MessageParser() {
    }

    public MessageParser(Result3 generatedMessage) {
        this();
        this.registry = generatedMessage;
    }

    @Override
    public final Object parse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
        Result3 message = Result3.parsePartial(this.registry, input, extensionRegistry);
        // A null parse result is returned as is. Only a non-null message that fails isInitialized
        // is rejected.
        if (message != null) {
            if (!message.isInitialized()) {
                Throwable e;
                if (message instanceof Result3) {
                    e = new UninitializedMessageException();
                } else if (message instanceof NonCloneable) {
                    e = new UninitializedMessageException();
                } else {
                    e = new UninitializedMessageException();
                }
                // The caller sees an InvalidMessageException carrying the message text of an
                // UninitializedMessageException.
                throw new InvalidMessageException(e.getMessage());
            }
        }
        return message;
    }
}
