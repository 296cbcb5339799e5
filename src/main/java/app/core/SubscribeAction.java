/*
 * Subscription action that, for each emitter it receives, registers a fresh SignalListener on the
 * tab layout's listener list and arranges its removal when the subscription is cancelled.
 */
package app.core;

import rx.Emitter;
import rx.functions.Action1;
import rx.functions.Cancellable;

public final class SubscribeAction<T> implements Action1 {

   @Override
   public final void call(Object o) {
      Emitter emitter = (Emitter)o;
      final TabLayoutView tabLayout = this.source;
      final TabLayoutView.Listener listener = (TabLayoutView.Listener)(new SignalListener(emitter));
      if (!tabLayout.listeners.contains(listener)) {
         tabLayout.listeners.add(listener);
      }
      // Without this, a cancelled subscriber's listener would stay in the list and keep receiving
      // page events.
      emitter.setCancellation(new Cancellable() {
         @Override
         public void cancel() {
            tabLayout.listeners.remove(listener);
         }
      });

   }

   public SubscribeAction(TabLayoutView source) {
      this.source = source;
   }

   private TabLayoutView source;
}
