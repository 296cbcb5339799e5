package com.obvaria.gopay;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.obrivia.app.R;
import com.obrivia.home.DeeplinkActivity;
import com.obrivia.home.ObriviaHomeActivity;
import com.obrivia.home.ObriviaSplash;
import com.obvaria.app.api.signin.Customer;
import com.obvaria.app.api.signin.SignInResponseData;
import com.obvaria.demo.PaymentWidgetDemoActivity;
import com.obvaria.gopay.bank.name.BankNameActivity;
import com.obvaria.gopay.bank.setup.AddNewBankAccountActivity;
import com.obvaria.gopay.bca.GoPayBcaPaymentActivity;
import com.obvaria.gopay.bca.card.GoPayBcaCardActivity;
import com.obvaria.gopay.kyc.KycUploadActivity;
import com.obvaria.gopay.kyc.model.KycRejectionReasonResponse;
import com.obvaria.gopay.kyc.onboarding.signature.SignatureUploadInstructionsFragment;
import com.obvaria.gopay.notice.GoPayNoticeActivity;
import com.obvaria.gopay.payment.GoPayPaymentActivity;
import com.obvaria.gopay.receivemoney.ReceiveMoneyActivity;
import com.obvaria.gopay.scanqr.merchant.ScanMyQRActivity;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;
import com.obvaria.gopay.scanqr.v2.parking.ParkingActivity;
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsActivity;
import com.obvaria.gopay.sdk.widget.v2.PaymentWidgetView;
import com.obvaria.gopay.sdk.pin.set.GoPayPinActivity;
import com.obvaria.gopay.settings.SettingActivity;
import com.obvaria.gopay.sdk.tnc.GoPayTnCActivity;
import com.obvaria.gopay.tnc.v2.TermsConditionActivity;
import com.obvaria.gopay.topup.TopUpActivity;
import com.obvaria.gopay.topup.TopUpActivityNew;
import com.obvaria.gopay.topup.TopupOnBoardingFragment;
import com.obvaria.gopay.topup.otherMethods.GoPayOtherPaymentMethodsFragment;
import com.obvaria.gopay.transactions.TransactionActivity;
import com.obvaria.gopay.v2.home.DeepLinkRouterActivity;
import com.obvaria.gopay.voucher.RedeemVoucherActivity;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;
import com.obvaria.gopay.withdraw.input.GoPayWithdrawInputFragment;
import com.obvaria.help.HelpActivity;
import com.obvaria.webclient.WebActivity;

