package app.core;

/**
 * Chat server configuration: the base URL the chat Retrofit is built on.
 */
public final class ChatClient {
    public final String baseUrl;

    public ChatClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
