/*
 * Injects eight dependencies into a PaymentWidgetView from Dagger providers. create forwards its
 * arguments to the private constructor, which keeps each provider in a final field. injectMembers
 * then reads every provider once per call and assigns the results to the view's fields. The
 * injector holds no other state, so a single instance can fill any number of views, and the order
 * of provider reads is fixed by the statements in injectMembers.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.v2.PaymentWidgetView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentWidgetViewMembersInjector implements MembersInjector<PaymentWidgetView> {
    /**
     * True when assertions are disabled for this class. Only then are the constructor's null
     * checks skipped, letting a null provider be stored and fail later when injectMembers calls
     * get on it.
     */
    private static boolean assertionsDisabled = !PaymentWidgetViewMembersInjector.class.desiredAssertionStatus();
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<PayLaterHomeTilePresenter> payLaterSdkProvider;
    private final Provider<PaymentMethodRepository> paymentMethodsRepositoryProvider;
    private final Provider<CurrencyFormatter2> currencyFormatterProvider;
    private final Provider<PaymentContext> analyticsManagerProvider;
    private final Provider<RemoteConfigService> remoteConfigServiceProvider;
    private final Provider<PWBubbleExperimentReader> bubbleDataSourceProvider;
    private final Provider<CoreAuthService> coreAuthProvider;

    /**
     * The last parameter, coreAuthProvider2, is stored in the coreAuthProvider field; every other
     * parameter goes to the field of the same name. The checks are nested, so the first null
     * provider throws and no later field is assigned.
     */
    private PaymentWidgetViewMembersInjector(Provider<ContactsStore> goPaySdkProvider, Provider<PayLaterHomeTilePresenter> payLaterSdkProvider, Provider<PaymentMethodRepository> paymentMethodsRepositoryProvider, Provider<CurrencyFormatter2> currencyFormatterProvider, Provider<PaymentContext> analyticsManagerProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<PWBubbleExperimentReader> bubbleDataSourceProvider, Provider<CoreAuthService> coreAuthProvider2) {
        if (!assertionsDisabled && goPaySdkProvider == null) {
            throw new AssertionError();
        } else {
            this.goPaySdkProvider = goPaySdkProvider;
            if (!assertionsDisabled && payLaterSdkProvider == null) {
                throw new AssertionError();
            } else {
                this.payLaterSdkProvider = payLaterSdkProvider;
                if (!assertionsDisabled && paymentMethodsRepositoryProvider == null) {
                    throw new AssertionError();
                } else {
                    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
                    if (!assertionsDisabled && currencyFormatterProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.currencyFormatterProvider = currencyFormatterProvider;
                        if (!assertionsDisabled && analyticsManagerProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.analyticsManagerProvider = analyticsManagerProvider;
                            if (!assertionsDisabled && remoteConfigServiceProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.remoteConfigServiceProvider = remoteConfigServiceProvider;
                                if (!assertionsDisabled && bubbleDataSourceProvider == null) {
                                    throw new AssertionError();
                                } else {
                                    this.bubbleDataSourceProvider = bubbleDataSourceProvider;
                                    if (!assertionsDisabled && coreAuthProvider2 == null) {
                                        throw new AssertionError();
                                    } else {
                                        this.coreAuthProvider = coreAuthProvider2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void injectMembers(PaymentWidgetView instance) {
        // A null view is rejected with a NullPointerException, and none of the eight providers is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // One get call per provider on every injection; whether two views receive the same
            // objects depends on how each provider is scoped.
            instance.goPaySdk = goPaySdkProvider.get();
            instance.payLaterSdk = payLaterSdkProvider.get();
            instance.paymentMethodsRepository = paymentMethodsRepositoryProvider.get();
            // The provider is declared for CurrencyFormatter2 but the view field takes
            // CurrencyFormatter. The provided object must therefore also be a CurrencyFormatter;
            // otherwise a ClassCastException is thrown after the first three fields are already
            // set.
            instance.currencyFormatter = (CurrencyFormatter) currencyFormatterProvider.get();
            instance.analyticsManager = analyticsManagerProvider.get();
            instance.remoteConfigService = remoteConfigServiceProvider.get();
            instance.bubbleDataSource = bubbleDataSourceProvider.get();
            instance.coreAuth = coreAuthProvider.get();
        }
    }

    /**
     * Static factory and the only public way to build the injector; argument order matches the
     * constructor exactly.
     */
    public static MembersInjector<PaymentWidgetView> create(Provider<ContactsStore> goPaySdkProvider, Provider<PayLaterHomeTilePresenter> payLaterSdkProvider, Provider<PaymentMethodRepository> paymentMethodsRepositoryProvider, Provider<CurrencyFormatter2> currencyFormatterProvider, Provider<PaymentContext> analyticsManagerProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<PWBubbleExperimentReader> bubbleDataSourceProvider, Provider<CoreAuthService> coreAuthProvider2) {
        return new PaymentWidgetViewMembersInjector(goPaySdkProvider, payLaterSdkProvider, paymentMethodsRepositoryProvider, currencyFormatterProvider, analyticsManagerProvider, remoteConfigServiceProvider, bubbleDataSourceProvider, coreAuthProvider2);
    }
}