import org.junit.After;
import com.obrivia.jobs.SignedInLink;
import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import app.core.AuthRepositoryImpl;
import app.core.CountdownView;
import app.core.KycRejectionCallback;
import app.core.LauncherProvider;
import kotlin.Unit;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * GoPay links, signed in, from the app's deeplink entry: DeeplinkActivity hands the link to the
 * splash, the splash to home, and home resolves it through PayDeepLinkDispatcher, which opens the
 * GoPay router with the screen to show; the router (GoPayHomePresenter) opens that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GoPayJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /**
     * Signs in as the sign-in flow stores it, opens the link from the app's deeplink entry and
     * returns the screen intent that home starts for it.
     */
    public static Intent openSignedIn(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Customer customer = new Customer();
        customer.id = "42";
        customer.name = "Ana";
        customer.phone = "+6281234567";
        customer.email = "ana@example.com";
        SignInResponseData data = new SignInResponseData();
        data.accessToken = "token-42";
        data.refreshToken = "refresh-42";
        data.customer = customer;
        AuthRepositoryImpl.saveSignInData((AuthRepositoryImpl) ((LauncherProvider) app).getLauncher().getAuthDataSource(), data);

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(DeeplinkActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Intent splash = shadowOf(Robolectric.buildActivity(DeeplinkActivity.class, view).setup().get()).getNextStartedActivity();
        Intent home = shadowOf(Robolectric.buildActivity(ObriviaSplash.class, splash).setup().get()).getNextStartedActivity();
        ObriviaHomeActivity homeActivity = Robolectric.buildActivity(ObriviaHomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(homeActivity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && !next.getComponent().getClassName().equals(ObriviaHomeActivity.class.getName())) {
                assertEquals(link, next.getComponent().getClassName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
                return next;
            }
        }
        throw new AssertionError("home started no screen for " + link);
    }

    /** Opens the link, checks that home starts the GoPay router, runs the router and returns the screen intent it starts once the profile has loaded (or failed to, with the last known profile). */
    private static Intent routed(String link) throws Exception {
        Intent router = openSignedIn(link);
        assertEquals(DeepLinkRouterActivity.class.getName(), router.getComponent().getClassName());
        DeepLinkRouterActivity activity = inline(() -> Robolectric.buildActivity(DeepLinkRouterActivity.class, router).setup().get());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the step with the io scheduler's work (the profile request) on the test thread, then what it posted to the main looper. */
    private static <T> T inline(Callable<T> step) throws Exception {
        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            return step.call();
        } finally {
            RxJavaHooks.setOnIOScheduler(io);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Checks that the router opens the screen for the link and that the screen starts. */
    private static <T extends Activity> T assertOpens(String link, Class<T> screen) throws Exception {
        Intent next = routed(link);
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name);
        T shown = Robolectric.buildActivity(screen, next).setup().get();
        assertFalse(shown.isFinishing());
        return shown;
    }

    /** Clicks the view on the screen and starts the screen the click opens, which must be the given one. */
    private static <T extends Activity> T click(Activity from, int viewId, Class<T> screen) {
        return click(from, from.findViewById(viewId), screen);
    }

    /** Clicks the view (on the screen or its dialog) and starts the screen the click opens, which must be the given one. */
    private static <T extends Activity> T click(Activity from, View view, Class<T> screen) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // what the screen started before the click
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name);
        T shown = Robolectric.buildActivity(screen, next).setup().get();
        assertFalse(shown.isFinishing());
        return shown;
    }

    /** Starts the screen of the given class among those started so far, which must hold one. */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (!new ComponentName(from, screen).equals(next.getComponent()));
        T shown = Robolectric.buildActivity(screen, next).setup().get();
        assertFalse(shown.isFinishing());
        return shown;
    }

    @After
    public void restoreRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setDefaults(com.obvaria.app.initgps.R.xml.remote_config_default);
    }

    /**
     * The links whose screens no other test here follows (gojek:// and get://) open them through the router;
     * settings, withdraw and transfer QR are followed by the tests below.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void linksOpenTheirScreensThroughTheRouter() throws Exception {
        Object[][] links = {{"gojek://gopay/topup", TopUpActivity.class}, {"gojek://gopay/receive", ReceiveMoneyActivity.class},
                {"gojek://gopay/setpin", GoPayPinActivity.class}, {"gojek://gopay/kyc", KycUploadActivity.class},
                {"gojek://gopay/merchanttransfer", GoPayPaymentActivity.class}, {"gojek://gopay/history", TransactionActivity.class},
                {"gojek://gopay/redeemvoucher", RedeemVoucherActivity.class}, {"gojek://gopay/help", HelpActivity.class},
                {"gojek://gopay/experiments?web_url=http://127.0.0.1/", WebActivity.class},
                {"get://gopay/topup", TopUpActivity.class}, {"get://gopay/settings", SettingActivity.class},
                {"get://gopay/withdraw", GoPayWithdrawActivity.class}, {"get://gopay/transferqr", ScanQRActivityV2.class},
                {"get://gopay/receive", ReceiveMoneyActivity.class}};
        for (Object[] link : links) {
            assertOpens((String) link[0], (Class<? extends Activity>) link[1]);
        }
    }

    /**
     * With the direct debit flag on, the top-up link opens the direct debit top-up on its onboarding,
     * whose add-card button opens the BCA card screen; with onboarding shown, the link's
     * instructions tab shows the other methods, and
     * the instant tab shows the card form.
     */
    @Test
    public void directDebitTopUpLinksOpenOnboardingAndTheirTab() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.<String, Object>singletonMap("feature_direct_debit_v3_13", true));
        TopUpActivityNew onboarding = assertOpens("gojek://gopay/topup", TopUpActivityNew.class);
        assertTrue(onboarding.getSupportFragmentManager().findFragmentByTag(TopupOnBoardingFragment.class.getName()).isVisible());
        click(onboarding, R.id.add_bca_button, GoPayBcaPaymentActivity.class);

        TopUpActivityNew topUp = assertOpens("gojek://gopay/topup/instructions", TopUpActivityNew.class);
        assertTrue(topUp.findViewById(R.id.txt_other_methods).isSelected());
        topUp.findViewById(R.id.txt_instant_top_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(topUp.getSupportFragmentManager().findFragmentByTag("GoPayBcaTopUpFragment").isVisible());
    }

    /** The settings screen opens the bank setup, its bank names and terms, and (direct debit flag on) the BCA cards and their add-card screen. */
    @Test
    public void settingsOpenBankSetupAndBcaCards() throws Exception {
        SettingActivity settings = assertOpens("gojek://gopay/settings", SettingActivity.class);
        AddNewBankAccountActivity bank = click(settings, R.id.addnow_layout, AddNewBankAccountActivity.class);
        click(bank, R.id.input_bank_name, BankNameActivity.class);
        click(bank, R.id.text_terms_condition, TermsConditionActivity.class);

        FirebaseRemoteConfig.getInstance().setDefaults(Collections.<String, Object>singletonMap("feature_direct_debit_v3_13", true));
        settings = assertOpens("gojek://gopay/settings", SettingActivity.class);
        GoPayBcaCardActivity cards = click(settings, R.id.txt_manage_debit_cards, GoPayBcaCardActivity.class);
        click(cards, R.id.txt_add_new_bca_card, GoPayBcaPaymentActivity.class);
    }

    /** The terms pages load over HTTPS: the bank setup's terms sheet and the payment widget's add-card terms screen. */
    @Test
    public void termsPagesLoadOverHttps() throws Exception {
        SettingActivity settings = assertOpens("gojek://gopay/settings", SettingActivity.class);
        click(click(settings, R.id.addnow_layout, AddNewBankAccountActivity.class), R.id.text_terms_condition, TermsConditionActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        WebView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        WebView widget = Robolectric.buildActivity(GoPayTnCActivity.class).setup().get().findViewById(R.id.webView);
        for (WebView page : new WebView[] {sheet, widget}) {
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://"));
        }
    }

    /** With the remote config's `feature_pay_widget_in_setting` on, the settings screen's payment options open the widget settings and their payment methods list. */
    @Test
    public void settingsOpenPaymentWidgetSettings() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.<String, Object>singletonMap("feature_pay_widget_in_setting", true));
        SettingActivity settings = assertOpens("gojek://gopay/settings", SettingActivity.class);
        assertTrue(click(settings, R.id.txt_manage_payment_options, GoPayPaymentWidgetSettingsActivity.class).findViewById(R.id.layout_payment_methods).isShown());
    }

    /** The widget demo (a dev screen its manifest entry opens) lists its cases; its loading case puts the payment widget in its container. */
    @Test
    public void widgetDemoShowsTheWidget() {
        PaymentWidgetDemoActivity demo = Robolectric.buildActivity(PaymentWidgetDemoActivity.class).setup().get();
        TextView loading = (TextView) ((RecyclerView) demo.findViewById(R.id.list_view)).getChildAt(1);
        assertEquals("Loading view (waiting for payment info)", loading.getText().toString());
        assertTrue(loading.performClick());
        ViewGroup container = demo.findViewById(R.id.widget_container);
        assertTrue(((ViewGroup) container.getChildAt(0)).getChildAt(0) instanceof PaymentWidgetView);
    }

    /**
     * The withdraw link: without a KYC its upgrade card opens the KYC upload, without a PIN it opens the PIN
     * screen (which reports the failed profile request in its retry dialog), without a bank account the
     * bank setup, and once an account is added the amount input.
     */
    @Test
    public void withdrawOpensKycPinBankSetupAndAmountInput() throws Exception {
        GoPayWithdrawActivity withdraw = assertOpens("gojek://gopay/withdraw", GoPayWithdrawActivity.class);
        click(withdraw, ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_now), KycUploadActivity.class);

        RuntimeEnvironment.getApplication().getSharedPreferences("gopayPref", 0).edit().putString("kyc_detail_status", "APPROVED").commit();
        inline(() -> started(assertOpens("gojek://gopay/withdraw", GoPayWithdrawActivity.class), GoPayPinActivity.class));
        assertEquals(Dialog.class, ShadowDialog.getLatestDialog().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RuntimeEnvironment.getApplication().getSharedPreferences("gopayPref", 0).edit().putBoolean("is_wallet_pin_set", true).commit();
        withdraw = assertOpens("gojek://gopay/withdraw", GoPayWithdrawActivity.class);
        shadowOf(withdraw).receiveResult(started(withdraw, AddNewBankAccountActivity.class).getIntent(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(withdraw.getSupportFragmentManager().findFragmentByTag(GoPayWithdrawInputFragment.class.getName()).isVisible());
    }

    /** The scan screen's my-code button opens the my-code screen; a pending KYC turns the KYC link to the notice screen. */
    @Test
    public void scanScreenOpensMyCodeAndPendingKycTheNotice() throws Exception {
        click(assertOpens("gojek://gopay/transferqr", ScanQRActivityV2.class), R.id.scanMyQr, ScanMyQRActivity.class);

        RuntimeEnvironment.getApplication().getSharedPreferences("gopayPref", 0).edit().putString("kyc_detail_status", "PENDING").commit();
        KycUploadActivity kyc = Robolectric.buildActivity(KycUploadActivity.class, routed("gojek://gopay/kyc")).setup().get();
        Intent notice = shadowOf(kyc).getNextStartedActivity();
        assertEquals(GoPayNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(GoPayNoticeActivity.class, notice).setup().get().isFinishing());
    }

    /** The rejection reasons as the server gives them: the signature instructions show the signature's reason. */
    @Test
    public void signatureInstructionsShowTheSignatureRejectionReason() throws Exception {
        KycUploadActivity kyc = Robolectric.buildActivity(KycUploadActivity.class, routed("get://gopay/kyc")).setup().get();
        KycRejectionReasonResponse reasons = new Gson().fromJson("{\"success\":true,\"data\":{\"files\":["
                + "{\"kyc_type\":\"SELFIE\",\"kyc_reason\":\"Blurred selfie\"},{\"kyc_type\":\"PASSPORT_SIGNATURE\",\"kyc_reason\":\"Unclear signature\"}]}}",
                KycRejectionReasonResponse.class);
        new KycRejectionCallback(ReflectionHelpers.getField(kyc, "presenter"), kyc).onSuccess(reasons);
        kyc.showSignatureUploadInstructions();
        shadowOf(Looper.getMainLooper()).idle();
        View signature = kyc.getSupportFragmentManager().findFragmentByTag(SignatureUploadInstructionsFragment.class.getName()).getView();
        assertEquals("Unclear signature", ((TextView) signature.findViewById(R.id.txt_kyc_rejection_reason)).getText().toString());
    }

    /** The my-code screen's timer started at zero shows 00:00 and times out once. */
    @Test
    public void myCodeTimerAtZeroShowsZeroAndTimesOutOnce() throws Exception {
        ScanMyQRActivity myCode = click(assertOpens("gojek://gopay/transferqr", ScanQRActivityV2.class), R.id.scanMyQr, ScanMyQRActivity.class);
        CountdownView timer = myCode.findViewById(R.id.scanMyQRTimer);
        int[] timeouts = {0};
        timer.setTimeOutListener(() -> {
            timeouts[0]++;
            return Unit.INSTANCE;
        });
        timer.startCountdown(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00", timer.getText().toString());
        assertEquals(1, timeouts[0]);
    }

    /** A parking payment answered after its screen has closed shows nothing: no PIN screen and no dialog. */
    @Test
    public void parkingPaymentAnsweredAfterTheScreenClosesShowsNothing() throws Exception {
        openSignedIn("get://gopay/transferqr");
        RuntimeEnvironment.getApplication().getSharedPreferences("gopayPref", 0).edit().putBoolean("is_wallet_pin_set", true).commit();
        ScanDataExploreResponseData ticket = new Gson().fromJson("{\"payment_request_type\":\"PARKING\","
                + "\"activity_data\":{\"amount\":5000,\"order_id\":\"P-1\"}}", ScanDataExploreResponseData.class);
        ActivityController<ParkingActivity> screen = Robolectric.buildActivity(ParkingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParkingActivity.class).putExtra("scan_data_explore_response", (Parcelable) ticket)).setup();
        ParkingActivity parking = screen.get();
        while (shadowOf(parking).getNextStartedActivity() != null) {
            // what was started before the payment
        }
        Dialog before = ShadowDialog.getLatestDialog();
        parking.getParkingPresenter().transactionPin = "123456";
        inline(() -> {
            parking.getParkingPresenter().createPayment();
            return screen.pause().stop().destroy();
        });
        assertNull(shadowOf(parking).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /** With a stored approved KYC and a set PIN, the KYC and set-PIN links show a dialog instead of their screens. */
    @Test
    public void approvedKycAndSetPinStopTheirLinksAtADialog() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("gopayPref", 0).edit()
                .putString("kyc_detail_status", "APPROVED").putBoolean("is_wallet_pin_set", true).commit();
        for (String link : new String[]{"gojek://gopay/kyc", "gojek://gopay/setpin"}) {
            Intent router = openSignedIn(link);
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // home's stack below the router
            }
            Dialog before = ShadowDialog.getLatestDialog();
            DeepLinkRouterActivity activity = inline(() -> Robolectric.buildActivity(DeepLinkRouterActivity.class, router).setup().get());
            assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /** The other payment methods page is asked for with the signed-in customer's email. */
    @Test
    public void otherPaymentMethodsPageNamesTheCustomersEmail() {
        SignedInLink.signIn(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoPayOtherPaymentMethodsFragment page = new GoPayOtherPaymentMethodsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("https://topup.example/credits/top-up/#/email/rina@example.com",
                shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
