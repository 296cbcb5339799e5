/*
 * Turns a checkout network failure into the error tray shown to the user, falling back to the
 * ErrorDialogState superclass when the error is of kind 1, 2 or 4 or when no AppCompatActivity is
 * found for the context. If the API error code is VOUCHER_NOT_APPLICABLE and the first value of
 * voucherError is true, a two-button tray shows the minimum spend from its second value, formatted
 * for appLocale. Any other case gets a single-CTA tray whose illustration and button label depend
 * on the code, and the tap is mapped to an ErrorAction by resolveErrorAction. equals, hashCode and
 * toString treat the three fields as the object's value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import rx.Observable;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.obvaria.asphalt.theming.Illustration;
import com.obvaria.food.common.network.NetworkErrorCode;
import com.obvaria.food.config.GfAppLocale;

import kotlin.Pair;

public final class CheckOutNetworkError extends ErrorDialogState {

    private final GfAppLocale appLocale;
    private final Throwable throwable;
    /**
     * The first value decides whether a VOUCHER_NOT_APPLICABLE error gets the two-button
     * minimum-spend tray, and the second value is the amount formatted into its message.
     */
    private final Pair<Boolean, Double> voucherError;

    /**
     * Defaults voucherError to (false, 0.0), so a VOUCHER_NOT_APPLICABLE code then takes the
     * generic single-CTA tray.
     */
    public CheckOutNetworkError(GfAppLocale appLocale, Throwable throwable) {
        this(appLocale, throwable, new Pair<>(false, 0.0));
    }

    public CheckOutNetworkError(GfAppLocale appLocale, Throwable throwable,
                                Pair<Boolean, Double> voucherError) {
        // The throwable is kept in this class as well as passed to the superclass, because equals,
        // hashCode and toString below use it.
        super(throwable);
        this.appLocale = appLocale;
        this.throwable = throwable;
        this.voucherError = voucherError;
    }

    @Override
    public final Observable<? extends ErrorAction> createErrorObservable(Context context) {
        Observable observable;
        // All three kinds are always queried, none of them may match.
        boolean canShowTray = (isErrorKind(1) | isErrorKind(2) | isErrorKind(4)) ? false : true;
        if (canShowTray) {
            // Without an AppCompatActivity no tray can be built, so control falls through to the
            // superclass observable at the end.
            AppCompatActivity compatActivity = RegexUtil.findActivity(context);
            if (compatActivity != null) {
                Activity activity = compatActivity;
                // The parsed API error supplies the code that drives every branch below, and the
                // title and message used by the generic tray.
                final com.obvaria.network.apierror.Error apiError = toApiError(context);
                if (Intrinsics.areEqual(apiError.code, NetworkErrorCode.VOUCHER_NOT_APPLICABLE.getValue()) && voucherError.getFirst()) {
                    double minSpend = voucherError.getSecond().doubleValue();
                    // voucher minimum spend title
                    String title = activity.getString(2131887065);
                    // voucher minimum spend message with the formatted amount
                    String message = activity.getString(2131887064, RegexUtil.formatFoodPrice(minSpend, appLocale, true, false));
                    // voucher CTA: add more items
                    String addMoreItems = activity.getString(2131887056);
                    // voucher CTA: remove voucher
                    String removeVoucher = activity.getString(2131887057);
                    // TrayFactory$27 maps the boolean choice of the two buttons to a result, and
                    // the chain is passed through ObservableConverter.toObservable to get the
                    // Observable type returned here.
                    observable = ObservableConverter.toObservable(TrayFactory.showBooleanTray(activity, title, message,
                            Illustration.FOOD_SPOT_HERO_VOUCHER_CANT_BE_APPLIED, addMoreItems, removeVoucher)
                            .map(TrayFactory$27.INSTANCE));
                } else {
                    String code = apiError.code;
                    int illustrationRes;
                    // All voucher codes share the voucher illustration. This includes
                    // VOUCHER_NOT_APPLICABLE whenever voucherError's first value is false.
                    if (Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_NOT_APPLICABLE.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_NOT_FOUND.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_EXPIRED.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_REDEEMED.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_DISABLED.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_NOT_YET_AVAILABLE.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_BATCH_INVALID.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_NOT_ALLOCATED_TO_WALLET_ID.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_RESERVATION_NOT_FOUND.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_ALREADY_RESERVED.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.VOUCHER_UNSUPPORTED_PRODUCT.getValue())
                            || Intrinsics.areEqual(code, NetworkErrorCode.GENERIC_VOUCHER_ERROR.getValue())) {
                        illustrationRes = IllustrationResources.getDrawableRes(Illustration.FOOD_SPOT_HERO_VOUCHER_CANT_BE_APPLIED, activity);
                    } else if (Intrinsics.areEqual(code, NetworkErrorCode.ESTIMATE_EXPIRED.getValue())) {
                        // ESTIMATE_EXPIRED uses a drawable resource directly rather than going
                        // through IllustrationResources.
                        illustrationRes = com.obvaria.app.kilatrewrite.R.drawable.common_illustration_timeout;
                    } else {
                        // Both manual-item codes share one illustration. Any code not listed,
                        // including a null code since Intrinsics.areEqual accepts null, gets the
                        // generic something-wrong illustration.
                        Illustration illustration = Intrinsics.areEqual(code, NetworkErrorCode.DISTANCE_LIMIT.getValue())
                                ? Illustration.FOOD_SPOT_HERO_RESTO_TOO_FAR
                                : Intrinsics.areEqual(code, NetworkErrorCode.OVER_MAX_PRICE.getValue())
                                ? Illustration.FOOD_SPOT_HERO_CART_TOO_BIG
                                : Intrinsics.areEqual(code, NetworkErrorCode.RESTAURANT_TOO_CLOSE.getValue())
                                ? Illustration.FOOD_SPOT_HERO_SAME_LATLONG_MERCHANT
                                : Intrinsics.areEqual(code, NetworkErrorCode.INVALID_AREA.getValue())
                                ? Illustration.COMMON_SPOT_HERO_GOJEK_NOT_AVAILABLE_IN_THIS_AREA
                                : Intrinsics.areEqual(code, NetworkErrorCode.SOME_MANUAL_ITEMS_FOUND.getValue())
                                ? Illustration.FOOD_SPOT_HERO_RESTO_CLOSED_AND_DISHES_SOLD_OUT
                                : Intrinsics.areEqual(code, NetworkErrorCode.ONLY_MANUAL_ITEMS_FOUND.getValue())
                                ? Illustration.FOOD_SPOT_HERO_RESTO_CLOSED_AND_DISHES_SOLD_OUT
                                : Intrinsics.areEqual(code, NetworkErrorCode.RESTAURANT_NOT_FOUND.getValue())
                                ? Illustration.FOOD_SPOT_HERO_SEARCH_NOT_FOUND
                                : Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG;
                        illustrationRes = IllustrationResources.getDrawableRes(illustration, activity);
                    }
                    // Unlike the voucher tray, whose texts come from local resources, this tray
                    // takes its title and message directly from the API error.
                    String title = apiError.title;
                    String message = apiError.message;
                    String ctaLabel;
                    // The label is chosen separately from the illustration chain above, so a new
                    // code may need a branch in both places. Only four codes get a specific label.
                    if (Intrinsics.areEqual(code, NetworkErrorCode.SOME_MANUAL_ITEMS_FOUND.getValue())) {
                        // gf_remove_items
                        ctaLabel = activity.getString(2131887003);
                    } else if (Intrinsics.areEqual(code, NetworkErrorCode.ONLY_MANUAL_ITEMS_FOUND.getValue())) {
                        // gf_go_back_to_restaurant
                        ctaLabel = activity.getString(2131886922);
                    } else if (Intrinsics.areEqual(code, NetworkErrorCode.ESTIMATE_EXPIRED.getValue())) {
                        // gf_cta_try_again
                        ctaLabel = activity.getString(2131886872);
                    } else if (Intrinsics.areEqual(code, NetworkErrorCode.RESTAURANT_NOT_FOUND.getValue())) {
                        // gf_cta_go_back
                        ctaLabel = activity.getString(2131886859);
                    } else {
                        // gf_cta_got_it
                        ctaLabel = activity.getString(2131886860);
                    }
                    // The tray's result is mapped using the captured API error code, so
                    // resolveErrorAction can pick the follow-up action for that particular code.
                    observable = TrayFactory.showErrorTray(activity, illustrationRes, title, message, ctaLabel, ReOpenTray.Default.INSTANCE).map(new Func1() {
                        @Override
                        public final Object call(Object object) {
                            TrayAction trayAction = (TrayAction) object;
                            return CheckOutNetworkError.resolveErrorAction(trayAction, apiError.code);
                        }
                    });
                }
                return observable;
            }
        }
        // Reached when one of the three error kinds matched or no AppCompatActivity was found.
        observable = super.createErrorObservable(context);
        return observable;
    }

    /**
     * Value equality over appLocale, throwable and voucherError, each compared null-safely with
     * Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CheckOutNetworkError) {
                CheckOutNetworkError checkOutNetworkError = (CheckOutNetworkError) other;
                if (Intrinsics.areEqual(appLocale, checkOutNetworkError.appLocale) && Intrinsics.areEqual(throwable, checkOutNetworkError.throwable) && Intrinsics.areEqual(voucherError, checkOutNetworkError.voucherError))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int voucherErrorHash = 0;
        int throwableHash = 0;
        // Computes (locale * 31 + throwable) * 31 + voucherError, using 0 for any null field,
        // which keeps it consistent with equals. Example: hashes 1, 2 and 3 give (31 + 2) * 31 + 3
        // = 1026.
        int result = (appLocale != null ? appLocale.hashCode() : 0) * 31;
        Throwable t = throwable;
        if (t != null) {
            throwableHash = t.hashCode();
        }
        result = (result + throwableHash) * 31;
        Pair pair = voucherError;
        if (pair != null) {
            voucherErrorHash = pair.hashCode();
        }
        return result + voucherErrorHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CheckOutNetworkError(appLocale=");
        stringBuilder.append(appLocale);
        stringBuilder.append(", throwable=");
        stringBuilder.append(throwable);
        stringBuilder.append(", voucherError=");
        stringBuilder.append(voucherError);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
