/*
 * Declares the wallet HTTP API as a Retrofit interface. Each method maps to one request, and its
 * annotations give the verb, a path relative to the configured base URL, and the path, query,
 * header or body parts. Every call returns an RxJava Observable, so a request is sent only once a
 * caller subscribes. The payment, transfer, fulfilment, withdrawal and QR-token calls send a pin
 * header; the bank, KYC, lookup, history and voucher calls do not.
 */
package com.obvaria.gopay.network;

import rx.Observable;

import com.obvaria.gopay.bank.model.AddNewBankAccountRequestBody;
import com.obvaria.gopay.bank.model.BankAccountDefaultResponse;
import com.obvaria.gopay.bank.model.BankAccountDeleteResponse;
import com.obvaria.gopay.bank.model.BankAccountResponse;
import com.obvaria.gopay.bank.model.BankAddedResponse;
import com.obvaria.gopay.kyc.model.KycConfirmRequestV2;
import com.obvaria.gopay.kyc.model.KycConfirmResponse;
import com.obvaria.gopay.kyc.model.KycRejectionReasonResponse;
import com.obvaria.gopay.kyc.model.KycUrlRequest;
import com.obvaria.gopay.kyc.model.KycUrlResponse;
import com.obvaria.gopay.payment.model.CreatePaymentRequest;
import com.obvaria.gopay.payment.model.CreatePaymentResponse;
import com.obvaria.gopay.payment.model.KartakuDetailsResponse;
import com.obvaria.gopay.payment.model.KartakuTransferRequestBody;
import com.obvaria.gopay.payment.model.MerchantDetailsResponse;
import com.obvaria.gopay.payment.model.MerchantTransferRequestBody;
import com.obvaria.gopay.payment.model.MerchantTransferResponse;
import com.obvaria.gopay.scanqr.merchant.model.QRTokenResponse;
import com.obvaria.gopay.scanqr.model.ScanDataExploreRequest;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponse;
import com.obvaria.gopay.transactions.model.GoPayTransactionHistoryResponse;
import com.obvaria.gopay.transfer.model.GoPayP2PResponse;
import com.obvaria.gopay.transfer.model.P2PRequestBody;
import com.obvaria.gopay.transfer.model.PayeeDetailsResponse;
import com.obvaria.gopay.transfer.model.QrDetailResponse;
import com.obvaria.gopay.voucher.model.RedeemVoucherRequest;
import com.obvaria.gopay.voucher.model.RedeemVoucherResponse;
import com.obvaria.gopay.withdraw.model.ServiceChargeResponse;
import com.obvaria.gopay.withdraw.model.WithdrawRequestBody;
import com.obvaria.gopay.withdraw.model.WithdrawalResponse;


