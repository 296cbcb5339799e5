package unnamed;

import app.core.Equivalence;

/**
 * Equivalence by reference: only the same object is equivalent (Equivalence.equivalent already
 * accepts identical references before calling doEquivalent).
 */
public final class IdentityEquivalence extends Equivalence<Object> {
    public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

    private IdentityEquivalence() {
    }

    @Override
    protected boolean doEquivalent(Object a, Object b) {
        return false;
    }

    @Override
    protected int doHash(Object o) {
        return System.identityHashCode(o);
    }
}
