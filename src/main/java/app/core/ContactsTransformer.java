/*
 * Stateless transformer shared through INSTANCE: it subscribes on the io scheduler and delivers
 * items on the Android main thread, buffering up to RxRingBuffer.SIZE items in between.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rx.Observable;

import rx.functions.Func1;

import rx.internal.util.RxRingBuffer;

public final class ContactsTransformer<T, R> implements Observable.Transformer {
  public static final ContactsTransformer INSTANCE;

  @Override
  public final Object call(Object t) {
    Observable it = (Observable) t;
    return it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
  }

  ContactsTransformer() {
  }

  static {
    ContactsTransformer instance = new ContactsTransformer();
    INSTANCE = instance;
  }
}
