/*
 * Sends three PIN requests (set, update with the old PIN, and reset) through the same Rx pipeline.
 * The service call is subscribed on the io scheduler, results are delivered on the Android main
 * thread, and errors are turned into error details before they reach the caller's callback. Each
 * method returns the Subscription; once the caller unsubscribes, no further callbacks arrive.
 */
package app.core;

import com.obvaria.gopay.sdk.pin.network.GoPinNetworkError;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;
import com.obvaria.gopay.sdk.pin.network.request.GoPayPinRequest;
import com.obvaria.gopay.sdk.pin.network.response.GoPayPinResponse;

import rx.internal.operators.OnSubscribeCreate;

public class PinNetworkClient {

    /**
     * Receives results on the main thread: the response through onSuccess, or parsed error details
     * through onError.
     */
    public interface PinCallback<T> {
        void onError(GoPinErrorInfo error);

        void onSuccess(T response);
    }

    public GoPinNetworkService service;
    /**
     * Passed to each error wrapper so it can build the error details.
     */
    ContextHolder contextHolder;

    public PinNetworkClient(GoPinNetworkService service, ContextHolder contextHolder) {
        this.service = service;
        this.contextHolder = contextHolder;
    }

    public final rx.Subscription setPin(GoPayPinRequest request, String sessionId, PinCallback<GoPayPinResponse> callback) {
        // observeOn with the ring-buffer size bounds how many items queue before the main thread
        // takes them. onErrorResumeNext re-emits the same throwable, so the observer's onError
        // sees the original error.
        rx.Observable setPinResponse = service.setGoPayPin(request, sessionId).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE).onErrorResumeNext(new rx.functions.Func1() {
            @Override
            public final Object call(Object obj) {
                return rx.Observable.error((Throwable) obj);
            }
        });
        // the flag depends on whether the source was built with OnSubscribeCreate
        return setPinResponse.subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Observer() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                // The raw throwable is not passed to the caller; it is converted, together with
                // the context holder, into error details.
                callback.onError(new GoPinNetworkError(e, contextHolder).getErrorDetailsFromResponse());
            }

            @Override
            public final void onNext(Object obj) {
                // Each emitted item is cast to the PIN response type; an item of any other type
                // would throw here.
                callback.onSuccess((GoPayPinResponse) obj);
            }
        });
    }

    /**
     * Same pipeline as setPin, for changing the PIN with the old PIN as proof.
     */
    public final rx.Subscription updatePin(com.obvaria.gopay.sdk.pin.network.request.GoPayUpdatePinRequest request, String oldPin, PinCallback<GoPayPinResponse> callback) {
        rx.Observable updatePinResponse = service
                .updateGoPayPinUsingOldPin(request, oldPin)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE)
                .onErrorResumeNext(new rx.functions.Func1() {
                    @Override
                    public final Object call(Object obj) {
                        return rx.Observable.error((Throwable) obj);
                    }
                });
        return updatePinResponse.subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Observer() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                callback.onError(new GoPinNetworkError(e, contextHolder).getErrorDetailsFromResponse());
            }

            @Override
            public final void onNext(Object obj) {
                callback.onSuccess((GoPayPinResponse) obj);
            }
        });
    }

    /**
     * Same pipeline again, calling the service's reset endpoint with the session id.
     */
    public final rx.Subscription resetPin(GoPayPinRequest setPinRequest, String sessionId, PinCallback<GoPayPinResponse> callback) {
        rx.Observable setPinResponse = service
                .resetGoPayPin(setPinRequest, sessionId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE)
                .onErrorResumeNext(new rx.functions.Func1() {
                    @Override
                    public final Object call(Object obj) {
                        return rx.Observable.error((Throwable) obj);
                    }
                });
        return setPinResponse.subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Observer() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                callback.onError(new GoPinNetworkError(e, contextHolder).getErrorDetailsFromResponse());
            }

            @Override
            public final void onNext(Object obj) {
                callback.onSuccess((GoPayPinResponse) obj);
            }
        });
    }
}
