/*
 * A single shared CacheKey whose updateDigest writes nothing, so a MessageDigest passed to it is
 * left unchanged; the private constructor keeps INSTANCE the only instance.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class NoopDigestUpdater implements CacheKey {
    private static final NoopDigestUpdater INSTANCE = new NoopDigestUpdater();

    public static NoopDigestUpdater getInstance() {
        return INSTANCE;
    }

    @Override // app.core.CacheKey
    public final void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
    }

    private NoopDigestUpdater() {
    }
}
