/*
 * Builds a transition given cache-origin and first-resource flags.
 */
package app.core;

public abstract interface TransitionFactory<R>
{
  public abstract Transition3<R> build(boolean fromCache, boolean firstResource);
}
