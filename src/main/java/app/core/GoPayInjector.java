/*
 * Declares the member-injection entry points for the listed classes: one void inject overload per
 * target type, each receiving an object that already exists. A GoPayInjector instance is what
 * InjectorProvider.getInjector returns. Callers reach the right overload through the static type
 * of the argument, so every class that needs injection must appear here by its exact type.
 */
package app.core;

import com.obvaria.demo.PaymentWidgetDemoActivity;
import com.obvaria.gopay.bank.info.BankActionsBottomSheetDialogFragment;
import com.obvaria.gopay.bank.info.BankListActivity;
import com.obvaria.gopay.bank.setup.AddNewBankAccountActivity;
import com.obvaria.gopay.bca.GoPayBcaPaymentActivity;
import com.obvaria.gopay.bca.card.GoPayBcaCardActivity;
import com.obvaria.gopay.bca.card.details.GoPayBcaCardDetailsFragment;
import com.obvaria.gopay.bca.card.edit.GoPayBcaEditCardNameFragment;
import com.obvaria.gopay.bca.card.list.GoPayBcaCardListFragment;
import com.obvaria.gopay.chat.request.ChatRequestMoneyActivity;
import com.obvaria.gopay.common.GoPayInsufficientBalanceFragment;
import com.obvaria.gopay.common.GoPayPromotionDetailsFragment;
import com.obvaria.gopay.kyc.KycUploadActivity;
import com.obvaria.gopay.kyc.SubmitDocumentsService;
import com.obvaria.gopay.kyc.address.AddressFragment;
import com.obvaria.gopay.kyc.capture.KycCaptureActivity;
import com.obvaria.gopay.kyc.confirm.KycConfirmFragment;
import com.obvaria.gopay.kyc.onboarding.id.IDUploadInstructionsFragment;
import com.obvaria.gopay.kyc.onboarding.selfie.SelfieUploadInstructionsFragment;
import com.obvaria.gopay.kyc.onboarding.signature.SignatureUploadInstructionsFragment;
import com.obvaria.gopay.kyc.searchItem.SearchItemFragment;
import com.obvaria.gopay.notice.GoPayNoticeActivity;
import com.obvaria.gopay.payment.GoPayPaymentActivity;
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessActivity;
import com.obvaria.gopay.receivemoney.ReceiveMoneyActivity;
import com.obvaria.gopay.scanqr.merchant.ScanMyQRActivity;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;
import com.obvaria.gopay.scanqr.v2.parking.ParkingActivity;
import com.obvaria.gopay.settings.SettingActivity;
import com.obvaria.gopay.tnc.v2.TermsConditionActivity;
import com.obvaria.gopay.topup.TopUpActivity;
import com.obvaria.gopay.topup.TopUpActivityNew;
import com.obvaria.gopay.topup.bca.GoPayBcaTopUpFragment;
import com.obvaria.gopay.topup.otherMethods.GoPayOtherPaymentMethodsFragment;
import com.obvaria.gopay.topup.otherMethods.v2.TopUpInstructionFragment;
import com.obvaria.gopay.topup.otherMethods.v2.details.TopupInstructionDetailsActivity;
import com.obvaria.gopay.topup.success.GoPayTopUpSuccessActivity;
import com.obvaria.gopay.transactions.TransactionActivity;
import com.obvaria.gopay.transfer.v2.P2PTransferActivity;
import com.obvaria.gopay.transfer.v2.enterAmount.P2PContactHeaderView;
import com.obvaria.gopay.utils.GoPayUtils;
import com.obvaria.gopay.v2.home.DeepLinkRouterActivity;
import com.obvaria.gopay.v2.home.launcher.GoPayLauncher;
import com.obvaria.gopay.voucher.RedeemVoucherActivity;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;
import com.obvaria.gopay.withdraw.confirmation.GoPayWithdrawConfirmationFragment;
import com.obvaria.gopay.withdraw.input.GoPayWithdrawInputFragment;

public interface GoPayInjector {
   /**
    * Overloads are chosen at compile time from the argument's declared type. A
    * ReceiveMoneyActivity held in a variable of some supertype matches nothing here unless that
    * supertype is listed too, so such a call does not compile.
    */
   void inject(ReceiveMoneyActivity target);

   void inject(SettingActivity target);

   /**
    * TopUpActivityNew and TopUpActivity (further down) each have their own overload. Passing one
    * never uses the other's entry unless the two types are related by inheritance, in which case
    * Java picks the most specific overload.
    */
   void inject(TopUpActivityNew target);

   void inject(DeepLinkRouterActivity target);

   void inject(GoPayBcaEditCardNameFragment target);

   void inject(ChatRequestMoneyActivity target);

   void inject(KycUploadActivity target);

   void inject(SearchItemFragment target);

   void inject(GoPayPaymentActivity target);

   void inject(GoPayBcaTopUpFragment target);

   void inject(TransactionActivity target);

   /**
    * P2PContactHeaderView is handled like the other targets: the caller has to invoke inject once
    * the instance exists, because inject receives an object and creates none.
    */
   void inject(P2PContactHeaderView target);

   void inject(RedeemVoucherActivity target);

   void inject(GoPayWithdrawConfirmationFragment target);

   void inject(PaymentWidgetDemoActivity target);

   void inject(BankListActivity target);

   void inject(GoPayBcaCardActivity target);

   void inject(GoPayBcaCardDetailsFragment target);

   void inject(GoPayBcaCardListFragment target);

   void inject(GoPayNoticeActivity target);

   void inject(ParkingActivity target);

   void inject(TermsConditionActivity target);

   void inject(GoPayOtherPaymentMethodsFragment target);

   void inject(P2PTransferActivity target);

   void inject(BankActionsBottomSheetDialogFragment target);

   void inject(AddNewBankAccountActivity target);

   void inject(AddressFragment target);

   void inject(SelfieUploadInstructionsFragment target);

   void inject(SignatureUploadInstructionsFragment target);

   void inject(GoPayTransferSuccessActivity target);

   void inject(TopupInstructionDetailsActivity target);

   void inject(GoPayBcaPaymentActivity target);

   void inject(GoPayInsufficientBalanceFragment target);

   void inject(GoPayPromotionDetailsFragment target);

   /**
    * SubmitDocumentsService likewise gets nothing from this interface unless inject is called on
    * it explicitly; nothing here runs when the object is constructed.
    */
   void inject(SubmitDocumentsService target);

   void inject(KycCaptureActivity target);

   void inject(KycConfirmFragment target);

   void inject(IDUploadInstructionsFragment target);

   void inject(ScanMyQRActivity target);

   void inject(ScanQRActivityV2 target);

   void inject(TopUpActivity target);

   void inject(TopUpInstructionFragment target);

   void inject(GoPayTopUpSuccessActivity target);

   /**
    * GoPayUtils is taken as an instance like every other target, so an object of it must exist
    * before this call.
    */
   void inject(GoPayUtils target);

   void inject(GoPayLauncher target);

   void inject(GoPayWithdrawActivity target);

   /**
    * Supporting a new class means adding an overload here. Declaration order has no effect on
    * which overload is called.
    */
   void inject(GoPayWithdrawInputFragment target);
}
