/*
 * Turns incoming gopay deep links into Android back stacks. DeepLinkDispatch calls each @DeepLink
 * handler with the link's parameters in a Bundle. The handler returns a TaskStackBuilder whose
 * last intent opens DeepLinkRouterActivity, tagged with either the final activity's class name or
 * a screen name, and carries query values copied into extras. Most stacks also place the home
 * activity, loaded reflectively by class name, underneath the router. All helpers are static and
 * share only the two string constants.
 */
package com.obvaria.gopay.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.gopay.kyc.KycUploadActivity;
import com.obvaria.gopay.payment.GoPayPaymentActivity;
import com.obvaria.gopay.receivemoney.ReceiveMoneyActivity;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;
import com.obvaria.gopay.settings.SettingActivity;
import com.obvaria.gopay.topup.TopUpActivity;
import com.obvaria.gopay.transactions.TransactionActivity;
import com.obvaria.gopay.v2.home.DeepLinkRouterActivity;
import com.obvaria.gopay.voucher.RedeemVoucherActivity;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;

import app.core.LanguageResolver;
import javax.inject.Inject;

public final class PayDeepLinkDispatcher {
    /**
     * Action string set on every router intent by buildRouterIntent, so the router receives it
     * whichever link matched.
     */
    private final static String DEEP_LINK_ACTION = "com.obvaria.app.deeplink.action.SERVICE";
    /**
     * The home activity is named as a string and resolved with Class.forName at runtime rather
     * than referenced as a class literal.
     */
    private final static String HOME_ACTIVITY_CLASS_NAME = "com.obrivia.home.ObriviaHomeActivity";
    @Inject
    LanguageResolver userService;

    private PayDeepLinkDispatcher() {
    }

    /**
     * Each handler accepts both URI schemes; the phone-transfer and QR-transfer links both end at
     * ScanQRActivityV2 and differ only in the extras they bring.
     */
    @DeepLink({"gojek://gopay/transferphone", "get://gopay/transferphone"})
    public static TaskStackBuilder registerTransferPhone(Context context, Bundle bundle) {
        return buildActivityStack(context, ScanQRActivityV2.class, bundle);
    }

    @DeepLink({"gojek://gopay/transferqr", "get://gopay/transferqr"})
    public static TaskStackBuilder registerTransferQr(Context context, Bundle bundle) {
        return buildActivityStack(context, ScanQRActivityV2.class, bundle);
    }

    @DeepLink({"gojek://gopay/topup", "get://gopay/topup"})
    public static TaskStackBuilder registerGoPayTopUp(Context context, Bundle bundle) {
        return buildActivityStack(context, TopUpActivity.class, bundle);
    }

    @DeepLink({"gojek://gopay/topup/{tab}"})
    public static TaskStackBuilder registerGoPayTopUpTab(Context context, Bundle bundle) {
        return buildActivityStack(context, TopUpActivity.class, bundle);
    }

    @DeepLink({"gojek://gopay/history", "get://gopay/history"})
    public static TaskStackBuilder registerGoPayHistory(Context context, Bundle bundle) {
        return buildActivityStack(context, TransactionActivity.class, bundle);
    }

    @DeepLink({"gojek://gopay/withdraw", "get://gopay/withdraw"})
    public static TaskStackBuilder registerGoPayWithDraw(Context context, Bundle bundle) {
        return buildActivityStack(context, GoPayWithdrawActivity.class, bundle);
    }

    @DeepLink({"gojek://gopay/redeemvoucher", "get://gopay/redeemvoucher"})
    public static TaskStackBuilder registerGoPayVoucher(Context context, Bundle bundle) {
        return buildActivityStack(context, RedeemVoucherActivity.class, bundle);
    }

