/*
 * Renders the QR code for qrID into a bitmap and stores it through a BitmapStore. requestQrCode
 * serializes a QrDataResponse to JSON with Gson and asks the store for a thumbnail of that JSON on
 * an io thread. On the main thread it then clears the store and saves the bitmap under qrID; on
 * failure it clears and trims the store.
 */
package app.core;

import rx.Observer;

import rx.Observable;

import android.graphics.Bitmap;

import com.obvaria.gopay.transfer.model.QrDataResponse;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import rx.internal.operators.OnSubscribeCreate;

public final class QrCodePresenter {
  public final BitmapStore view;

  public final EventBus eventBus;

  public final String source;

  public final String qrID;

  public QrCodePresenter(final BitmapStore view,
                         final EventBus eventBus,
                         final String source,
                         final String qrID) {
    super();
    this.view = view;
    this.eventBus = eventBus;
    this.source = source;
    this.qrID = qrID;
  }

  public final void requestQrCode() {
    view.close();
    final QrDataResponse qrDataResponse = new QrDataResponse(qrID);

    // defer postpones the Gson serialization and getThumbnail until subscription. Results are
    // delivered on the main thread with an rx.internal.util.RxRingBuffer.SIZE buffer.
    Observable observable = Observable.defer(new AuthObservableSource() {
      @Override
      public final Object call() {
        return Observable.just(
            view.getThumbnail(new Gson().toJson(qrDataResponse)));
      }
    }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
    // subscribeOn applies to the deferred call wherever it sits in the chain, so the JSON encoding
    // and getThumbnail run on an io thread, while observeOn moves the results to the main thread.
    observable.subscribeOn(rx.schedulers.Schedulers.io())
        .subscribe(new Observer() {
          @Override
          public final void onNext(final Object nextValue) {
            // Called once, because just emits a single value.
            final Bitmap bitmap = (Bitmap) nextValue;

            // Clears the store, removes the new bitmap, then saves it under qrID, in that order.
            view.clearAll();
            view.removeBitmap(bitmap);
            view.saveBitmap(bitmap, qrID);
          }

          @Override
          public final void onCompleted() {
          }

          @Override
          public final void onError(final Throwable exception) {
            // Failures from the JSON encoding or getThumbnail end here; nothing is rethrown to the
            // caller of requestQrCode.
            view.clearAll();
            view.trimToSize();
          }
        });
  }
}
