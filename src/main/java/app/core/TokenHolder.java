/*
 * Immutable holder for a single token string, assigned once in the constructor.
 */
package app.core;

public class TokenHolder {
    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
