/*
 * Loads and saves a single token string.
 */
package app.core;

public interface TokenStore {
    String loadToken();

    void saveToken(String token);
}
