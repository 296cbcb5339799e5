package app.core;

/**
 * The server address the app's network client talks to; feature Retrofit instances are built on it.
 */
public final class AppConfig {
    public final String baseUrl;

    public AppConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
