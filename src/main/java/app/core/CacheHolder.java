package app.core;

public interface CacheHolder {
    /**
     * Exposes the cache object; how it is created is up to implementations.
     */
    ConversationsMessagesInjector getCache();
}
