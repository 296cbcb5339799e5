/*
 * Shared, stateless error handler that ignores the error it receives.
 */
package app.core;

import rx.functions.Action1;

final class OnErrorNoOp implements Action1 {
   static final OnErrorNoOp INSTANCE = new OnErrorNoOp();


   @Override
   public final void call(Object value) {}
}
