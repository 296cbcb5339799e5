package app.core;

import unnamed.InvalidMessageException;
import unnamed.UninitializedMessageException;

public final class MessageParser<MessageType extends Message> implements Parser {
    private GeneratedMessage registry;

    static {
        ExtensionRegistry.getEmptyRegistry();
    }

    public MessageParser() {
    }

    /**
     * registry stays null when the no-argument constructor is used.
     */
    public MessageParser(GeneratedMessage generatedMessage) {
        this();
        this.registry = generatedMessage;
    }

    @Override
    public final Object parse(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        // A null result skips the initialization check and is returned as is.
        Message message = GeneratedMessage.parsePartial(this.registry, input, extensionRegistry);
        if (message != null) {
            // Messages whose isInitialized() is false are rejected; only the inner exception's
            // message text reaches the thrown InvalidMessageException.
            if (!message.isInitialized()) {
                Throwable e;
                if (message instanceof AbstractMessage) {
                    e = new UninitializedMessageException();
                } else if (message instanceof NonCloneable) {
                    e = new UninitializedMessageException();
                } else {
                    e = new UninitializedMessageException();
                }
                throw new InvalidMessageException(e.getMessage());
            }
        }
        return message;
    }
}
