/*
 * Drives the pay-by-code screen through QrView. It fetches a QR token, shows the reference code
 * with a countdown and renders QR and barcode bitmaps. It also loads instruction steps and maps
 * failures to view states. Every Rx subscription joins one CompositeSubscription, which onDestroy
 * clears to cancel pending work. referenceId holds the code from the last successful fetch for
 * onCodeExpand to use.
 */
package app.core;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func0;

import android.graphics.Bitmap;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.events.GoPayCodeExpandEvent;
import com.obvaria.gopay.events.GoPayCodeRenewEvent;
import com.obvaria.gopay.instructions.model.InstructionStepResponse;
import com.obvaria.gopay.scanqr.merchant.model.QRTokenResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.Instant;

public final class ScanQrPresenter {
   final LanguageResolver userService;
   public final GoPayAnalyticsSubscriber analytics;
   private final GoPayRepository networkService;
   private final InstructionNetworkClient instructionService;
   public final QrView view;
   /**
    * Clearing it unsubscribes everything added so far, and the same object can still accept new
    * subscriptions afterwards.
    */
   public CompositeSubscription disposables;
   /**
    * Empty until a successful token response arrives, and empty again after onExpired.
    */
   String referenceId;


   public ScanQrPresenter(QrView view, GoPayRepository networkService, InstructionNetworkClient instructionService, LanguageResolver userService, GoPayAnalyticsSubscriber analytics) {
      this.view = view;
      this.networkService = networkService;
      this.instructionService = instructionService;
      this.userService = userService;
      this.analytics = analytics;
      this.disposables = new CompositeSubscription();
      this.referenceId = "";
   }

   /**
    * Type 1 is logged as a QR code expand, and any other value as a barcode expand. The code is
    * shown only once the view's expand count reaches 2. With a count of 1, only the analytics
    * event is sent.
    */
   public final void onCodeExpand(int type) {
      if(type == 1) {
         this.analytics.onPayByCodeExpand(new GoPayCodeExpandEvent("QRCode"));
      } else {
         this.analytics.onPayByCodeExpand(new GoPayCodeExpandEvent("Barcode"));
      }

      if(this.view.getCodeExpandCount() >= (long)2) {
         this.view.showCodeWithType(this.referenceId, type);
      }
   }

   /**
    * Shows loading, then subscribes to the token request and keeps the subscription so onDestroy
    * can cancel it. isCodeVisible is passed unchanged into the error handling.
    */
   public final void fetchQrCode(String operation, boolean isCodeVisible) {
      this.view.showLoading();
      ScanQrPresenter instance = this;
      Subscription tokenSubscription = this.networkService.getQrToken(operation, new Subscriber<QRTokenResponse>() {
         @Override
         public void onCompleted() {
         }

         @Override
         public void onNext(QRTokenResponse response) {
            QRTokenResponse t = response;
            if(t.success) {
               ScanQrPresenter.this.view.hideLoading();
               ScanQrPresenter.this.view.setExpiry(t.data.maxmAmount);
               instance.referenceId = t.data.referenceId;
               // When the view's expand count is 0, onDismiss runs before the countdown is set.
               if(ScanQrPresenter.this.view.getCodeExpandCount() == 0L) {
                  QrView qrView = ScanQrPresenter.this.view;
                  qrView.onDismiss();
               }

               Instant instant = Instant.parse(t.data.expiryTime);
               TimeUnit timeUnit = TimeUnit.MILLISECONDS;
               // Whole seconds until expiry, truncated. An expiry 90,500 ms away gives 90, and an
               // expiry already past gives a negative value.
               ScanQrPresenter.this.view.setTimeout(timeUnit.toSeconds(instant.toEpochMilli() - System.currentTimeMillis()));
               ScanQrPresenter.this.view.showCode(instance.referenceId);
               CompositeSubscription compositeSubscription = ScanQrPresenter.this.disposables;
               // short delay before the QR code and barcode bitmaps are rendered
               Observable<Long> timer = RxUtils.applySchedulers(Observable.timer(200L, TimeUnit.MILLISECONDS));
               // The timer's single tick and any timer error are ignored; the bitmap work runs in
               // the completion action after the 200 ms delay.
               Action1 onNextAction = OnNextNoOp.INSTANCE;
               Action1 onErrorAction = OnErrorNoOp.INSTANCE;
               compositeSubscription.add(timer.subscribe(onNextAction, onErrorAction, new Action0() {
                  @Override
                  public final void call() {
                     // Deferred so that generateBitmap runs at subscription time rather than while
                     // the observable is built.
                     Observable bitmapObservable = RxUtils.applySchedulers(Observable.defer(new Func0() {
                        @Override
                        public final Object call() {
                           return Observable.just(ScanQrPresenter.this.view.generateBitmap(instance.referenceId));
                        }
                     }));
                     Action1 onBitmap = new Action1() {
                        @Override
                        public final void call(Object value) {
                           Bitmap bitmap = (Bitmap)value;
                           QrView qrView = ScanQrPresenter.this.view;
                           qrView.showQrBitmap(bitmap);
                        }
                     };
                     Action1 onFailure = new Action1() {
                        @Override
                        public final void call(Object value) {
                           Logger.error((Throwable)value);
                        }
                     };
                     // Both bitmap subscriptions join disposables, so onDestroy cancels rendering
                     // that has not finished. A failure is only logged, and that image is then not
                     // shown.
                     Subscription bitmapSubscription = bitmapObservable.subscribe(onBitmap, onFailure);
                     ScanQrPresenter.this.disposables.add(bitmapSubscription);
                     bitmapObservable = RxUtils.applySchedulers(Observable.defer(new Func0() {
                        @Override
                        public final Object call() {
                           // The barcode image comes from decodeBitmap using the same reference id
                           // as the QR image.
                           Bitmap bitmap = ScanQrPresenter.this.view.decodeBitmap(instance.referenceId);
                           return Observable.just(bitmap);
                        }
                     }));
                     onBitmap = new Action1() {
                        @Override
                        public final void call(Object value) {
                           Bitmap bitmap = (Bitmap)value;
                           QrView qrView = ScanQrPresenter.this.view;
                           qrView.showBarcodeBitmap(bitmap);
                        }
                     };
                     onFailure = new Action1() {
                        @Override
                        public final void call(Object value) {
                           Logger.error((Throwable)value);
                        }
                     };
                     bitmapSubscription = bitmapObservable.subscribe(onBitmap, onFailure);
                     ScanQrPresenter.this.disposables.add(bitmapSubscription);
                  }
               }));
            } else {
               // An unsuccessful response with no error object shows the generic error dialog,
               // whose Retry renews the code.
               ScanQrPresenter.handleQrError(instance, new GoPayError(new Throwable("Unsuccessful QR token response")), isCodeVisible);
            }

         }

         @Override
         public void onError(Throwable ex) {
            // A non-null error is wrapped in GoPayError for code-based handling. A null error
            // reaches handleQrError as null, which only hides loading.
            if(ex != null) {
               GoPayError error = new GoPayError(ex);
               ScanQrPresenter.handleQrError(instance, error, isCodeVisible);
            } else {
               ScanQrPresenter.handleQrError(instance, (GoPayError)null, isCodeVisible);
            }

         }
      });
      this.disposables.add(tokenSubscription);
   }

