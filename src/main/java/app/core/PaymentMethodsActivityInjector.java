/*
 * Dagger members injector for GoPayPaymentMethodsActivity. create stores four providers, and
 * injectMembers calls get() on each and writes the results into the activity's goPayWidgetService,
 * gopayWidgetMidtransService, currencyFormatter and goPaySdk fields, in that order. The injector
 * holds no state beyond the final provider fields, so one instance can serve many activities.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.GoPayPaymentMethodsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsActivityInjector
implements MembersInjector<GoPayPaymentMethodsActivity> {
    /**
     * Computed once when the class loads; when true, the constructor's provider null checks are
     * skipped.
     */
    private static boolean $assertionsDisabled;
    private final Provider<BcaCardService> bcaCardServiceProvider;
    private final Provider<CurrencyFormatter2> currencyFormatterProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<MidtransRepository> midtransServiceProvider;

    static {
        boolean bl = !PaymentMethodsActivityInjector.class.desiredAssertionStatus();
        $assertionsDisabled = bl;
    }

    /**
     * Each provider is checked before it is stored, but only when assertions are on; otherwise a
     * null provider fails with a NullPointerException at its get() call in injectMembers.
     */
    private PaymentMethodsActivityInjector(Provider<BcaCardService> bcaCardServiceProvider, Provider<MidtransRepository> midtransServiceProvider, Provider<CurrencyFormatter2> currencyFormatterProvider, Provider<ContactsStore> goPaySdkProvider) {
        if (!$assertionsDisabled && bcaCardServiceProvider == null) {
            throw new AssertionError();
        }
        this.bcaCardServiceProvider = bcaCardServiceProvider;
        if (!$assertionsDisabled && midtransServiceProvider == null) {
            throw new AssertionError();
        }
        this.midtransServiceProvider = midtransServiceProvider;
        if (!$assertionsDisabled && currencyFormatterProvider == null) {
            throw new AssertionError();
        }
        this.currencyFormatterProvider = currencyFormatterProvider;
        if (!$assertionsDisabled && goPaySdkProvider == null) {
            throw new AssertionError();
        }
        this.goPaySdkProvider = goPaySdkProvider;
    }

    public static MembersInjector<GoPayPaymentMethodsActivity> create(Provider<BcaCardService> bcaCardServiceProvider, Provider<MidtransRepository> midtransServiceProvider, Provider<CurrencyFormatter2> currencyFormatterProvider, Provider<ContactsStore> goPaySdkProvider) {
        return new PaymentMethodsActivityInjector(bcaCardServiceProvider, midtransServiceProvider, currencyFormatterProvider, goPaySdkProvider);
    }

    @Override
    public final void injectMembers(GoPayPaymentMethodsActivity goPayPaymentMethodsActivity) {
        // A null activity is rejected before any provider is asked for a value.
        if (goPayPaymentMethodsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        goPayPaymentMethodsActivity.goPayWidgetService = this.bcaCardServiceProvider.get();
        goPayPaymentMethodsActivity.gopayWidgetMidtransService = this.midtransServiceProvider.get();
        // The provider yields a CurrencyFormatter2, which is cast to CurrencyFormatter; an object
        // that is not one throws ClassCastException here, after the first two fields are already
        // set.
        goPayPaymentMethodsActivity.currencyFormatter = (CurrencyFormatter) this.currencyFormatterProvider.get();
        goPayPaymentMethodsActivity.goPaySdk = this.goPaySdkProvider.get();
    }
}
