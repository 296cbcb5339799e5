package app.core;

/**
 * OAuth client settings of the app (AuthConfig.coreAuthConfig): the auth server address, the
 * client id/secret and scopes used for sign-in and token refresh, and the push client pair used
 * when registering the push token.
 */
public final class CoreAuthConfig {
    public final String baseUrl;
    public final String clientId;
    public final String clientSecret;
    public final String scopes;
    public final String pushClientId;
    public final String pushClientSecret;

    public CoreAuthConfig(String baseUrl, String clientId, String clientSecret, String scopes,
                          String pushClientId, String pushClientSecret) {
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.scopes = scopes;
        this.pushClientId = pushClientId;
        this.pushClientSecret = pushClientSecret;
    }
}
