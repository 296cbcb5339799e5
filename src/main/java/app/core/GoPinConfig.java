package app.core;

/**
 * Configuration of the PIN SDK network layer.
 */
public final class GoPinConfig {
    private GoPinConfig() {
    }

    /**
     * Base URL of the wallet API and of the card tokenisation API.
     */
    public static final class SdkSettings {
        public final String baseUrl;
        public final String midtransBaseUrl;

        public SdkSettings(String baseUrl, String midtransBaseUrl) {
            this.baseUrl = baseUrl;
            this.midtransBaseUrl = midtransBaseUrl;
        }
    }
}
