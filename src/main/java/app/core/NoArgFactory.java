/*
 * Creates a fresh ShareStateHolder on each get call, while create always hands back the same
 * shared factory instance.
 */
package app.core;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<ShareStateHolder> {
    private static final NoArgFactory INSTANCE = new NoArgFactory();

    @Override
    public final ShareStateHolder get() {
        return new ShareStateHolder();
    }

    public static Factory<ShareStateHolder> create() {
        return INSTANCE;
    }
}
