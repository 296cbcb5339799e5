/*
 * Stateless Dagger factory shared as one instance; each get call creates a new
 * NetworkAuthenticator.
 */
package app.core;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory {
    private static final ObjectFactory INSTANCE = new ObjectFactory();

    @Override
    public Object get() {
        return new NetworkAuthenticator();
    }

    public static Factory<NetworkAuthenticator> getInstance() {
        return INSTANCE;
    }

}
