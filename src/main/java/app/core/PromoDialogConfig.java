/*
 * A closed set of promo dialog presets: the private constructor lets only the four nested classes
 * extend it, and each one fixes all eight fields, so callers choose a case by class rather than by
 * passing values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class PromoDialogConfig {
    final int titleRes;
    private final int subtitleRes;
    final boolean dismissable;
    final Integer iconRes;
    final String deeplink;
    final String promoCode;
    final boolean showClose;
    final boolean autoDismiss;

    private PromoDialogConfig(int titleRes, int subtitleRes, boolean dismissable, Integer iconRes, String deeplink, String promoCode, boolean showClose, boolean autoDismiss) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.dismissable = dismissable;
        this.iconRes = iconRes;
        this.deeplink = deeplink;
        this.promoCode = promoCode;
        this.showClose = showClose;
        this.autoDismiss = autoDismiss;
    }

    public static final class DefaultConfig extends PromoDialogConfig {
        public DefaultConfig() {
            // Unlike the other presets, titleRes here is 99 and iconRes is null; the dialog is
            // dismissable, with close and auto-dismiss both off.
            super(99, 2131100243, true, null, "", "", false, false);
        }
    }

    public static final class DisabledConfig extends PromoDialogConfig {
        public DisabledConfig() {
            // DisabledConfig and ErrorConfig differ only in subtitleRes and dismissable:
            // ErrorConfig can be dismissed, and this one cannot.
            super(2131888481, 2131100242, false, 2131231849, "", "", true, true);
        }
    }

    public static final class ErrorConfig extends PromoDialogConfig {
        public ErrorConfig() {
            super(2131888481, 2131100243, true, 2131231849, "", "", true, true);
        }
    }

    public static final class DeepLinkPromoConfig extends PromoDialogConfig {
        public DeepLinkPromoConfig(String deeplink, String promoCode) {
            // Only this preset carries a deeplink and a promo code; a null for either throws
            // before the superclass constructor runs.
            super(2131888480, 2131100243, true, 2131231848, requireParam(deeplink, "deeplink"),
                    requireParam(promoCode, "promoCode"), false, false);
        }
    }

    private static String requireParam(String value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
        return value;
    }
}
