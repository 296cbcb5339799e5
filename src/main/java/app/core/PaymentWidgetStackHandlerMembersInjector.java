/*
 * Injects three dependencies into a PaymentWidgetStackHandler from Dagger providers. The static
 * create method is the only entry point and hands the providers to the private constructor, which
 * keeps them. Each injectMembers call then reads one value from each provider onto the target's
 * fields.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.v2.PaymentWidgetStackHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentWidgetStackHandlerMembersInjector implements MembersInjector<PaymentWidgetStackHandler> {
    /**
     * True when assertions are off for this class. That skips the constructor's null checks and
     * lets a null provider through until get is called on it.
     */
    private static boolean assertionsDisabled = !PaymentWidgetStackHandlerMembersInjector.class.desiredAssertionStatus();
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<BcaCardService> goPayWidgetServiceProvider;
    private final Provider<MidtransRepository> midtransNetworkServiceProvider;

    private PaymentWidgetStackHandlerMembersInjector(Provider<ContactsStore> goPaySdkProvider, Provider<BcaCardService> goPayWidgetServiceProvider, Provider<MidtransRepository> midtransNetworkServiceProvider) {
        // Checks run in parameter order and stop at the first null provider with an
        // AssertionError.
        if (!assertionsDisabled && goPaySdkProvider == null) {
            throw new AssertionError();
        } else {
            this.goPaySdkProvider = goPaySdkProvider;
            if (!assertionsDisabled && goPayWidgetServiceProvider == null) {
                throw new AssertionError();
            } else {
                this.goPayWidgetServiceProvider = goPayWidgetServiceProvider;
                if (!assertionsDisabled && midtransNetworkServiceProvider == null) {
                    throw new AssertionError();
                } else {
                    this.midtransNetworkServiceProvider = midtransNetworkServiceProvider;
                }
            }
        }
    }

    @Override
    public final void injectMembers(PaymentWidgetStackHandler instance) {
        // A null target is refused with a NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Provider values are fetched on every call, in this order; scoping in the providers
            // decides whether instances are shared.
            instance.goPaySdk = goPaySdkProvider.get();
            instance.goPayWidgetService = goPayWidgetServiceProvider.get();
            instance.midtransNetworkService = midtransNetworkServiceProvider.get();
        }
    }

    public static MembersInjector<PaymentWidgetStackHandler> create(Provider<ContactsStore> goPaySdkProvider, Provider<BcaCardService> goPayWidgetServiceProvider, Provider<MidtransRepository> midtransNetworkServiceProvider) {
        return new PaymentWidgetStackHandlerMembersInjector(goPaySdkProvider, goPayWidgetServiceProvider, midtransNetworkServiceProvider);
    }
}
