/*
 * Issues card and payment-option requests through a GoPinNetworkService and hands each outcome to
 * a ResponseCallback. Every chain applies subscribeOn(Schedulers.io()) and observeOn the Android
 * main thread. The access-token, card-list and register calls subscribe a Subscriber class, while
 * makeCardDefault, setDefaultPaymentOption2 and getPaymentOptions subscribe separate success,
 * error and no-op completion actions. setDefaultOptionRequest only builds the scheduled
 * Observable, and setDefaultPaymentOption2 subscribes to it; each subscribing method returns its
 * Subscription so the caller can unsubscribe.
 */
package app.core;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.internal.util.RxRingBuffer;
import rx.Subscriber;
import rx.Subscription;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsResponse;
import com.obvaria.gopay.sdk.network.response.BcaCardRegisterRequest;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;
import com.obvaria.gopay.sdk.widget.network.request.DefaultOptionRequest;
import com.obvaria.gopay.sdk.widget.network.response.BcaAccessTokenResponse;
import com.obvaria.gopay.sdk.widget.network.response.GetPaymentOptionsResponse;
import com.obvaria.gopay.sdk.widget.network.response.PaymentWidgetRegisterCardResponse;

import rx.internal.operators.OnSubscribeCreate;

/**
 * Wraps network service calls so each result is delivered to an ResponseCallback on the Android main
 * thread.
 */
public final class BcaCardService {
    private final long retryLimit;
    /**
     * Shared by every request method; the constructor rejects null.
     */
    public final GoPinNetworkService networkService;

    public BcaCardService(GoPinNetworkService networkService) {
        super();
        Intrinsics.checkParameterIsNotNull(networkService, "networkService");
        this.networkService = networkService;
        this.retryLimit = 3;
    }

    /**
     * Static helper that fixes bankId to "bca"; the raw callback is cast unchecked to the
     * access-token callback type.
     */
    public static Subscription getBcaAccessToken$default(BcaCardService bcaCardService, ResponseCallback bcaAccessTokenCallback) {
        return bcaCardService.getAccessToken("bca", (ResponseCallback<BcaAccessTokenResponse>)bcaAccessTokenCallback);
    }

    /**
     * Both arguments must be non-null; a failure reaches the callback as GoPayError through
     * BcaAccessTokenSubscriber.
     */
    public final Subscription getAccessToken(String bankId, ResponseCallback<BcaAccessTokenResponse> apiCallback) {
        Intrinsics.checkParameterIsNotNull(bankId, "bankId");
        Intrinsics.checkParameterIsNotNull(apiCallback, "callback");
        Observable accessToken = this.networkService.getAccessToken(bankId);
        // requests are scheduled on the subscribe scheduler unless the source was built with create()
        Observable observable = accessToken.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
        Subscription subscription = observable.subscribe(new BcaAccessTokenSubscriber(apiCallback));
        return subscription;
    }

    /**
     * Static helper that requests the card list with a null paymentMean; getCardDetails does not
     * check that argument, so the null goes straight to getCardList.
     */
    public static Subscription getBcaCardDetails$default(BcaCardService bcaCardService, ResponseCallback bcaCardDetailsCallback) {
        return bcaCardService.getCardDetails((String)null, bcaCardDetailsCallback);
    }

    public final Subscription getCardDetails(String paymentMean, ResponseCallback<BcaCardDetailsResponse> apiCallback) {
        Intrinsics.checkParameterIsNotNull(apiCallback, "callback");
        Observable cardList = this.networkService.getCardList(paymentMean);
        // Results cross to the main thread through an observeOn queue holding up to
        // RxRingBuffer.SIZE items.
        Observable observable = cardList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
        Subscription subscription = observable.subscribe(new BcaCardDetailsSubscriber(apiCallback));
        return subscription;
    }

    /**
     * Unlike the other calls, the register Observable passes through RxWrapper.wrap before
     * scheduling; responses and errors reach the callback through RegisterCardSubscriber.
     */
    public final Subscription registerCard(BcaCardRegisterRequest bcaCardRegisterRequest, ResponseCallback<PaymentWidgetRegisterCardResponse> apiCallback) {
        Intrinsics.checkParameterIsNotNull(bcaCardRegisterRequest, "cardRegisterRequest");
        Intrinsics.checkParameterIsNotNull(apiCallback, "callback");
        Observable registerCall = RxWrapper.wrap(this.networkService.registerCardDetails(bcaCardRegisterRequest));
        Observable observable = registerCall.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
        Subscription subscription = observable.subscribe(new RegisterCardSubscriber(apiCallback));
        return subscription;
    }

    /**
     * cardId is passed on unchecked; success goes to onSuccess, an error to onError as GoPayError,
     * and completion to a no-op.
     */
    public final Subscription makeCardDefault(String cardId, ResponseCallback<BaseResponse> apiCallback) {
        Intrinsics.checkParameterIsNotNull(apiCallback, "callback");
        Observable observable = this.networkService.makeCardDefault(cardId);
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE).subscribe(new MakeCardDefaultSuccessAction(apiCallback), new MakeCardDefaultErrorAction(apiCallback), NoOpActionThree.INSTANCE);
        // The Subscription is checked non-null before it is returned; the message string only
        // labels the checked expression.
        Intrinsics.checkExpressionValueIsNotNull(subscription, "networkService.makeCardD\u2026GoPayError(error)) }, {})");
        return subscription;
    }

    /**
     * Subscribes to the Observable from setDefaultOptionRequest, which already carries the io and
     * main-thread scheduling, so no scheduler is applied here.
     */
    public final Subscription setDefaultPaymentOption2(final String type, final String id, final ResponseCallback<BaseResponse> apiCallback) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(apiCallback, "callback");
        Subscription subscription = this.setDefaultOptionRequest(type, id).subscribe(new SetDefaultOptionSuccessAction(apiCallback), new SetDefaultOptionErrorAction(apiCallback), NoOpActionFour.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "setDefaultPaymentOption(\u2026GoPayError(error)) }, {})");
        return subscription;
    }

    /**
     * intent is passed as is to getPaymentOptions; the response goes to onSuccess and an error to
     * onError wrapped in GoPayError.
     */
    public final Subscription getPaymentOptions(String intent, ResponseCallback<GetPaymentOptionsResponse> apiCallback) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Intrinsics.checkParameterIsNotNull(apiCallback, "callback");
        Observable paymentOptions = this.networkService.getPaymentOptions(intent);
        Subscription subscription = paymentOptions.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE).subscribe(new GetPaymentOptionsSuccessAction(apiCallback), new GetPaymentOptionsErrorAction(apiCallback), NoOpActionTwo.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "networkService.getPaymen\u2026GoPayError(error)) }, {})");
        return subscription;
    }

    /**
     * Wraps type and id in a DefaultOptionRequest and returns the scheduled Observable; nothing
     * here subscribes, so any caller other than setDefaultPaymentOption2 must subscribe itself to
     * receive a result.
     */
    public final Observable<BaseResponse> setDefaultOptionRequest(String type, String id) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Observable request = this.networkService.setDefaultPaymentOption(new DefaultOptionRequest(type, id));
        Observable observable = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "networkService.setDefaul\u2026dSchedulers.mainThread())");
        return observable;
    }
}
