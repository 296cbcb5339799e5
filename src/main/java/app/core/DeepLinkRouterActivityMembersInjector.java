/*
 * Injects the dependencies of DeepLinkRouterActivity by assigning its fields from eight providers
 * handed in through create. Callers build the injector once with create, then call injectMembers
 * on each activity instance, and every call pulls fresh values from the providers in a fixed
 * order. Two fields, goPayRemoteConfigService and goPayRemoteConfig, both come from the
 * GoPayNavigation provider. The EventBus provider feeds both the base class field and the
 * activity's own eventBus field.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.v2.home.DeepLinkRouterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DeepLinkRouterActivityMembersInjector implements MembersInjector<DeepLinkRouterActivity> {
    /**
     * True when Java assertions are off for this class, in which case the constructor's null
     * checks on providers are skipped and nothing is thrown.
     */
    private static final boolean $assertionsDisabled = !DeepLinkRouterActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<EventBus> eventBusProvider;
    private final Provider<PayInstructionMethod> instructionMethodProvider;
    private final Provider<OrderServiceHost> launcherProvider;
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;
    private final Provider<GoPayRepository> goPayServiceProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<KycUploadProgressStore> goPayPreferencesProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    @Override // dagger.MembersInjector
    public final void injectMembers(DeepLinkRouterActivity instance) {
        // A null instance is refused up front, so no provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in this order, and each get() runs when its line is reached, so a
        // provider that throws leaves the fields after it unset.
        instance.goPayRemoteConfigService = this.goPayRemoteConfigServiceProvider.get();
        // The activity hides the base class field, so both have to be injected.
        ((GoPayBaseActivity) instance).eventBus = this.eventBusProvider.get();
        instance.goPayService = this.goPayServiceProvider.get();
        // The provider is asked again rather than reusing the value from the base class
        // assignment, so whether both fields hold one object depends on how that provider is
        // scoped.
        instance.eventBus = this.eventBusProvider.get();
        instance.goPaySdk = this.goPaySdkProvider.get();
        // Same provider as goPayRemoteConfigService above, queried a second time.
        instance.goPayRemoteConfig = this.goPayRemoteConfigServiceProvider.get();
        instance.goPayPreferences = this.goPayPreferencesProvider.get();
        instance.userService = this.userServiceProvider.get();
        instance.launcher = this.launcherProvider.get();
        instance.instructionMethod = this.instructionMethodProvider.get();
    }

    /**
     * Stores each provider in turn. With assertions on, the first null argument in parameter order
     * throws AssertionError before the later fields are set; with assertions off, every argument
     * is stored as given.
     */
    private DeepLinkRouterActivityMembersInjector(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<GoPayRepository> goPayServiceProvider, Provider<ContactsStore> goPaySdkProvider, Provider<KycUploadProgressStore> goPayPreferencesProvider, Provider<LanguageResolver> userServiceProvider, Provider<OrderServiceHost> launcherProvider, Provider<PayInstructionMethod> instructionMethodProvider) {
        if ($assertionsDisabled || goPayRemoteConfigServiceProvider != null) {
            this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider;
            if ($assertionsDisabled || eventBusProvider != null) {
                this.eventBusProvider = eventBusProvider;
                if ($assertionsDisabled || goPayServiceProvider != null) {
                    this.goPayServiceProvider = goPayServiceProvider;
                    if ($assertionsDisabled || goPaySdkProvider != null) {
                        this.goPaySdkProvider = goPaySdkProvider;
                        if ($assertionsDisabled || goPayPreferencesProvider != null) {
                            this.goPayPreferencesProvider = goPayPreferencesProvider;
                            if ($assertionsDisabled || userServiceProvider != null) {
                                this.userServiceProvider = userServiceProvider;
                                if ($assertionsDisabled || launcherProvider != null) {
                                    this.launcherProvider = launcherProvider;
                                    if ($assertionsDisabled || instructionMethodProvider != null) {
                                        this.instructionMethodProvider = instructionMethodProvider;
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
        throw new AssertionError();
    }

    /**
     * The parameter order here is the one the constructor expects, which differs from the field
     * declaration order, so callers must pass providers in this order.
     */
    public static MembersInjector<DeepLinkRouterActivity> create(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<GoPayRepository> goPayServiceProvider, Provider<ContactsStore> goPaySdkProvider, Provider<KycUploadProgressStore> goPayPreferencesProvider, Provider<LanguageResolver> userServiceProvider, Provider<OrderServiceHost> launcherProvider, Provider<PayInstructionMethod> instructionMethodProvider) {
        return new DeepLinkRouterActivityMembersInjector(goPayRemoteConfigServiceProvider, eventBusProvider, goPayServiceProvider, goPaySdkProvider, goPayPreferencesProvider, userServiceProvider, launcherProvider, instructionMethodProvider);
    }
}
