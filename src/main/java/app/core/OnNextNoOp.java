/*
 * Shared, stateless item handler that ignores each emitted value.
 */
package app.core;

import rx.functions.Action1;

final class OnNextNoOp implements Action1 {
   static final OnNextNoOp INSTANCE = new OnNextNoOp();


   @Override
   public final void call(Object value) {}
}
