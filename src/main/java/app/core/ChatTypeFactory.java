package app.core;

import com.obvaria.app.chat.ChatType;
import com.obvaria.app.chat.network.GoChatModule;
import dagger.internal.Factory;

/**
 * Supplies the chat type the module was created with.
 */
public final class ChatTypeFactory implements Factory<ChatType> {
    private final GoChatModule module;

    private ChatTypeFactory(GoChatModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ChatType> create(GoChatModule module) {
        return new ChatTypeFactory(module);
    }

    @Override
    public final ChatType get() {
        ChatType value = this.module.getChatType();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
