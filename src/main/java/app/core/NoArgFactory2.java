/*
 * A Dagger factory served as one shared instance whose get builds a new NoArgDependency on every
 * call.
 */
package app.core;

import dagger.internal.Factory;

public final class NoArgFactory2 implements Factory {
    private static final NoArgFactory2 INSTANCE = new NoArgFactory2();

    @Override
    public final Object get() {
        return new NoArgDependency();
    }

    public static Factory<NoArgDependency> create() {
        return INSTANCE;
    }
}
