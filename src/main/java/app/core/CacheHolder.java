package app.core;

public interface CacheHolder {
    /**
     * The injector of the conversation screen; how it is created is up to implementations.
     */
    ConversationsMessagesInjector conversationsMessagesInjector();
}
