/*
 * Dagger members injector for the my-QR scan screen. It holds seven providers and assigns one
 * value from each to the matching field of the given ScanMyQRActivity when injectMembers runs.
 * Instances are built only through the static create method. With assertions enabled, the
 * constructor rejects any null provider with an AssertionError.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.scanqr.merchant.ScanMyQRActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ScanMyQrActivityMembersInjector implements MembersInjector {
    /**
     * Read once when the class loads. When assertions are off, every null check on the providers
     * in the constructor is skipped.
     */
    private static  boolean assertionsDisabled = !ScanMyQrActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<GoPayNavigation> remoteConfigService;
    private final Provider<EventBus> eventBus;
    private final Provider<GoPayRepository> goPayService;
    private final Provider<ContactsStore> goPaySdk;
    private final Provider<InstructionNetworkClient> instructionService;
    private final Provider<LanguageResolver> userService;
    private final Provider<GoPayAnalyticsSubscriber> analytics;
    @Override
    public final void injectMembers(Object obj) {
        ScanMyQRActivity scanMyQRActivity = (ScanMyQRActivity) obj;
        // A null target throws with a message before any provider is queried, so no field is
        // touched.
        if (scanMyQRActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is queried once per injection, in this order. remoteConfigService fills
        // goPayRemoteConfigService, goPayService fills networkService, and every other provider
        // fills the field with its own name.
        scanMyQRActivity.goPayRemoteConfigService=this.remoteConfigService.get();
        scanMyQRActivity.eventBus=this.eventBus.get();
        scanMyQRActivity.networkService=this.goPayService.get();
        scanMyQRActivity.goPaySdk=this.goPaySdk.get();
        scanMyQRActivity.instructionService=this.instructionService.get();
        scanMyQRActivity.userService=this.userService.get();
        scanMyQRActivity.analytics=this.analytics.get();
    }

    private ScanMyQrActivityMembersInjector(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<GoPayRepository> provider3, Provider<ContactsStore> provider4, Provider<InstructionNetworkClient> provider5, Provider<LanguageResolver> provider6, Provider<GoPayAnalyticsSubscriber> provider7) {
        // Each provider is checked and then assigned in turn. With assertions enabled, the first
        // null provider throws an AssertionError and construction fails.
        if (assertionsDisabled || provider != null) {
            this.remoteConfigService = provider;
            if (assertionsDisabled || provider2 != null) {
                this.eventBus = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.goPayService = provider3;
                    if (assertionsDisabled || provider4 != null) {
                        this.goPaySdk = provider4;
                        if (assertionsDisabled || provider5 != null) {
                            this.instructionService = provider5;
                            if (assertionsDisabled || provider6 != null) {
                                this.userService = provider6;
                                if (assertionsDisabled || provider7 != null) {
                                    this.analytics = provider7;
                                    return;
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Factory used in place of the private constructor. In this signature the repository comes
     * third and the contacts store fourth, the reverse of the parking injector, so callers follow
     * this class's own order.
     */
    public static MembersInjector<ScanMyQRActivity> create(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<GoPayRepository> provider3, Provider<ContactsStore> provider4, Provider<InstructionNetworkClient> provider5, Provider<LanguageResolver> provider6, Provider<GoPayAnalyticsSubscriber> provider7) {
        return new ScanMyQrActivityMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }
}
