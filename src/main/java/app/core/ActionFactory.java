/*
 * Singleton provider whose get builds a new FilterStateStoreImpl on every call, so two calls never
 * return the same store.
 */
package app.core;

import dagger.internal.Factory;

public final class ActionFactory implements Factory {
   private static final ActionFactory INSTANCE = new ActionFactory();

   @Override
   public final Object get() {
      return new FilterStateStoreImpl();
   }

   public static Factory<FilterStore> getInstance() {
      return INSTANCE;
   }
}
