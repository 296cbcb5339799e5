package app.core;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import rx.internal.operators.OnSubscribeCreate;

final class ContactsTransformer<T, R> implements Observable.Transformer {
   public static final ContactsTransformer INSTANCE = new ContactsTransformer();

   @Override
   public final Object call(Object source) {
      Observable observable = (Observable)source;
      // The second subscribeOn argument is true unless the source was built with
      // OnSubscribeCreate; results always arrive on the main thread.
      return observable.subscribeOn(BackgroundSchedulers.scheduler(), observable.onSubscribe instanceof OnSubscribeCreate ^ true).observeOn(AndroidSchedulers.mainThread(), ObserveOnOptions.DEFAULT);
   }
}