import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GoPayNetworkService {
    /**
     * Retrofit substitutes the bank identifier into the path segment and URL-encodes it, so a
     * slash in the value cannot change the route.
     */
    @DELETE("wallet/withdrawals/banks/{bank_identifier}")
    Observable<BankAccountDeleteResponse> deleteBankAccount(@Path("bank_identifier") String bankIdentifier);

    @POST("v1/explore")
    Observable<ScanDataExploreResponse> exploreScannedData(@Body ScanDataExploreRequest scanDataExploreRequest);

    /**
     * The action=fulfill query is fixed in the path string, so only the body and the pin header
     * vary per call. It takes the same body type as postKartakuTransfer but is sent as PATCH to a
     * different endpoint.
     */
    @PATCH("v1/payment?action=fulfill")
    Observable<MerchantTransferResponse> fullfillPayment(@Body KartakuTransferRequestBody kartakuTransferRequestBody, @Header("pin") String pin);

    @GET("wallet/withdrawals/banks")
    Observable<BankAccountResponse> getBankList();

    /**
     * reference_id is sent as a query parameter, and Retrofit leaves the parameter out when its
     * value is null.
     */
    @GET("v3/payment_request")
    Observable<KartakuDetailsResponse> getKartakuDetailsV3(@Query("reference_id") String referenceId);

    @GET("wallet/kyc/status")
    Observable<KycRejectionReasonResponse> getKycRejectionReason();

    /**
     * Three methods share wallet/qr-code: this one and getUserDetailsById send qr_id, and
     * getPayeeDetails sends phone_number. Each parses the reply into a different response type.
     */
    @GET("wallet/qr-code")
    Observable<MerchantDetailsResponse> getMerchantDetails(@Query("qr_id") String qrId);

    @GET("wallet/qr-code")
    Observable<PayeeDetailsResponse> getPayeeDetails(@Query("phone_number") String phoneNumber);

    /**
     * The amount is sent as a string query value, so the caller decides how it is formatted.
     */
    @GET("wallet/withdrawal/request")
    Observable<ServiceChargeResponse> getServiceCharge(@Query("amount") String amount);

    @GET("wallet/qr-code")
    Observable<QrDetailResponse> getUserDetailsById(@Query("qr_id") String qrId);

    @GET
    Observable<GoPayTransactionHistoryResponse> loadMoreTransactionHistory(@Url String url);

    @POST("v2/authorize_payment_request")
    Observable<MerchantTransferResponse> postKartakuTransfer(@Body KartakuTransferRequestBody kartakuTransferRequestBody, @Header("pin") String pin);

    @POST("wallet/pay")
    Observable<MerchantTransferResponse> postMerchantTransfer(@Body MerchantTransferRequestBody merchantTransferRequestBody, @Header("pin") String pin);

    @POST("v2/fund/transfer")
    Observable<GoPayP2PResponse> postP2PTransfer(@Body P2PRequestBody p2PRequestBody, @Header("pin") String pin);

    /**
     * The trailing slash is kept exactly as written in the request path.
     */
    @POST("gojek/v2/voucher/redeem/")
    Observable<RedeemVoucherResponse> redeemVoucher(@Body RedeemVoucherRequest redeemVoucherRequest);

    /**
     * Sent as PUT with only the path identifier and no request body.
     */
    @PUT("wallet/withdrawals/banks/{bank_identifier}/make_default")
    Observable<BankAccountDefaultResponse> setDefaultAccount(@Path("bank_identifier") String bankIdentifier);

    @POST("v2/wallet/withdrawal/request")
    Observable<WithdrawalResponse> submitWithdrawalRequest(@Body WithdrawRequestBody withdrawRequestBody, @Header("pin") String pin);

    @POST("wallet/withdrawals/banks")
    Observable<BankAddedResponse> bankSetUp(@Body AddNewBankAccountRequestBody addNewBankAccountRequestBody);

    @PATCH("v2/wallet/kyc/confirm")
    Observable<KycConfirmResponse> confirmKycV2(@Body KycConfirmRequestV2 kycConfirmRequestV2);

    @POST("v1/payment")
    Observable<CreatePaymentResponse> createPayment(@Body CreatePaymentRequest createPaymentRequest, @Header("pin") String pin);

    /**
     * Unlike the other paths, this one begins with a slash. Retrofit therefore resolves it from
     * the host root and drops any path part of the base URL. The request has no body, only the pin
     * header.
     */
    @POST("/v1/payment/token")
    Observable<QRTokenResponse> getQRToken(@Header("pin") String pin);

    /**
     * Both ints become query parameters; for example, page 2 and limit 20 send page=2&limit=20.
     */
    @GET("wallet/history")
    Observable<GoPayTransactionHistoryResponse> getTransactionHistory(@Query("page") int page, @Query("limit") int limit);

    @POST("wallet/kyc/url")
    Observable<KycUrlResponse> getKycUploadUrls(@Body KycUrlRequest kycUrlRequest);

    /**
     * Uses the same request and response types as getKycUploadUrls; the only difference is the v2/
     * path prefix.
     */
    @POST("v2/wallet/kyc/url")
    Observable<KycUrlResponse> getKycUploadUrlsv2(@Body KycUrlRequest kycUrlRequest);
}
