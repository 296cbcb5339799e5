/*
 * Dagger members injector for GoPayTopUpSuccessActivity. create stores four providers, and
 * injectMembers reads each provider and assigns the result to the activity's fields. The event bus
 * provider is read twice: once into the field reached through GoPayBaseActivity and once into the
 * field reached through the activity's own type. A null activity is rejected with
 * NullPointerException. Null providers are rejected with AssertionError only when assertions are
 * enabled for this class.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.topup.success.GoPayTopUpSuccessActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TopUpSuccessActivityInjector implements MembersInjector {
    
    /**
     * Computed once in the static initializer from desiredAssertionStatus. When it is true, the
     * constructor skips every null check.
     */
    private static boolean assertionsDisabled;
    private final Provider<EventBus> eventBus;
    private final Provider<KycUploadProgressStore> goPayPreferences;
    private final Provider<ContactsStore> goPaySdk;
    private final Provider<GoPayNavigation> remoteConfigService;

    @Override
    public final void injectMembers(Object obj) {
        GoPayTopUpSuccessActivity goPayTopUpSuccessActivity = (GoPayTopUpSuccessActivity) obj;
        if (goPayTopUpSuccessActivity != null) {
            goPayTopUpSuccessActivity.goPayRemoteConfigService = this.remoteConfigService.get();
            ((GoPayBaseActivity) goPayTopUpSuccessActivity).eventBus = this.eventBus.get();
            goPayTopUpSuccessActivity.goPaySdk = this.goPaySdk.get();
            goPayTopUpSuccessActivity.eventBus = this.eventBus.get();
            goPayTopUpSuccessActivity.goPayPreferences = this.goPayPreferences.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private TopUpSuccessActivityInjector(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<ContactsStore> provider3, Provider<KycUploadProgressStore> provider4) {
        // Each provider is checked in turn, and the first null one throws. With assertions off, a
        // null provider is stored and fails only later, when injectMembers calls get on it.
        if (assertionsDisabled || provider != null) {
            this.remoteConfigService = provider;
            if (assertionsDisabled || provider2 != null) {
                this.eventBus = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.goPaySdk = provider3;
                    if (assertionsDisabled || provider4 != null) {
                        this.goPayPreferences = provider4;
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

    public static MembersInjector<GoPayTopUpSuccessActivity> create(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<ContactsStore> provider3, Provider<KycUploadProgressStore> provider4) {
        return new TopUpSuccessActivityInjector(provider, provider2, provider3, provider4);
    }

    static {
        assertionsDisabled = !TopUpSuccessActivityInjector.class.desiredAssertionStatus();
    }
}
