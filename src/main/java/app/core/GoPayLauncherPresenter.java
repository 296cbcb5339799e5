/*
 * Builds the banner list for the launcher pager from profile data, device checks and feature
 * checks, then hands it to GoPayLauncherView. LauncherProfileCallback supplies the KYC status and
 * whether a PIN still needs setting, from a fresh profile on success or from the contacts store's
 * cached values on error. Banners are added in a fixed order, so the pager shows the PIN or
 * fingerprint banner first, then upgrade, pay-later and journey.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoPayLauncherPresenter {

    public final ContactsStore            goPaySdk;
    private final PayLaterHomeTilePresenter     payLaterSdk;
    private final GoPayNavigation remoteConfig;
    private final long                    timeoutSeconds;
    public final GoPayLauncherView        view;

    public GoPayLauncherPresenter(ContactsStore goPaySDK, PayLaterHomeTilePresenter payLaterSdk, GoPayNavigation remoteConfig, GoPayLauncherView goPayLauncherView) {
        Intrinsics.checkParameterIsNotNull(goPaySDK, "goPaySDK");
        Intrinsics.checkParameterIsNotNull(payLaterSdk, "payLaterSdk");
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        Intrinsics.checkParameterIsNotNull(goPayLauncherView, "view");
        this.goPaySdk = goPaySDK;
        this.payLaterSdk = payLaterSdk;
        this.remoteConfig = remoteConfig;
        this.view = goPayLauncherView;
        this.timeoutSeconds = 30;
    }

    /**
     * showLauncherItems is called only when at least one banner was added; with no matching
     * condition the view is left untouched.
     */
    public static final void populateLauncherItems(GoPayLauncherPresenter presenter, String kycStatus, boolean showSetPinItem) {
        List launcherItems = new ArrayList();
        // The set-PIN and fingerprint banners exclude each other; the fingerprint banner appears
        // only when no PIN prompt is due, the device supports touch ID and fingerprint is not yet
        // enabled.
        if (showSetPinItem) {
            launcherItems.add(new GoPayLauncherPagerItem(presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_home_launcher_set_pin_title), presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_home_launcher_set_pin_description), com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_set_pin, 0));
        } else if (presenter.view.hasTouchIdSupport() && !presenter.view.isFingerprintEnabled()) {
            StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
            // The same fingerprint-id label fills the single placeholder in both the title and the
            // message format strings.
            String title = String.format(presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_pin_enable_touch_id), Arrays.copyOf(new Object[]{presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_pin_fingerprint_id)}, 1));
            Intrinsics.checkNotNull(title, "java.lang.String.format(format, *args)");
            StringCompanionObject messageFormats = StringCompanionObject.INSTANCE;
            String message = String.format(presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_pin_enable_touch_id_message), Arrays.copyOf(new Object[]{presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_pin_fingerprint_id)}, 1));
            Intrinsics.checkNotNull(message, "java.lang.String.format(format, *args)");
            launcherItems.add(new GoPayLauncherPagerItem(title, message, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_fiingerprintid_illustration, 2));
        }
        // Only these KYC statuses add the upgrade banner.
        kycCheck:
        if (kycStatus != null) {
            // A matching case breaks out of the switch only and reaches the add below; a mismatch
            // breaks out of the labelled block and skips it. Matching is exact and case-sensitive,
            // e.g. "REJECTED" adds the banner but "rejected" or null does not.
            switch (kycStatus.hashCode()) {
                case -2076490738:
                    if (kycStatus.equals("submit_kyc")) {
                        break;
                    }
                    break kycCheck;
                case -1590710983:
                    if (kycStatus.equals("SET_NOW")) {
                        break;
                    }
                    break kycCheck;
                case 174130302:
                    if (kycStatus.equals("REJECTED")) {
                        break;
                    }
                    break kycCheck;
                default:
                    break kycCheck;
            }
            launcherItems.add(new GoPayLauncherPagerItem(presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_home_launcher_upgrade_title), presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_home_launcher_upgrade_description), com.obvaria.app.kilatrewrite.R.drawable.upgrade_banner, 1));
        }
        try {
            // update(false) runs only when the consent sheet should show; an exception from either
            // call is swallowed, dropping just this banner while the rest of the list is still
            // built.
            if (presenter.payLaterSdk.shouldShowConsentSheet() && presenter.payLaterSdk.getCanUserUsePayLaterlUseCase().update(false)) {
                launcherItems.add(new GoPayLauncherPagerItem(presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_home_launcher_activate_paylater_title), presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_home_launcher_activate_paylater_description), com.obvaria.app.kilatrewrite.R.drawable.ic_banner_pay_later, 3));
            }
        } catch (Exception e) {
        }
        // The remote flag defaults to false, so the journey banner is absent unless the flag is
        // set.
        if (presenter.remoteConfig.remoteConfigService.provider.getBoolean("feature_journey_flag_2", false)) {
            launcherItems.add(new GoPayLauncherPagerItem(presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_banner_title), presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_banner_message), com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_journey_banner, 4));
        }
        if (launcherItems.size() > 0) {
            presenter.view.showLauncherItems(launcherItems);
        }
    }
}
