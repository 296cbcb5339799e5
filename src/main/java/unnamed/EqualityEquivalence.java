package unnamed;

import app.core.Equivalence;

/**
 * Equivalence by equals and hashCode.
 */
public final class EqualityEquivalence extends Equivalence<Object> {
    public static final EqualityEquivalence INSTANCE = new EqualityEquivalence();

    private EqualityEquivalence() {
    }

    @Override
    protected boolean doEquivalent(Object a, Object b) {
        return a.equals(b);
    }

    @Override
    protected int doHash(Object o) {
        return o.hashCode();
    }
}
