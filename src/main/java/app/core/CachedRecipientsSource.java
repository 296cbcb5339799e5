/*
 * Wraps another recipient repository and remembers the last recipient list it emitted. Each call
 * to getRecipients first replays the remembered list, when it is non-empty, and then follows with
 * the backing source's emissions. Every list that passes through is stored as the new cache.
 * Single-recipient lookups go straight to the backing repository.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

import java.util.List;

public final class CachedRecipientsSource implements RecipientRepository {
   /**
    * Null until the first emission; it is read when getRecipients is called, not when the returned
    * observable is subscribed.
    */
   private List<? extends Conversation> cachedRecipients;
   private final RecipientRepository backing;

   @Override
   public final Observable<List<Conversation>> getRecipients() {
      List list = this.cachedRecipients;
      Observable first;
      if (list != null) {
         // An empty cached list is treated the same as having no cache, so nothing is replayed.
         if (list.isEmpty()) {
            list = null;
         }

         if (list != null) {
            first = Observable.just(list);
         } else {
            first = Observable.empty();
         }
      } else {
         first = Observable.empty();
      }

      // The cached list is combined with the backing source; every emitted list replaces the cache
      ObservableSource other = this.backing.getRecipients();
      ObjectHelper.requireNonNull(other, "other is null");
      // concat subscribes to the backing source only after first completes, which just and empty
      // do at once; backing errors pass through unchanged because onError does nothing.
      Observable combined = Observable.concat(first, other);
      final CachedRecipientsSource source = this;
      Consumer onNext = new Consumer() {
         @Override
         public final void accept(Object it) {
            List recipients = (List) it;
            CachedRecipientsSource.access$setCachedRecipients(source, recipients);
         }
      };
      Consumer onError = Functions.emptyConsumer();
      Action onComplete = Functions.EMPTY_ACTION;
      ObjectHelper.requireNonNull(onNext, "onNext is null");
      ObjectHelper.requireNonNull(onError, "onError is null");
      ObjectHelper.requireNonNull(onComplete, "onComplete is null");
      ObjectHelper.requireNonNull(onComplete, "onAfterTerminate is null");
      ObservableDoOnEach doOnEach = new ObservableDoOnEach(combined, onNext, onError, onComplete, onComplete);
      return doOnEach;
   }

   @Override
   public final Observable<Optional<Conversation>> getRecipient(String uid) {
      return this.backing.getRecipient(uid);
   }

   public static final void access$setCachedRecipients(CachedRecipientsSource $this, List list) {
      $this.cachedRecipients = list;
   }

   public CachedRecipientsSource(RecipientRepository backing) {
      this.backing = backing;
   }
}
