/*
 * Sets the single remote config service field of the card verification web activity from a Dagger
 * provider; the injector is built through create and applied with injectMembers.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.verifyCard.VerifyMidtransCardDetailsWebActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCardWebActivityMembersInjector implements MembersInjector<VerifyMidtransCardDetailsWebActivity> {
    /**
     * True when assertions are off for this class, in which case the constructor does not check
     * for a null provider.
     */
    private static boolean assertionsDisabled = !VerifyCardWebActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<RemoteConfigService> remoteConfigServiceProvider;

    private VerifyCardWebActivityMembersInjector(Provider<RemoteConfigService> remoteConfigServiceProvider) {
        if (!assertionsDisabled && remoteConfigServiceProvider == null) {
            throw new AssertionError();
        } else {
            this.remoteConfigServiceProvider = remoteConfigServiceProvider;
        }
    }

    @Override
    public final void injectMembers(VerifyMidtransCardDetailsWebActivity instance) {
        // A null activity is refused before the provider is called; otherwise each call fetches a
        // value with get.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.gopaySdkRemoteConfigService = remoteConfigServiceProvider.get();
        }
    }

    public static MembersInjector<VerifyMidtransCardDetailsWebActivity> create(Provider<RemoteConfigService> remoteConfigServiceProvider) {
        return new VerifyCardWebActivityMembersInjector(remoteConfigServiceProvider);
    }
}
