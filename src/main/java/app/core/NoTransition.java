/*
 * Supplies a transition that leaves the target untouched and returns false. It is shared as one
 * static instance, and the factory returns that same instance whatever flags it receives.
 */
package app.core;

public final class NoTransition<R> implements Transition3<R> {
  private static final TransitionFactory<?> FACTORY = new NoTransitionFactory();
  /**
   * Casting this one raw instance to any R is harmless because transition never reads its
   * arguments.
   */
  private static final NoTransition<?> NO_TRANSITION = new NoTransition();

  public static <R> TransitionFactory<R> factory() {
    return (TransitionFactory<R>) FACTORY;
  }

  public static <R> Transition3<R> get() {
    return (Transition3<R>) NO_TRANSITION;
  }

  @Override
  public final boolean transition(R current, Transition3.Target2 target) {
    return false;
  }

  public static final class NoTransitionFactory<R> implements TransitionFactory<R> {
    @Override
    public final Transition3<R> build(boolean fromCache, boolean firstResource) {
      return (Transition3<R>) NoTransition.NO_TRANSITION;
    }
  }
}
