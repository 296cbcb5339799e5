/*
 * Wraps each call of GoPayNetworkService in an RxJava subscription and reports the outcome through
 * a callback. Every method builds its Observable from service, runs the request on the io
 * scheduler and delivers results on the Android main thread, so callbacks may touch UI state. Most
 * methods forward the single response to onSuccess and wrap any Throwable in GoPayError for
 * onError. The exceptions are getBankList, which first reshapes the response into a list of
 * BankAccount, and getQrToken, which leaves all handling to the caller's Subscriber. Each method
 * returns the Subscription so the caller can unsubscribe, which stops further callback delivery
 * for that request.
 */
package app.core;

import rx.schedulers.Schedulers;

import com.obvaria.gopay.bank.model.AddNewBankAccountRequestBody;
import com.obvaria.gopay.bank.model.BankAccountDataResponse;
import com.obvaria.gopay.bank.model.BankAccountDefaultResponse;
import com.obvaria.gopay.bank.model.BankAccountDeleteResponse;
import com.obvaria.gopay.bank.model.BankAccountDetailResponse;
import com.obvaria.gopay.bank.model.BankAccountResponse;
import com.obvaria.gopay.bank.model.BankAddedResponse;
import com.obvaria.gopay.kyc.model.KycRejectionReasonResponse;
import com.obvaria.gopay.transactions.model.GoPayTransactionHistoryResponse;
import com.obvaria.gopay.network.GoPayNetworkService;
import com.obvaria.gopay.payment.model.CreatePaymentRequest;
import com.obvaria.gopay.payment.model.CreatePaymentResponse;
import com.obvaria.gopay.payment.model.KartakuDetailsResponse;
import com.obvaria.gopay.payment.model.MerchantDetailsResponse;
import com.obvaria.gopay.payment.model.KartakuTransferRequestBody;
import com.obvaria.gopay.payment.model.MerchantTransferRequestBody;
import com.obvaria.gopay.payment.model.MerchantTransferResponse;
import com.obvaria.gopay.scanqr.merchant.model.QRTokenResponse;
import com.obvaria.gopay.scanqr.model.ScanDataExploreRequest;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponse;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.model.GoPayP2PResponse;
import com.obvaria.gopay.transfer.model.P2PRequestBody;
import com.obvaria.gopay.transfer.model.PayeeDetailsResponse;
import com.obvaria.gopay.voucher.model.RedeemVoucherRequest;
import com.obvaria.gopay.voucher.model.RedeemVoucherResponse;
import com.obvaria.gopay.withdraw.model.ServiceChargeResponse;
import com.obvaria.gopay.withdraw.model.WithdrawRequestBody;
import com.obvaria.gopay.withdraw.model.WithdrawalResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GoPayRepository {
    /**
     * Every method reads this field at call time rather than caching it, so replacing the service
     * affects only calls made afterwards.
     */
    public GoPayNetworkService service;
    private final GoPayNavigation config;

    public GoPayRepository(GoPayNetworkService goPayNetworkService,
                           GoPayNavigation goPayNavigation) {
        service = goPayNetworkService;
        config = goPayNavigation;
    }

    /**
     * Posts the payment request together with decodedQrId. The one response goes to onSuccess, and
     * any Throwable the Observable emits reaches onError wrapped as GoPayError.
     */
    public final Subscription createPayment(CreatePaymentRequest request,
                                            String decodedQrId,
                                            final ResponseCallback<CreatePaymentResponse> callback) {
        Observable<CreatePaymentResponse> createPaymentObservable = service.createPayment(request, decodedQrId);
        // observeOn is listed before subscribeOn here but after it in other methods. With a single
        // subscribeOn its position in the chain does not matter, so in both orders the request
        // starts on io and the observer runs on the main thread.
        return createPaymentObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<CreatePaymentResponse>() {
                    @Override
                    public void onNext(CreatePaymentResponse response) {
                        callback.onSuccess(response);
                    }

                    // Completion is not forwarded. The callback hears only onSuccess or onError,
                    // so a stream that completes without emitting triggers neither.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapping in GoPayError gives callers one error type across every method
                        // here except getQrToken.
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Fetches why the last KYC submission was rejected, per document.
     */
    public final Subscription getKycRejectionReason(ResponseCallback<KycRejectionReasonResponse> callback) {
        Observable<KycRejectionReasonResponse> observable = service.getKycRejectionReason();
        // The named observer gives the same onSuccess and GoPayError delivery as the anonymous
        // observers elsewhere. It stores the callback as a raw type, so the
        // KycRejectionReasonResponse type parameter is enforced only by this method's signature.
        return observable.
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new KycRejectionReasonObserver(this, callback));
    }

    /**
     * Fetches one page of history by page number and page size. Both ints go to the service as
     * given; no range check happens here, so zero or negative values are passed on unchanged.
     */
    public final Subscription getTransactionHistory(int page, int limit, ResponseCallback<GoPayTransactionHistoryResponse> callback) {
        return service.getTransactionHistory(page, limit).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new TransactionHistoryObserver(this, callback));
    }

    /**
     * Fetches more history by a nextPage string instead of page and limit. Results go through
     * TransactionHistorySecondObserver, whose shown handling delivers them the same way
     * TransactionHistoryObserver does.
     */
    public final Subscription loadMoreTransactionHistory(String nextPage, ResponseCallback<GoPayTransactionHistoryResponse> callback) {
        return service.loadMoreTransactionHistory(nextPage).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new TransactionHistorySecondObserver(this, callback));
    }

    /**
     * Unlike the other methods, this subscribes the caller's Subscriber directly. Errors arrive as
     * the raw Throwable rather than GoPayError, and onCompleted does whatever that Subscriber
     * defines. An unsubscribed Subscriber receives nothing more, so pass a fresh one for each
     * call.
     */
    public final Subscription getQrToken(String qrCode, Subscriber<QRTokenResponse> subscriber) {
        Observable<QRTokenResponse> qrTokenObservable = service.getQRToken(qrCode);
        return qrTokenObservable.
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
    }

    /**
     * Sends the scan data for lookup and passes the response unchanged to onSuccess.
     */
    public final Subscription exploreScannedData(ScanDataExploreRequest request,
                                                 final ResponseCallback<ScanDataExploreResponse> callback) {
        Observable<ScanDataExploreResponse> scanDataExploreObservable = service.exploreScannedData(request);
        return scanDataExploreObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ScanDataExploreResponse>() {
                    @Override
                    public void onNext(ScanDataExploreResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * decodedQrId goes to the service untouched alongside the body. The payment, transfer and
     * withdrawal methods take the same parameter.
     */
    public final Subscription transferP2P(P2PRequestBody body, String decodedQrId,
                                          final ResponseCallback<GoPayP2PResponse> callback) {
        Observable<GoPayP2PResponse> p2pObservable = service.postP2PTransfer(body, decodedQrId);
        return p2pObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<GoPayP2PResponse>() {
                    @Override
                    public void onNext(GoPayP2PResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }


    /**
     * The parameter order is callback first, then payeeIdentifier, which is the reverse of the
     * other methods.
     */
    public final Subscription getPayeeDetails(final ResponseCallback<PayeeDetailsResponse> callback, String payeeIdentifier) {
        Observable<PayeeDetailsResponse> p2pObservable = service.getPayeeDetails(payeeIdentifier);
        return p2pObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<PayeeDetailsResponse>() {
                    @Override
                    public void onNext(PayeeDetailsResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Requests details for referenceId through getKartakuDetailsV3, and KartakuDetailsObserver
     * delivers the result.
     */
    public final Subscription getKartakuDetails(String referenceId, ResponseCallback<KartakuDetailsResponse> callback) {
        return service.getKartakuDetailsV3(referenceId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new KartakuDetailsObserver(this, callback));
    }

    /**
     * Looks up the merchant by qrId; MerchantDetailsObserver forwards the response unchanged.
     */
    public final Subscription getMerchantDetails(String qrId, ResponseCallback<MerchantDetailsResponse> callback) {
        return service.getMerchantDetails(qrId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MerchantDetailsObserver(this, callback));
    }

    /**
     * Shares MerchantTransferResponse with transferToMerchant but takes a
     * KartakuTransferRequestBody and calls postKartakuTransfer.
     */
    public final Subscription transferToKartaku(KartakuTransferRequestBody body,
                                                String decodedQrId,
                                                final ResponseCallback<MerchantTransferResponse> callback) {
        Observable<MerchantTransferResponse> kartakuObservable = service.postKartakuTransfer(body, decodedQrId);
        return kartakuObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<MerchantTransferResponse>() {
                    @Override
                    public void onNext(MerchantTransferResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    public final Subscription transferToMerchant(MerchantTransferRequestBody body,
                                                 String decodedQrId,
                                                 final ResponseCallback<MerchantTransferResponse> callback) {
        Observable<MerchantTransferResponse> merchantObservable = service.postMerchantTransfer(body, decodedQrId);
        return merchantObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<MerchantTransferResponse>() {
                    @Override
                    public void onNext(MerchantTransferResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Turns BankAccountResponse into a flat List of BankAccount before calling onSuccess, so
     * callers never see the raw response.
     */
    public final Subscription getBankList(final ResponseCallback<List<BankAccount>> callback) {
        Observable<BankAccountResponse> bankListObservable = this.service.getBankList();
        return bankListObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BankAccountResponse>() {
                    @Override
                    public void onNext(BankAccountResponse response) {
                        // The default account comes first, followed by the other accounts
                        List<BankAccount> accounts = new ArrayList<>();
                        // response.data is read without a check, so the response is expected to
                        // carry data. Either part of that data may be null.
                        BankAccountDataResponse data = response.data;
                        // Only the default entry is built here, with the final true marking it as
                        // default. For example, a default plus two others yields three entries
                        // with the default at index 0. When neither part is present, onSuccess
                        // receives an empty list rather than an error.
                        if (data.defaultBank != null) {
                            BankAccountDetailResponse defaultBank = data.defaultBank;
                            accounts.add(new BankAccount(defaultBank.bankIdentifier,
                                    defaultBank.accountNo,
                                    defaultBank.accountName,
                                    defaultBank.bankCode,
                                    defaultBank.bankShortName, true));
                        }
                        // This guard only skips the conversion when others is null; toAccountList
                        // builds the non-default entries.
                        if (response.data.others != null) {
                            accounts.addAll(response.data.toAccountList());
                        }
                        callback.onSuccess(accounts);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Submits the new account through bankSetUp. No list is refreshed here, so callers must call
     * getBankList again to see the added account.
     */
    public final Subscription addBankAccount(AddNewBankAccountRequestBody body,
                                             final ResponseCallback<BankAddedResponse> callback) {
        Observable<BankAddedResponse> addBankObservable = this.service.bankSetUp(body);
        return addBankObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BankAddedResponse>() {
                    @Override
                    public void onNext(BankAddedResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Deletes the account identified by uid and forwards the server's response as is.
     */
    public final Subscription deleteBankAccount(String uid,
                                                final ResponseCallback<BankAccountDeleteResponse> callback) {
        Observable<BankAccountDeleteResponse> deleteBankObservable = service.deleteBankAccount(uid);
        return deleteBankObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BankAccountDeleteResponse>() {
                    @Override
                    public void onNext(BankAccountDeleteResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Marks the account uid as default on the server. getBankList puts the default first only on a
     * new fetch made after this succeeds.
     */
    public final Subscription setDefaultAccount(String uid,
                                                final ResponseCallback<BankAccountDefaultResponse> callback) {
        Observable<BankAccountDefaultResponse> setDefaultObservable = this.service.setDefaultAccount(uid);
        return setDefaultObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BankAccountDefaultResponse>() {
                    @Override
                    public void onNext(BankAccountDefaultResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * amount is a String passed through as is; nothing here parses or validates it.
     */
    public final Subscription getServiceCharge(String amount,
                                               final ResponseCallback<ServiceChargeResponse> callback) {
        Observable<ServiceChargeResponse> serviceChargeObservable = this.service.getServiceCharge(amount);
        return serviceChargeObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ServiceChargeResponse>() {
                    @Override
                    public void onNext(ServiceChargeResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Sends the withdrawal body with decodedQrId; the response goes unchanged to onSuccess.
     */
    public final Subscription submitWithdrawal(WithdrawRequestBody body, String decodedQrId,
                                               final ResponseCallback<WithdrawalResponse> callback) {
        Observable<WithdrawalResponse> withdrawObservable = service.submitWithdrawalRequest(body, decodedQrId);
        return withdrawObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<WithdrawalResponse>() {
                    @Override
                    public void onNext(WithdrawalResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Redeems a voucher and differs from its siblings only by the onErrorResumeNext step below.
     */
    public final Subscription redeemVoucher(RedeemVoucherRequest request,
                                            final ResponseCallback<RedeemVoucherResponse> callback) {
        Observable<RedeemVoucherResponse> voucherObservable = service.redeemVoucher(request);
        return voucherObservable.
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new ErrorObservableFunc<RedeemVoucherResponse>(this)).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<RedeemVoucherResponse>() {
                    @Override
                    public void onNext(RedeemVoucherResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }

    /**
     * Takes the same body type as transferToKartaku but calls fullfillPayment and reports to an
     * ErrorHandlingCallback. Delivery otherwise matches the other methods.
     */
    public final Subscription fulfillKartakuPayment(KartakuTransferRequestBody body,
                                                    String decodedQrId,
                                                    final ErrorHandlingCallback<MerchantTransferResponse> callback) {
        Observable<MerchantTransferResponse> kartakuObservable = service.fullfillPayment(body, decodedQrId);
        return kartakuObservable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<MerchantTransferResponse>() {
                    @Override
                    public void onNext(MerchantTransferResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new GoPayError(e));
                    }
                });
    }
}
