/*
 * Cache key contract: equals and hashCode identify entries, and updateDigest writes the key into a
 * MessageDigest.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public interface CacheKey {
    @Override
    boolean equals(Object o);
    void updateDigest(MessageDigest digest) throws UnsupportedEncodingException;
    @Override
    int hashCode();
}
