/*
 * Turns tab page callbacks into items on an Rx emitter: added, updated and changed events each
 * become the matching event object carrying the page position, and null events are dropped.
 */
package app.core;

import rx.Emitter;

public final class SignalListener implements TabLayoutView.Listener {
   SignalListener(Emitter emitter) {
      this.emitter = emitter;
   }

   @Override
   public final void onAdded(TabLayoutView.PageEvent pageEvent) {
      if (pageEvent != null) {
         this.emitter.onNext(new EventTypes.ItemAdded(pageEvent.position));
      }
   }

   @Override
   public final void onUpdated(TabLayoutView.PageEvent pageEvent) {
      if (pageEvent != null) {
         // String.valueOf turns null data into the text "null" rather than failing.
         this.emitter.onNext(new EventTypes.ItemUpdated(pageEvent.position, String.valueOf(pageEvent.data)));
      }
   }

   @Override
   public final void onChanged(TabLayoutView.PageEvent pageEvent) {
      if (pageEvent != null) {
         // Only a position different from the last emitted one is sent. lastState starts at 0, so
         // a first change to position 0 is swallowed, while a first change to 2 is emitted and
         // stored.
         boolean state = this.lastState != pageEvent.position;
         if (state) {
            this.lastState = pageEvent.position;
            this.emitter.onNext(new EventTypes.ItemChanged(pageEvent.position, String.valueOf(pageEvent.data)));
         }
      }

   }

   private int lastState;
   private Emitter emitter;
}