    /**
     * Root link: home below a bare router intent that has neither a target activity name nor a
     * screen name extra.
     */
    @DeepLink({"gojek://gopay", "get://gopay"})
    public static TaskStackBuilder registerGoPay(Context context, Bundle bundle) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        Intent intent = new Intent(buildIntentForClassName(HOME_ACTIVITY_CLASS_NAME, context));
        builder.addNextIntent(intent);
        intent = buildRouterIntent(bundle, context, DeepLinkRouterActivity.class);
        builder.addNextIntent(intent);
        return builder;
    }

    @DeepLink({"gojek://gopay/receive", "get://gopay/receive"})
    public static TaskStackBuilder registerGoPayReceive(Context context, Bundle bundle) {
        return buildActivityStack(context, ReceiveMoneyActivity.class, bundle);
    }

    @DeepLink({"gojek://gopay/kyc", "get://gopay/kyc"})
    public static TaskStackBuilder registerGoPayKyc(Context context, Bundle bundle) {
        return buildActivityStack(context, KycUploadActivity.class, bundle);
    }

    @DeepLink({"gojek://gopay/settings", "get://gopay/settings"})
    public static TaskStackBuilder registerGoPaySettings(Context context, Bundle bundle) {
        return buildActivityStack(context, SettingActivity.class, bundle);
    }

    @DeepLink({"gojek://gopay/setpin", "get://gopay/setpin"})
    public static TaskStackBuilder registerSetPin(Context context, Bundle bundle) {
        return buildScreenStack(context, "screen_set_pin", bundle);
    }

    @DeepLink({"gojek://gopay/help", "get://gopay/help"})
    public static TaskStackBuilder registerNeedHelp(Context context, Bundle bundle) {
        return buildScreenStack(context, "screen_need_help", bundle);
    }

    /**
     * Screen links always put home under the router, whatever callback_url is, and name the screen
     * instead of an activity. The bundle is read directly here, so it must not be null.
     */
    private static TaskStackBuilder buildScreenStack(Context context, String screenName, Bundle bundle) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        Intent intent = new Intent(buildIntentForClassName(HOME_ACTIVITY_CLASS_NAME, context));
        builder.addNextIntent(intent);
        intent = buildRouterIntent(bundle, context, DeepLinkRouterActivity.class);
        intent.putExtra("deep_link_target_screen_name", screenName);
        // Carries the link's web_url parameter, or null when the link has none; registerExperiment
        // uses this path with the webview screen name.
        intent.putExtra("INTENT_WEB_URL", bundle.getString("web_url"));
        builder.addNextIntent(intent);
        return builder;
    }

    @DeepLink({"gojek://gopay/merchanttransfer", "get://gopay/merchanttransfer"})
    public static TaskStackBuilder registerGoPayMerchant(Context context, Bundle bundle) {
        return buildActivityStack(context, GoPayPaymentActivity.class, bundle);
    }

    @DeepLink({"gojek://gopay/experiments", "get://gopay/experiments"})
    public static TaskStackBuilder registerExperiment(Context context, Bundle bundle) {
        return buildScreenStack(context, "screen_webview", bundle);
    }

    /**
     * Home is pushed only when the link has no callback_url. For example, a link with
     * callback_url=x gives a one-intent stack holding just the router. The bundle is dereferenced
     * on the first check, so a null bundle fails there.
     */
    private static TaskStackBuilder buildActivityStack(Context context, Class<?> activityClass, Bundle bundle) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        if (bundle.getString("callback_url") == null) {
            Intent intent = new Intent(buildIntentForClassName(HOME_ACTIVITY_CLASS_NAME, context));
            builder.addNextIntent(intent);
        }
        Intent intent = buildRouterIntent(bundle, context, DeepLinkRouterActivity.class);
        // The target is passed as a fully qualified class name string, so the router decides how
        // to launch it.
        intent.putExtra("deep_link_target_activity_name", activityClass.getName());
        if (bundle != null) {
            intent.putExtra("voucher_id", bundle.getString("voucher_id"));
            // "RecieverId" and "Amount" were already set by buildRouterIntent from the same bundle
            // keys, so these puts overwrite them with equal values. The key spellings must match
            // what the receiving screens read.
            intent.putExtra("RecieverId", bundle.getString("receiverid"));
            intent.putExtra("Amount", bundle.getString("amount"));
            intent.putExtra("PhoneNumber", bundle.getString("mobile"));
            intent.putExtra("tab", bundle.getString("tab"));
        }
        builder.addNextIntent(intent);
        return builder;
    }

    /**
     * Copies tracking, payment and callback parameters from the bundle into extras under the
     * router's own key names; any missing parameter becomes a null extra. The action, flags and
     * source marker are applied even when the bundle is null.
     */
    private static Intent buildRouterIntent(Bundle bundle, Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtra("callback_url", bundle.getString("callback_url"));
            intent.putExtra("GoPayTransferActivity.Group", bundle.getString("group"));
            intent.putExtra("GoPayTransferActivity.Set", bundle.getString("set"));
            intent.putExtra("GoPayTransferActivity.Campaign", bundle.getString("campaign"));
            intent.putExtra("GoPayTransferActivity.Source", bundle.getString("source"));
            intent.putExtra("GoPayTransferActivity.DeepLink", bundle.getString("deep_link_uri"));
            intent.putExtra("RecieverId", bundle.getString("receiverid"));
            intent.putExtra("ReferenceId", bundle.getString("tref"));
            intent.putExtra("ActivityName", bundle.getString("activity"));
            intent.putExtra("Amount", bundle.getString("amount"));
        }
        intent.setAction(DEEP_LINK_ACTION);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Constant marker telling the router the launch came from a deep link, the same for every
        // handler.
        intent.putExtra("DeepLinkRouterActivity.source", "Deep Link");
        return intent;
    }

    /**
     * Returns null when the class cannot be loaded; the ClassNotFoundException is swallowed, so
     * callers get no error, only the null.
     */
    private static Intent buildIntentForClassName(String className, Context context) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException ignore) {
        }
        if (clazz != null) {
            return new Intent(context, clazz);
        }
        return null;
    }

}