   /**
    * Splits seconds into minutes and a remainder, each zero-padded to two digits. For example, 125
    * gives 02:05 and 3600 gives 60:00.
    */
   public static String formatSeconds(long seconds) {
      long remainingSeconds = seconds % 60L;
      long minutes = seconds / 60L;
      String formatted = String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, remainingSeconds}, 2));
      return formatted;
   }

   public final void loadScanMyQrInstruction() {
      this.view.showLoading();
      CompositeSubscription compositeSubscription = this.disposables;
      InstructionNetworkClient client = this.instructionService;
      // Fixed instruction path passed to the instruction service.
      String methodName = "scanMyQR/json/scanMyQRInstruction";
      compositeSubscription.add(RxUtils.applySchedulers(RxUtils.applySchedulers(client.instructionService.getInstructionSteps(methodName))).subscribe(new Action1() {
         @Override
         public final void call(Object value) {
            InstructionStepResponse resp = (InstructionStepResponse) value;
            ScanQrPresenter.this.view.hideLoading();
            try {
               // Picks the id option when the language code equals "id", and the en option for any
               // other code, including null.
               ScanQrPresenter.this.view.showInstruction(Intrinsics.areEqual(ScanQrPresenter.this.userService.getLanguageCode(), "id") ? resp.option.id : resp.option.en);
            } catch (Exception e) {
               Logger.error(e);
               ScanQrPresenter.this.handleError((Throwable)null);
            }
         }
      }, new Action1() {
         @Override
         public final void call(Object value) {
            ScanQrPresenter.this.handleError((Throwable)value);
         }
      }));
   }

   /**
    * Loading is hidden first in every case. An IOException, including UnknownHostException, leads
    * to the retry view. Any other error, or null, leads to the error state.
    */
   final void handleError(Throwable error) {
      this.view.hideLoading();
      if(error != null) {
         if(!(error instanceof IOException) && !(error instanceof UnknownHostException)) {
            this.view.showErrorState();
         } else {
            this.view.showRetry();
         }
      } else {
         this.view.showErrorState();
      }

   }

   /**
    * Maps a token error to a view state by its numeric code. 461 shows the placeholder, 465 shows
    * the title and message, and a flaky-network error only restores code visibility. Anything else
    * opens the error dialog. A null error only hides loading.
    */
   public static final void handleQrError(ScanQrPresenter presenter, GoPayError error, boolean isCodeVisible) {
      presenter.view.hideLoading();
      if(error != null) {
         int errorCode = Integer.parseInt(error.getErrorCode());
         if(errorCode == 461) {
            presenter.view.showPlaceholder();
         } else if(errorCode == 465) {
            presenter.view.showMessage(error.getMessageTitle(), error.getMessage());
         } else if(error.isDueToFlakyNetworkConnection()) {
            presenter.view.setCodeVisible(isCodeVisible);
         } else {
            presenter.view.showErrorDialog(error.getMessageTitle(), error.getMessage(), isCodeVisible);
         }
      }

   }

   /**
    * Renewing asks for the PIN again through the view; the new code is fetched when the PIN
    * comes back.
    */
   public final void renewWithEvent(long remainingSeconds, String source) {
      // The remaining seconds go to analytics as decimal text alongside the source.
      this.analytics.onPayByCodeRenew(new GoPayCodeRenewEvent(String.valueOf(remainingSeconds), source));
      this.view.showPlaceholder();
   }

   /** Once the countdown runs out the shown code is no longer valid. */
   public final void onExpired() {
      this.analytics.onPayByCodeExpired(new EmptyFinal());
      // Later onCodeExpand calls pass an empty reference id until a new fetch succeeds.
      this.referenceId = "";
   }

   public final void navigateToInstruction() {
      // Same as calling loadScanMyQrInstruction directly, including its loading indicator and
      // error handling.
      loadScanMyQrInstruction();
   }

   /** The screen itself blocks screenshots; an attempt is only logged. */
   public final void takeScreenshot() {
      Logger.log("Screenshot attempt on the pay-by-code screen");
   }

   public final void onDestroy() {
      this.disposables.clear();
   }
}
