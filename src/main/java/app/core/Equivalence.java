/*
 * Defines a pluggable equality and hash. The final equivalent and hash methods handle identical
 * references and null, so subclasses only ever compare or hash non-null values.
 */
package app.core;

import unnamed.EqualityEquivalence;
import unnamed.IdentityEquivalence;

public abstract class Equivalence<T> {
  protected Equivalence() {
  }

  protected abstract boolean doEquivalent(T t, T t2);

  protected abstract int doHash(T t);

  public final boolean equivalent(T t, T t2) {
    if (t == t2) {
      return true;
    }
    // Reached only when the references differ, so here exactly one argument is null.
    if (t == null || t2 == null) {
      return false;
    }
    return doEquivalent(t, t2);
  }

  public final int hash(T t) {
    if (t == null) {
      return 0;
    }
    return doHash(t);
  }

  public static Equivalence<Object> equality() {
    return EqualityEquivalence.INSTANCE;
  }

  public static Equivalence<Object> identity() {
    return IdentityEquivalence.INSTANCE;
  }
}
