/*
 * Wraps calls to a card network service so each result reaches a callback on the Android main
 * thread. Each public method checks its required arguments, gets an Observable from the service,
 * and subscribes on the IO scheduler, moving delivery to the main thread. The single emitted value
 * goes to onSuccess, and any failure goes to onError wrapped in the SDK error type. topUpCard adds
 * two routes: HTTP statuses 490 and 491 go to their own callbacks, with the error body parsed by
 * parseErrorResponse. Each method returns the Subscription, so the caller can cancel delivery.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import com.obvaria.gopay.bca.network.BcaEditCardNameRequest;
import com.obvaria.gopay.bca.network.BcaOtpRequest;
import com.obvaria.gopay.bca.network.BcaPhoneNumbersResponse;
import com.obvaria.gopay.bca.network.BcaTopUpCardRequest;
import com.obvaria.gopay.bca.network.BcaTopUpCardResponse;
import com.obvaria.gopay.bca.network.BcaTransactionFeeResponse;
import com.obvaria.gopay.bca.network.BcaUpdateDailyTopUpLimitRequest;
import com.obvaria.gopay.bca.network.GoPayBcaNetworkService;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.internal.operators.OnSubscribeCreate;

public final class BcaCardApi {

    private final long retryCount = 3L;

    /**
     * Source of every request Observable; set once by the constructor and shared by all calls.
     */
    private final GoPayBcaNetworkService service;

    public BcaCardApi(GoPayBcaNetworkService bcaNetworkService) {
        // Fails fast with an exception if the service is null, so later calls never reach a null
        // service.
        Intrinsics.checkParameterIsNotNull(bcaNetworkService, "bcaNetworkService");
        service = bcaNetworkService;
    }

    /**
     * Sends the OTP request; the callback gets the response or one wrapped error, never both from
     * a single emission.
     */
    public final Subscription requestOtp(final BcaOtpRequest bcaOtpRequest, final ResponseCallback<BaseResponse> callback) {
        Intrinsics.checkParameterIsNotNull(bcaOtpRequest, "bcaOtpRequest");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        Observable source = service.getOtp(bcaOtpRequest);
        // Network work runs on the IO pool, and the emission then moves to the main thread, where
        // Android views may be touched; the buffer is bounded by RxRingBuffer.SIZE items.
        Observable scheduled = source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        // Unsubscribing the returned Subscription stops any further callback, e.g. after the
        // calling screen has gone.
        return scheduled.subscribe(new Subscriber() {
            @Override
            public final void onNext(Object value) {
                // The service returns a raw Observable, so the cast is unchecked here; an emission
                // of another type would throw ClassCastException.
                callback.onSuccess((BaseResponse) value);
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                // Network, HTTP and any other failures all reach the caller through this single
                // wrapped error.
                callback.onError(new GoPayError(throwable));
            }
        });
    }

    /**
     * Deletes the card with this id; threading and callback routing are the same as for
     * requestOtp.
     */
    public final Subscription deleteDebitCard(String cardId, final ResponseCallback<BaseResponse> callback) {
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        Observable source = service.deleteDebitCard(cardId);
        Observable scheduled = source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        return scheduled.subscribe(new Subscriber() {
            @Override
            public final void onNext(Object value) {
                callback.onSuccess((BaseResponse) value);
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                callback.onError(new GoPayError(throwable));
            }
        });
    }

    public final Subscription topUpCard(BcaTopUpCardRequest topUpCardRequest, String topUpPurpose, String appReferralCode, final TopUpServiceCallback<BcaTopUpCardResponse> callback) {
        Intrinsics.checkParameterIsNotNull(topUpCardRequest, "topUpCardRequest");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        // Only the request and the callback are checked; topUpPurpose and appReferralCode go to
        // the service as given, null included.
        Observable source = service.topUpCard(topUpCardRequest, topUpPurpose, appReferralCode);
        Observable scheduled = source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        return scheduled.subscribe(new Subscriber() {
            @Override
            public final void onNext(Object value) {
                callback.onSuccess((BcaTopUpCardResponse) value);
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                // Routing example: HTTP 490 goes to onClientError and 491 to onServerError, each
                // with the parsed body (or null). Any other status, e.g. 500, and any non-HTTP
                // failure such as an IOException go to onError.
                if (throwable instanceof HttpException) {
                    if (((HttpException) throwable).code() == 490) {
                        // If reading the error body fails, the exception is thrown from inside
                        // onError, and no callback method is called.
                        callback.onClientError(parseErrorResponse(((HttpException) throwable).response()));
                    } else if (((HttpException) throwable).code() == 491){
                        callback.onServerError(parseErrorResponse(((HttpException) throwable).response()));
                    } else {
                        callback.onError(new GoPayError(throwable));
                    }
                } else {
                    callback.onError(new GoPayError(throwable));
                }
            }
        });
    }

    /**
     * This is the only call here that passes through RxWrapper.wrap before it moves to
     * the main thread.
     */
    public final Subscription updateDailyTopUpLimit(String cardId,
                                                    BcaUpdateDailyTopUpLimitRequest updateDailyTopUpLimitRequest,
                                                    final ResponseCallback<BaseResponse> callback) {
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        Intrinsics.checkParameterIsNotNull(updateDailyTopUpLimitRequest, "updateDailyTopUpLimitRequest");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        Observable source = service.updateDailyTopUpLimit(cardId, updateDailyTopUpLimitRequest);
        // subscribeOn is applied before the wrap and observeOn after it, so the callbacks still
        // run on the main thread.
        Observable scheduled = RxWrapper.wrap(source
                .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        return scheduled.subscribe(new Subscriber() {
            @Override
            public final void onNext(Object value) {
                callback.onSuccess((BaseResponse) value);
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                callback.onError(new GoPayError(throwable));
            }
        });
    }

    /**
     * The callback type differs from the other methods, but only its onSuccess and onError are
     * called here.
     */
    public final Subscription editCardName(String newCardNameEnteredByUser, String cardId,
                                           final ErrorHandlingCallback<BaseResponse> callback) {
        Intrinsics.checkParameterIsNotNull(newCardNameEnteredByUser, "newCardNameEnteredByUser");
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        // The argument order differs: the service takes the card id first, while this method takes
        // the new name first.
        Observable source = service.editCardName(cardId, new BcaEditCardNameRequest(newCardNameEnteredByUser));
        Observable scheduled = source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        return scheduled.subscribe(new Subscriber() {
            @Override
            public final void onNext(Object value) {
                callback.onSuccess((BaseResponse) value);
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                callback.onError(new GoPayError(throwable));
            }
        });
    }

    /**
     * amount is a primitive and cannot be null, so only the callback is checked; appReferralCode
     * is passed through unchecked.
     */
    public final Subscription getTransactionFee(long amount, String appReferralCode, final ResponseCallback<BcaTransactionFeeResponse> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        Observable source = service.getTransactionFee(amount, appReferralCode);
        Observable scheduled = source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE);
        return scheduled.subscribe(new Subscriber() {
            @Override
            public final void onNext(Object value) {
                callback.onSuccess((BcaTransactionFeeResponse) value);
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                callback.onError(new GoPayError(throwable));
            }
        });
    }

    /**
     * Returns null when there is no response, no error body, or JSON mapping throws; otherwise it
     * returns the body mapped by Gson. A failed read throws instead of returning.
     */
    private static BcaPhoneNumbersResponse parseErrorResponse(Response<?> errorResponse) {
        ResponseBody responseBody = null;
        if (errorResponse != null) {
            responseBody = errorResponse.errorBody();
        }

        if (responseBody != null) {
            String responseBodyAsString = "";
            try {
                // OkHttp's string() reads and consumes the body, so it can be read only once.
                responseBodyAsString = responseBody.string();
            } catch (IOException e) {
                // read failures propagate unchecked to the caller
                throw rethrow(e);
            }

            BcaPhoneNumbersResponse phoneNumbersResponse = null;
            try {
                // A malformed body is caught and logged here, and the method then returns null
                // rather than failing the callback.
                phoneNumbersResponse = new Gson().fromJson(responseBodyAsString, BcaPhoneNumbersResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return phoneNumbersResponse;
        } else {
            return null;
        }
    }

    /**
     * The cast to T is erased at runtime, so the checked exception leaves undeclared. The
     * RuntimeException return type only lets callers write throw rethrow(e), so the compiler sees
     * that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adds the 490 and 491 routes used by topUpCard to the plain success/error callback; each
     * receives the parsed error body, which may be null.
     */
    public interface TopUpServiceCallback<T> extends ResponseCallback<T> {
        void onClientError(BcaPhoneNumbersResponse bcaPhoneNumbersResponse);
        void onServerError(BcaPhoneNumbersResponse bcaActivePhoneNumbersResponse);
    }
}
