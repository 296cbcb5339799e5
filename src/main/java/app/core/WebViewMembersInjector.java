/*
 * A dagger MembersInjector that fills the web view's remote-config field from its provider. create
 * is the only way to build one. A value is fetched from the provider on each injectMembers call,
 * not once at construction.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.PaymentWidgetWebView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewMembersInjector implements MembersInjector<PaymentWidgetWebView> {
    /**
     * With assertions enabled a null provider is rejected at construction; with assertions off it
     * is stored as given.
     */
    private static final boolean assertionsDisabled = (!WebViewMembersInjector.class.desiredAssertionStatus());
    private final Provider<RemoteConfigService> remoteConfigProvider;

    private WebViewMembersInjector(Provider<RemoteConfigService> provider) {
        if (assertionsDisabled || provider != null) {
            this.remoteConfigProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public final void injectMembers(PaymentWidgetWebView paymentWidgetWebView) {
        if (paymentWidgetWebView != null) {
            paymentWidgetWebView.gopaySdkRemoteConfigService = this.remoteConfigProvider.get();
            return;
        }
        // Injecting into a null view throws NullPointerException instead of silently doing
        // nothing.
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static MembersInjector<PaymentWidgetWebView> create(Provider<RemoteConfigService> provider) {
        return new WebViewMembersInjector(provider);
    }
}
