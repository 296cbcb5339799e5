/*
 * Transition factory that gives fresh first loads one lazily built ResultSourceImpl and gives
 * every other load NoTransition.
 */
package app.core;

public final class LazyResultSource<R> implements TransitionFactory<R> {
   private final ResultSourceImpl.ResultSourceOptions options;
   private Transition3<R> result;

   LazyResultSource(ResultSourceImpl.ResultSourceOptions options) {
      this.options = options;
   }

   @Override
   public final Transition3<R> build(boolean fromCache, boolean firstResource) {
      Transition3<R> transition;
      // Only a load that is not from cache and is the first resource qualifies; for example
      // (false, true) gets the shared transition, and (true, true) gets NoTransition.
      if(!fromCache && firstResource) {
         // Built on first need, then reused for every later qualifying call.
         if(result == null) {
            result = new ResultSourceImpl<>(this.options);
         }

         transition = result;
      } else {
         transition = NoTransition.get();
      }

      return transition;
   }
}
