/*
 * Fills the six dependency fields of a card detail view component from Dagger providers. create
 * builds the injector, the private constructor stores one provider per field, and each
 * injectMembers call pulls a value from every provider and writes it onto the given instance. The
 * providers are the only state and do not change after construction, so one injector can be reused
 * for many instances.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.settings.card.details.GoPayPaymentWidgetCardDetailViewComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailViewMembersInjector implements MembersInjector<GoPayPaymentWidgetCardDetailViewComponent> {
    /**
     * True when Java assertions are disabled for this class. Only when it is false do the
     * constructor's null checks run; with assertions off, a null provider is stored and only
     * surfaces as a NullPointerException when injectMembers calls get on it.
     */
    private static boolean assertionsDisabled = !CardDetailViewMembersInjector.class.desiredAssertionStatus();
    private final Provider<CurrencyFormatter2> currencyFormatterProvider;
    private final Provider<CoreAuthService> coreAuthProvider;
    private final Provider<PaymentContext> paymentContextProvider;
    private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<PayLaterHomeTilePresenter> payLaterSdkProvider;

    /**
     * Parameters arrive in a different order from the fields, and the second one,
     * analyticsManagerProvider, is kept in paymentContextProvider. The checks are nested, so the
     * first null provider throws and later fields stay unassigned.
     */
    private CardDetailViewMembersInjector(Provider<PaymentMethodRepository> paymentMethodRepositoryProvider, Provider<PaymentContext> analyticsManagerProvider, Provider<CoreAuthService> coreAuthProvider, Provider<ContactsStore> goPaySdkProvider, Provider<PayLaterHomeTilePresenter> payLaterSdkProvider, Provider<CurrencyFormatter2> currencyFormatterProvider) {

        if (!assertionsDisabled && paymentMethodRepositoryProvider == null) {
            throw new AssertionError();
        } else {
            this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
            if (!assertionsDisabled && analyticsManagerProvider == null) {
                throw new AssertionError();
            } else {
                paymentContextProvider = analyticsManagerProvider;
                if (!assertionsDisabled && coreAuthProvider == null) {
                    throw new AssertionError();
                } else {
                    this.coreAuthProvider = coreAuthProvider;
                    if (!assertionsDisabled && goPaySdkProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.goPaySdkProvider = goPaySdkProvider;
                        if (!assertionsDisabled && payLaterSdkProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.payLaterSdkProvider = payLaterSdkProvider;
                            if (!assertionsDisabled && currencyFormatterProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.currencyFormatterProvider = currencyFormatterProvider;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void injectMembers(GoPayPaymentWidgetCardDetailViewComponent instance) {
        // A null target is rejected before any provider is touched, so no get call runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field is filled by one get call, in this fixed order; whether repeated
            // injections share objects depends on how each provider is scoped.
            instance.paymentMethodRepository = paymentMethodRepositoryProvider.get();
            instance.analyticsManager = paymentContextProvider.get();
            instance.coreAuth = coreAuthProvider.get();
            instance.gopaySdk = goPaySdkProvider.get();
            instance.payLaterSdk = payLaterSdkProvider.get();
            instance.currencyFormatter = currencyFormatterProvider.get();
        }
    }

    /**
     * The only way to build the injector from outside, since the constructor is private; arguments
     * pass through in the same order.
     */
    public static MembersInjector<GoPayPaymentWidgetCardDetailViewComponent> create(Provider<PaymentMethodRepository> paymentMethodRepositoryProvider, Provider<PaymentContext> analyticsManagerProvider, Provider<CoreAuthService> coreAuthProvider, Provider<ContactsStore> goPaySdkProvider, Provider<PayLaterHomeTilePresenter> payLaterSdkProvider, Provider<CurrencyFormatter2> currencyFormatterProvider) {
        return new CardDetailViewMembersInjector(paymentMethodRepositoryProvider, analyticsManagerProvider, coreAuthProvider, goPaySdkProvider, payLaterSdkProvider, currencyFormatterProvider);
    }
}
