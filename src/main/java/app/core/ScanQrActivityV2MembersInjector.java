/*
 * Dagger members injector for the second version of the scan screen. It holds eight providers and
 * fills nine fields of the given ScanQRActivityV2 when injectMembers runs, because the remote
 * config provider fills two fields. Instances are built only through the static create method.
 * With assertions enabled, the constructor rejects a null provider with an AssertionError.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ScanQrActivityV2MembersInjector implements MembersInjector {
    /**
     * Read once when the class loads. When it is true, every null check in the constructor passes
     * without looking at the provider.
     */
    private static boolean assertionsDisabled = !ScanQrActivityV2MembersInjector.class.desiredAssertionStatus();
    private final Provider<GoPayNavigation> remoteConfigService;
    private final Provider<EventBus> eventBus;
    private final Provider<GoPayAnalyticsSubscriber> analytics;
    private final Provider<ContactsStore> goPaySdk;
    private final Provider<GoPayRepository> goPayService;
    private final Provider<OrderServiceHost> launcher;
    private final Provider<LanguageResolver> userService;
    private final Provider<KycUploadProgressStore> preferences;

    @Override
    public final void injectMembers(Object obj) {
        ScanQRActivityV2 scanQRActivityV2 = (ScanQRActivityV2) obj;
        // A null target throws with a message before any provider is queried.
        if (scanQRActivityV2 == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are queried once each in this order, except remoteConfigService, which is
        // queried twice. goPayService keeps its own name here and fills goPayService, not
        // networkService.
        scanQRActivityV2.goPayRemoteConfigService = this.remoteConfigService.get();
        scanQRActivityV2.eventBus = this.eventBus.get();
        scanQRActivityV2.analytics = this.analytics.get();
        scanQRActivityV2.goPaySdk = this.goPaySdk.get();
        scanQRActivityV2.goPayService = this.goPayService.get();
        scanQRActivityV2.launcher = this.launcher.get();
        scanQRActivityV2.userService = this.userService.get();
        // The second query of the remote config provider fills goPayRemoteConfig. Whether both
        // fields hold the same instance depends on that provider's scoping.
        scanQRActivityV2.goPayRemoteConfig = this.remoteConfigService.get();
        scanQRActivityV2.preferences = this.preferences.get();
    }

    private ScanQrActivityV2MembersInjector(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<GoPayAnalyticsSubscriber> provider3, Provider<ContactsStore> provider4, Provider<GoPayRepository> provider5, Provider<OrderServiceHost> provider6, Provider<LanguageResolver> provider7, Provider<KycUploadProgressStore> provider8) {
        // Each step throws only when assertions are enabled and the provider is null; otherwise it
        // assigns the provider and moves on to the next.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.remoteConfigService = provider;
            if (!assertionsDisabled && provider2 == null) {
                throw new AssertionError();
            } else {
                this.eventBus = provider2;
                if (!assertionsDisabled && provider3 == null) {
                    throw new AssertionError();
                } else {
                    this.analytics = provider3;
                    if (!assertionsDisabled && provider4 == null) {
                        throw new AssertionError();
                    } else {
                        this.goPaySdk = provider4;
                        if (!assertionsDisabled && provider5 == null) {
                            throw new AssertionError();
                        } else {
                            this.goPayService = provider5;
                            if (!assertionsDisabled && provider6 == null) {
                                throw new AssertionError();
                            } else {
                                this.launcher = provider6;
                                if (!assertionsDisabled && provider7 == null) {
                                    throw new AssertionError();
                                } else {
                                    this.userService = provider7;
                                    if (!assertionsDisabled && provider8 == null) {
                                        throw new AssertionError();
                                    } else {
                                        this.preferences = provider8;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Factory used in place of the private constructor; it passes all eight providers through in
     * the same order.
     */
    public static MembersInjector<ScanQRActivityV2> create(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<GoPayAnalyticsSubscriber> provider3, Provider<ContactsStore> provider4, Provider<GoPayRepository> provider5, Provider<OrderServiceHost> provider6, Provider<LanguageResolver> provider7, Provider<KycUploadProgressStore> provider8) {
        return new app.core.ScanQrActivityV2MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
