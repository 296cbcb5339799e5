package com.obvaria.gopay.v2.home;

import android.content.Intent;
import android.os.Bundle;

import com.obvaria.gopay.kyc.KycUploadActivity;
import com.obvaria.gopay.payment.GoPayPaymentActivity;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;
import com.obvaria.gopay.topup.TopUpActivity;
import com.obvaria.gopay.topup.TopUpActivityNew;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;

import app.core.DepsProvider;
import app.core.Inject;
import app.core.ContactsStore;
import app.core.GoPayDeepLinkModel;
import app.core.GoPayHomePresenter;
import app.core.GoPayHomeView;
import app.core.GoPayNavigation;
import app.core.GoPayUiUtils;
import app.core.GoPayRepository;
import app.core.KycUploadProgressStore;
import app.core.LanguageResolver;
import app.core.OrderServiceHost;
import app.core.PayInstructionMethod;
import app.core.ProfileLoadCallback;
import app.core.WebIntents;
import kotlin.Unit;

/**
 * Entry point that GoPay notifications without a deeplink open; screens it starts read the caller under "DeepLinkRouterActivity.source".
 */
public final class DeepLinkRouterActivity extends com.obvaria.gopay.common.GoPayBaseActivity implements GoPayHomeView {

    @Inject
    public GoPayRepository goPayService;

    @Inject
    public ContactsStore goPaySdk;

    @Inject
    public GoPayNavigation goPayRemoteConfig;

    @Inject
    public KycUploadProgressStore goPayPreferences;

    @Inject
    public LanguageResolver userService;

    @Inject
    public OrderServiceHost launcher;

    @Inject
    public PayInstructionMethod instructionMethod;

    private GoPayHomePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DepsProvider) getApplicationContext()).goPayInjector().inject(this);
        // The link's target (PayDeepLinkDispatcher) is opened once the GoPay profile has loaded,
        // or with the last known profile when it cannot load (ProfileLoadCallback).
        String screenName = getIntent().getStringExtra("deep_link_target_screen_name");
        String activityName = getIntent().getStringExtra("deep_link_target_activity_name");
        screenName = screenName != null ? screenName : "";
        activityName = activityName != null ? activityName : "";
        GoPayDeepLinkModel deepLinkModel = new GoPayDeepLinkModel(screenName.length() > 0 || activityName.length() > 0, screenName, activityName);
        presenter = new GoPayHomePresenter(this, eventBus, goPaySdk, goPayRemoteConfig, deepLinkModel, goPayPreferences, getSource(), goPayService, -1, "", userService);
        showLoading();
        presenter.disposables.add(goPaySdk.fetchProfile(0L, new ProfileLoadCallback(presenter, this)));
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.disposables.unsubscribe();
        }
        super.onDestroy();
    }

    private String getSource() {
        String source = getIntent().getStringExtra("DeepLinkRouterActivity.source");
        return source != null ? source : "";
    }

    @Override
    public void openActivity(String activityName) {
        Intent intent = new Intent().setClassName(this, activityName);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    @Override
    public void openTopUp() {
        // The direct debit top-up (which reads the link's tab) under the flag GoPayInsufficientBalanceFragment reads.
        openActivity((goPayRemoteConfig.remoteConfigService.provider.getBoolean("feature_direct_debit_v3_13", false) ? TopUpActivityNew.class : TopUpActivity.class).getName());
    }

    @Override
    public void openScanQr(boolean checkKyc) {
        openActivity(ScanQRActivityV2.class.getName());
    }

    @Override
    public void openWithdraw(boolean checkKyc) {
        openActivity(GoPayWithdrawActivity.class.getName());
    }

    @Override
    public void openPayment() {
        openActivity(GoPayPaymentActivity.class.getName());
    }

    @Override
    public void openSetPin(String source) {
        goPaySdk.openPinSetup(this, source);
        finish();
    }

    @Override
    public void openNeedHelp() {
        GoPayUiUtils.gotoNeedHelp(this, getSource(), eventBus);
        finish();
    }

    @Override
    public void openWebView() {
        startActivity(WebIntents.createWebIntent(this, "", getIntent().getStringExtra("INTENT_WEB_URL")));
        finish();
    }

    @Override
    public void openKycUpgrade() {
        openActivity(KycUploadActivity.class.getName());
    }

    @Override
    public void showKycRequired() {
        GoPayUiUtils.showUpgradeToKycDialog(this, eventBus, goPaySdk, getSource(), () -> {
            openKycUpgrade();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showKycPending() {
        showBlockingError(getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_pending_title), getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_pending_message), true);
    }

    @Override
    public void showKycAlreadyApproved() {
        showBlockingError(getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_approved_notification_title_new), getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_approved_notification_message_new), true);
    }

    @Override
    public void showPinAlreadySet() {
        showBlockingError(getString(com.obvaria.app.kilatrewrite.R.string.go_pay_pin_already_set_title), getString(com.obvaria.app.kilatrewrite.R.string.go_pay_pin_already_set_message), true);
    }

    @Override
    public void showProfileError(String title, String message) {
        showBlockingError(title, message, true);
    }

    @Override
    public void showLoading() {
        showDialog("", "");
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isViewActive() {
        return !isFinishing();
    }

    // The router opens only the link's target (handleDeepLink); the GoPay home's tiles, payee
    // lookup and profile refresh (dispatchAction, fetchPayeeDetails) are not started from here.

    @Override
    public void showKycUpgradePending() {
    }

    @Override
    public void applyDeepLink(GoPayDeepLinkModel deepLinkModel) {
    }

    @Override
    public void showPayeeDetails(String qrId, String qrString, String kycName) {
    }

    @Override
    public void openTransferWithNumberCheck(boolean queryRecentTransfer) {
    }

    @Override
    public boolean isKycUnderReview() {
        return false;
    }

    @Override
    public void showPayeeError(String title, String message) {
    }

    @Override
    public void openTransfer(boolean queryRecentTransfer) {
    }

    @Override
    public void onProfileRefreshed() {
    }

    @Override
    public String getQrString() {
        return "";
    }

    @Override
    public void onAction4() {
    }

    @Override
    public void onAction5() {
    }

    @Override
    public void onAction7() {
    }

    @Override
    public void onAction9() {
    }

    @Override
    public void onAction12() {
    }

    @Override
    public void onAction14() {
    }

    @Override
    public void onAction15() {
    }

    @Override
    public void onAction16() {
    }

    @Override
    public void onAction17() {
    }

    @Override
    public void onAction18() {
    }

    @Override
    public void onAction19() {
    }

    @Override
    public void onAction20() {
    }

    @Override
    public void onAction21() {
    }

    @Override
    public void onAction22() {
    }

    @Override
    public void onAction23() {
    }

    @Override
    public void onAction101() {
    }
}
