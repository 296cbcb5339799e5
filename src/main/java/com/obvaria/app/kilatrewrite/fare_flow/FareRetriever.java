/*
 * Fetches a delivery fare quote together with the customer's wallet balance and routes the outcome
 * to a FareResponseHandler. getFareWithVoucherAndGoPayBalance first looks up vouchers for both
 * delivery types in parallel. It then calls SendAPI.getFare with both voucher ids, fetches the
 * balance, and finally delivers a (balance, fare) pair on the Android main thread. Along the way
 * the fare and the balance are handed to the GoPayBalanceReloader, so it can later re-check the
 * balance against the same fare. Each call cancels the previous subscription, and
 * selectedDeliveryType decides which per-type server error list aborts the chain.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.Receiver;
import com.obvaria.app.kilatrewrite.Sender;
import com.obvaria.app.kilatrewrite.api.Cash;
import com.obvaria.app.kilatrewrite.api.FareError;
import com.obvaria.app.kilatrewrite.api.FareResponse;
import com.obvaria.app.kilatrewrite.api.GoPay;
import com.obvaria.app.kilatrewrite.api.Price;
import com.obvaria.app.kilatrewrite.api.SendAPI;
import com.obvaria.app.kilatrewrite.api.Voucher;

import java.util.List;

import kotlin.Pair;

import rx.functions.Action1;
import app.core.ApiError;
import app.core.ApiErrorMappingKt;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import rx.functions.Func1;
import rx.functions.Func2;
import kotlin.jvm.internal.Intrinsics;
import rx.schedulers.Schedulers;
import rx.Single;
import rx.Subscription;

public final class FareRetriever {

    private final VoucherRetriever voucherRetriever;
    private final GoPayBalanceRetriever goPayBalanceRetriever;
    private final FareResponseHandler fareResponseHandler;
    private final GoPayBalanceReloader goPayReloader;
    private final SendAPI sendAPI;
    /**
     * Read when the fare response arrives rather than when the request starts, so a change made
     * through the setter during a request affects that request's error check.
     */
    private DeliveryType selectedDeliveryType;
    /**
     * Handle of the in-flight chain, kept so cancel() can unsubscribe it; it is not reset to null
     * after unsubscribing.
     */
    private Subscription subscription;

    /**
     * All collaborators must be non-null; selectedDeliveryType is only the starting value, read
     * later by the fare error check in getFareSingle.
     */
    public FareRetriever(final VoucherRetriever voucherRetriever,
                         final GoPayBalanceRetriever goPayBalanceRetriever,
                         final FareResponseHandler fareResponseHandler,
                         final GoPayBalanceReloader goPayReloader,
                         final SendAPI sendAPI,
                         final DeliveryType selectedDeliveryType) {
        Intrinsics.checkParameterIsNotNull(voucherRetriever, "voucherRetriever");
        Intrinsics.checkParameterIsNotNull(goPayBalanceRetriever, "goPayBalanceRetriever");
        Intrinsics.checkParameterIsNotNull(fareResponseHandler, "fareResponseHandler");
        Intrinsics.checkParameterIsNotNull(goPayReloader, "goPayReloader");
        Intrinsics.checkParameterIsNotNull(sendAPI, "sendAPI");
        Intrinsics.checkParameterIsNotNull(selectedDeliveryType, "selectedDeliveryType");

        this.voucherRetriever = voucherRetriever;
        this.goPayBalanceRetriever = goPayBalanceRetriever;
        this.fareResponseHandler = fareResponseHandler;
        this.goPayReloader = goPayReloader;
        this.sendAPI = sendAPI;
        this.selectedDeliveryType = selectedDeliveryType;
    }

    public final DeliveryType getSelectedDeliveryType() {
        return this.selectedDeliveryType;
    }

    /**
     * Does not cancel or restart a running request; it only changes which error list the next fare
     * response is checked against.
     */
    public final void setSelectedDeliveryType(final DeliveryType selectedDeliveryType) {
        Intrinsics.checkParameterIsNotNull(selectedDeliveryType, "<set-?>");
        this.selectedDeliveryType = selectedDeliveryType;
    }

    /**
     * Starts a new fare request between the sender's and receiver's coordinates and returns
     * nothing; results and errors reach fareResponseHandler. The deliveryType argument only steers
     * how a successful result is routed, while server-error checking uses selectedDeliveryType
     * instead.
     */
    public final void getFareWithVoucherAndGoPayBalance(final Sender sender,
                                                        final Receiver receiver,
                                                        final DeliveryType deliveryType) {
        Intrinsics.checkParameterIsNotNull(sender, "sender");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(deliveryType, "deliveryType");

        // Drops any earlier request first, so a slower older response cannot reach
        // fareResponseHandler after this one has started.
        cancel();
        // Vouchers for both types are requested whatever deliveryType is, because one getFare call
        // prices instant and same-day together; zip waits for both lookups and pairs them as
        // (instant, sameDay).
        subscription = Single.zip(voucherRetriever.getVoucherIfApplicable(DeliveryType.INSTANT), voucherRetriever.getVoucherIfApplicable(DeliveryType.SAMEDAY), new Func2() {
            public final Object call(final Object instantVoucherId, final Object sameDayVoucherId) {
                return new Pair(instantVoucherId, sameDayVoucherId);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1() {
                    @Override
                    public final Object call(final Object value) {
                        return call((Pair) value);
                    }

                    public final Single call(final Pair vouchers) {
                        // Pair order matters: first is the instant voucher id and second the
                        // same-day one, matching getFareSingle's parameter order.
                        return getFareSingle(sender, receiver, (String) vouchers.getFirst(), (String) vouchers.getSecond());
                    }
                })
                .doOnSuccess(new Action1<FareResponse>() {
                    @Override
                    public final void call(FareResponse fareResponse) {
                        // Runs before the balance step, so the reloader already holds this fare
                        // when onGoPayBalanceReceived is called in the next flatMap.
                        goPayReloader.onFareResponseReceived(fareResponse);
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public final Object call(final Object value) {
                        return call((FareResponse) value);
                    }

                    public final Single call(final FareResponse fareResponse) {
                        // If the balance lookup fails, the whole chain fails and the error handler
                        // below runs, after getGoPayBalanceSingleAndHandleErrors has already
                        // reported the failure through its own doOnError.
                        return getGoPayBalanceSingleAndHandleErrors(fareResponse);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Pair>() {
                    @Override
                    public final void call(Pair pair) {
                        // component1 is the balance and component2 the fare, in the order built by
                        // getGoPayBalanceSingleAndHandleErrors.
                        final double balance = ((Number) pair.component1()).doubleValue();
                        final FareResponse response = (FareResponse) pair.component2();
                        // Same-day was asked for but the server marks it inactive, so the result
                        // depends on instant. Example: deliveryType SAMEDAY, sameDay.active false
                        // and instant.serviceable true goes to
                        // handleSameDayInactiveAndInstantAvailable; with instant.serviceable false
                        // it goes to handleSameDayInactiveAndInstantUnavailable. Every other
                        // combination, including any INSTANT request, counts as a normal success.
                        if (deliveryType == DeliveryType.SAMEDAY && !response.getSameDay().getActive()) {
                            if (response.getInstant().getServiceable()) {
                                fareResponseHandler.handleSameDayInactiveAndInstantAvailable(balance, response);
                            } else {
                                fareResponseHandler.handleSameDayInactiveAndInstantUnavailable();
                            }
                        } else {
                            fareResponseHandler.handleSuccessfulFareAndGoPayBalanceResponse(balance, response);
                        }

                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        Throwable it = throwable;
                        // NoConnection is reported as a network error unless the failure came from the
                        // balance or fare step, which have already been reported by their own
                        // doOnError handlers.
                        ApiError apiError = ApiErrorMappingKt.toApiError(it);
                        if (Intrinsics.areEqual(apiError, ApiError.NoConnection.instance)
                                && !(it instanceof GoPayBalanceRetriever.GoPayBalanceRetrieverException)
                                && !(it instanceof FareException)) {
                            fareResponseHandler.handleNetworkError();
                        }

                        // This chain is checked separately from the NoConnection branch above, so
                        // at most one handler from it runs; ApiError variants not listed here
                        // trigger nothing from it.
                        if (Intrinsics.areEqual(apiError, ApiError.ServerError.instance)) {
                            fareResponseHandler.handleNetworkError();
                        } else if (Intrinsics.areEqual(apiError, ApiError.Unknown.instance)) {
                            fareResponseHandler.handleServerError();
                        } else if (Intrinsics.areEqual(apiError, ApiError.Empty.instance)) {
                            fareResponseHandler.handleAuthError();
                        } else if (apiError instanceof ApiError.Errors) {
                            // The client error list from ApiError.Errors is passed on unchanged.
                            fareResponseHandler.handleClient4xxError(((ApiError.Errors) apiError).errors);
                        }

                    }
                });

    }

    /**
     * Does nothing if no request has been started yet.
     */
    public final void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Builds the fare request from both coordinate pairs and both voucher ids. It then turns a
     * per-type server error list into a FareException, reports that exception on the main thread,
     * and back on an io thread stamps the requested voucher ids onto the returned vouchers.
     * Nothing runs until the returned Single is subscribed, which happens inside the first flatMap
     * of getFareWithVoucherAndGoPayBalance.
     */
    private final Single<FareResponse> getFareSingle(Sender sender, Receiver receiver, final String instantVoucherId, final String sameDayVoucherId) {
        return sendAPI.getFare(sender.getLatLng().latitude,
                sender.getLatLng().longitude,
                receiver.getLatLng().latitude,
                receiver.getLatLng().longitude,
                instantVoucherId, sameDayVoucherId)
                .map(new Func1() {
                    @Override
                    public final Object call(final Object value) {
                        return call((FareResponse) value);
                    }

                    public final FareResponse call(final FareResponse fareResponse) {
                        // Only the errors of the selected delivery type are checked here.
                        final List instantErrors = fareResponse.getInstant().getErrors();
                        final List sameDayErrors = fareResponse.getSameDay().getErrors();
                        final DeliveryType selectedType = getSelectedDeliveryType();
                        // Example: with selectedDeliveryType SAMEDAY, a response whose instant
                        // error list is non-null but whose same-day list is null passes through
                        // unchanged; a non-null same-day list, even an empty one, throws
                        // SAMEDAY_SERVER_ERROR.
                        switch (selectedType) {
                            case INSTANT:
                                if (instantErrors != null) {
                                    throw new FareException(new FareException.Type.INSTANT_SERVER_ERROR(instantErrors));
                                }
                                break;
                            case SAMEDAY:
                                if (sameDayErrors != null) {
                                    throw new FareException(new FareException.Type.SAMEDAY_SERVER_ERROR(sameDayErrors));
                                }
                                break;
                            // Any other delivery type is never rejected at this step.
                            default:
                                break;
                        }

                        return fareResponse;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        Throwable it = throwable;
                        // Only FareException types are reported here; doOnError does not swallow
                        // the error, so every failure, FareException included, still reaches the
                        // outer subscriber's error handler.
                        if (it instanceof FareException) {
                            final FareException.Type type = ((FareException) it).getType();
                            if (type instanceof FareException.Type.INSTANT_SERVER_ERROR) {
                                fareResponseHandler.handleServerDefinedError(((FareException.Type.INSTANT_SERVER_ERROR) type).getErrors());
                            } else if (type instanceof FareException.Type.SAMEDAY_SERVER_ERROR) {
                                fareResponseHandler.handleServerDefinedError(((FareException.Type.SAMEDAY_SERVER_ERROR) type).getErrors());
                            }
                        }

                    }

                })
                .observeOn(Schedulers.io())
                .map(new Func1() {
                    @Override
                    public final Object call(final Object value) {
                        return call((FareResponse) value);
                    }

                    // Mutates the response in place. For each serviceable type whose voucher
                    // counts as applied by FareCalculatorKt.isVoucherApplied, it writes the id
                    // sent for that type onto both the wallet and the cash price voucher, skipping
                    // any that is null. For example, a same-day price with a cash voucher but no
                    // wallet price gets only the cash voucher's id set to sameDayVoucherId.
                    public final FareResponse call(final FareResponse it) {
                        if (it.getSameDay().getServiceable()) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            if (FareCalculatorKt.isVoucherApplied(it, DeliveryType.SAMEDAY)) {
                                Price price = it.getSameDay().getPrice();
                                GoPay goPay = price != null ? price.getGoPay() : null;
                                Voucher voucher;
                                if (goPay != null) {
                                    voucher = goPay.getVoucher();
                                } else {
                                    voucher = null;
                                }
                                if (voucher != null) {
                                    voucher.setVoucherId(sameDayVoucherId);
                                }

                                price = it.getSameDay().getPrice();
                                Cash cash = price != null ? price.getCash() : null;

                                if (cash != null) {
                                    voucher = cash.getVoucher();
                                } else {
                                    voucher = null;
                                }
                                if (voucher != null) {
                                    voucher.setVoucherId(sameDayVoucherId);
                                }
                            }
                        }

                        // Same steps as the same-day block above, for instant prices, using
                        // instantVoucherId.
                        if (it.getInstant().getServiceable()) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            if (FareCalculatorKt.isVoucherApplied(it, DeliveryType.INSTANT)) {
                                Price price = it.getInstant().getPrice();
                                GoPay goPay = price != null ? price.getGoPay() : null;
                                Voucher voucher;
                                if (goPay != null) {
                                    voucher = goPay.getVoucher();
                                } else {
                                    voucher = null;
                                }
                                if (voucher != null) {
                                    voucher.setVoucherId(instantVoucherId);
                                }

                                price = it.getInstant().getPrice();
                                Cash cash = price != null ? price.getCash() : null;
                                if (cash != null) {
                                    voucher = cash.getVoucher();
                                } else {
                                    voucher = null;
                                }
                                if (voucher != null) {
                                    voucher.setVoucherId(instantVoucherId);
                                }
                            }
                        }
                        return it;
                    }
                });
    }

    /**
     * Fetches the wallet balance for a fare that has already arrived, records it in the reloader
     * and pairs it as (balance, fare). On failure it tells fareResponseHandler, on the main
     * thread, that the fare is available but the balance is not, and the error still continues
     * downstream.
     */
    private final Single<Pair<Double, FareResponse>> getGoPayBalanceSingleAndHandleErrors(final FareResponse fareResponse) {
        return goPayBalanceRetriever.getCustomerBalanceSingle()
                .doOnSuccess(new Action1<Double>() {
                    @Override
                    public final void call(Double it) {
                        // Stored before the pair is built, so a later reload compares against the
                        // balance this fare was shown with.
                        goPayReloader.onGoPayBalanceReceived(it);
                    }
                })
                .map(new Func1() {
                    @Override
                    public final Object call(final Object value) {
                        return call((Double) value);
                    }

                    public final Pair call(final Double it) {
                        return new Pair(it, fareResponse);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        fareResponseHandler.handleGoPayErrorWhenFareIsAvailable(fareResponse);
                    }

                });
    }

    /**
     * Records which delivery type's server error list made the fare step fail; it is unchecked so
     * it can be thrown from inside the map function.
     */
    public static final class FareException extends RuntimeException {
        private final Type type;

        public final Type getType() {
            return this.type;
        }

        public FareException(final Type type) {
            super();
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.type = type;
        }

        /**
         * Each subclass holds the server error list for one delivery type, and the doOnError
         * handler in getFareSingle reads it with getErrors.
         */
        public abstract static class Type {
            public static final class SAMEDAY_SERVER_ERROR extends Type {
                private final List<FareError> errors;

                public final List<FareError> getErrors() {
                    return this.errors;
                }

                public SAMEDAY_SERVER_ERROR(final List<FareError> errors) {
                    super();
                    // Null is rejected here; the fare mapping only builds these from a list it has
                    // already checked is non-null.
                    Intrinsics.checkParameterIsNotNull(errors, "errors");
                    this.errors = errors;
                }
            }

            public static final class INSTANT_SERVER_ERROR extends Type {
                private final List<FareError> errors;

                public final List<FareError> getErrors() {
                    return this.errors;
                }

                public INSTANT_SERVER_ERROR(final List<FareError> errors) {
                    super();
                    Intrinsics.checkParameterIsNotNull(errors, "errors");
                    this.errors = errors;
                }
            }

            private Type() {
            }

            public Type(final DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
