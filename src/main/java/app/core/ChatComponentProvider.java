package app.core;

/**
 * Implemented by the application: hands the chat screen, its FAB and button, and the chat
 * services the chat component.
 */
public interface ChatComponentProvider {
    ChatComponentApi chatComponentApi();
}
