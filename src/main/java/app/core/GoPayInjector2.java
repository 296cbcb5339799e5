/*
 * Declares one void inject overload per target class, covering activities, a fragment, views, an
 * adapter, a web view and a stack handler. Callers reach an implementation through
 * GoPayComponentProvider.component() and then call the overload that matches the target. Java
 * picks the overload from the argument's static type at compile time, so a target held in a
 * variable of an unlisted supertype will not compile against this interface.
 */
package app.core;

import com.obvaria.gopay.sdk.fingerprint.enable.EnableFingerprintActivity;
import com.obvaria.gopay.sdk.fingerprint.verify.VerifyFingerprintActivity;
import com.obvaria.gopay.sdk.pin.otp.GoPayOtpFragment;
import com.obvaria.gopay.sdk.pin.set.GoPayPinActivity;
import com.obvaria.gopay.sdk.widget.PaymentWidgetWebView;
import com.obvaria.gopay.sdk.widget.paymentMethods.GoPayPaymentMethodsActivity;
import com.obvaria.gopay.sdk.widget.paymentMethods.addCard.IGoPayWidgetAddCardView;
import com.obvaria.gopay.sdk.widget.paymentMethods.cardlist.GoPayWidgetCardListAdapter;
import com.obvaria.gopay.sdk.widget.paymentMethods.cardlist.IGoPayPaymentMethodsListView;
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsActivity;
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsViewComponent;
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.card.details.GoPayPaymentWidgetCardDetailViewComponent;
import com.obvaria.gopay.sdk.widget.paymentMethods.verifyCard.VerifyMidtransCardDetailsWebActivity;
import com.obvaria.gopay.sdk.widget.v2.PaymentWidgetStackHandler;
import com.obvaria.gopay.sdk.widget.v2.PaymentWidgetView;

/**
 * Parameter names differ between overloads, but only the parameter type decides which overload a
 * call reaches.
 */
public interface GoPayInjector2 {

    void inject(EnableFingerprintActivity target);

    void inject(VerifyFingerprintActivity target);

    void inject(GoPayOtpFragment target);

    void inject(GoPayPinActivity target);

    /**
     * Takes an interface type, so any implementing class can be passed; a class implementing both
     * this and IGoPayWidgetAddCardView makes the call ambiguous unless it is cast to one of them.
     */
    void inject(IGoPayPaymentMethodsListView target);

    void inject(GoPayWidgetCardListAdapter target);

    void inject(IGoPayWidgetAddCardView target);

    void inject(GoPayPaymentMethodsActivity target);

    void inject(GoPayPaymentWidgetSettingsViewComponent target);

    void inject(GoPayPaymentWidgetSettingsActivity target);

    void inject(PaymentWidgetWebView target);

    /**
     * PaymentWidgetView and PaymentWidgetStackHandler come from the v2 widget package, separate
     * from the PaymentWidgetWebView overload above.
     */
    void inject(PaymentWidgetView paymentWidgetView);

    void inject(PaymentWidgetStackHandler paymentWidgetStackHandler);

    void inject(GoPayPaymentWidgetCardDetailViewComponent target);

    void inject(VerifyMidtransCardDetailsWebActivity target);
}
