/*
 * Groups app events by AccessTokenAppIdPair. AccountEventStore keeps one AppEventStore per pair
 * and creates it on first use from the application context and the anonymous device GUID. Every
 * public method synchronizes on the AccountEventStore instance. EventBatch itself only carries
 * flags, a payload and a name.
 */
package app.core;

import android.content.Context;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.PersistedEvents;

import java.util.HashMap;
import java.util.Set;

public final class EventBatch {
   public int flags;
   public Object payload;
   public String name;

   public EventBatch() {
      this.flags = 0;
   }

   public EventBatch(String name) {
      // The named constructor sets flags to 512, while the no-argument one leaves flags at 0.
      this.flags = 512;
      this.name = name;
   }

   public static final class AccountEventStore {
      private final HashMap<AccessTokenAppIdPair, AppEventStore> stores = new HashMap<>();

      private synchronized AppEventStore getOrCreateStore(AccessTokenAppIdPair pair) {
         AppEventStore store = this.stores.get(pair);
         if(store == null) {
            Context context = AppContext.get();
            store = new AppEventStore(EventStoreFactory.create(context), AppEventsLogger.getAnonymousAppDeviceGUID(context));
         }

         // The put runs even when the store already existed, which only rewrites the same mapping;
         // a newly created store becomes visible to other methods only through this put.
         this.stores.put(pair, store);
         return store;
      }

      public final synchronized void addAll(PersistedEvents events) {
         if(events != null) {
            // A null argument is ignored. Every pair gets a store even when its event list is
            // empty, so such pairs still appear in getAppIdPairs.
            for(AccessTokenAppIdPair pair : events.keySet()) {
               AppEventStore store = this.getOrCreateStore(pair);
               for(AppEvent event : events.get(pair)) {
                  store.addEvent(event);
               }
            }
         }

      }

      public final synchronized void addEvent(AccessTokenAppIdPair pair, AppEvent event) {
         this.getOrCreateStore(pair).addEvent(event);
      }

      public final synchronized Set<AccessTokenAppIdPair> getAppIdPairs() {
         // Returns the HashMap's live key view, so pairs added afterwards also show up in the same
         // set.
         return this.stores.keySet();
      }

      public final synchronized int getEventCount() {
         int count = 0;
         for(AppEventStore store : this.stores.values()) {
            count = store.getEventCount() + count;
         }

         return count;
      }

      public final synchronized AppEventStore getStore(AccessTokenAppIdPair pair) {
         // Unlike getOrCreateStore, this returns null for a pair that has no store yet.
         return this.stores.get(pair);
      }
   }
}
