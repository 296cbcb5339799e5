package app.core;

import rx.internal.operators.OnSubscribeCreate;

/**
 * Moves the work to the io scheduler and delivers results on the Android main thread.
 */
public final class ContactsTransformer<T, R> implements Observable3.Func1 {
  public static final ContactsTransformer INSTANCE;

  @Override
  public final Object call(Object t) {
    Observable3 it = (Observable3) t;
    // The second argument is true only when the source was not built through create.
    return it.subscribeOn(Schedulers.io(), !(it.onSubscribe instanceof OnSubscribeCreate))
        .observeOn(AndroidSchedulers.mainThread(), ErrorHandler.INSTANCE);
  }

  ContactsTransformer() {
  }

  static {
    ContactsTransformer instance = new ContactsTransformer();
    INSTANCE = instance;
  }
}
