/*
 * Sets seven fields on a KycConfirmFragment, each from its own provider: the upload progress
 * store, a FirebaseJobDispatcher, a Job, an EventBus, a ContactsStore, a GoPayNavigation and a
 * ZoneHolder. The constructor and create take the providers in the same order as injectMembers
 * assigns the fields, so callers must pass them positionally in that order. Every injection calls
 * each provider again, so values are only as shared as the providers make them.
 */
package app.core;

import com.firebase.jobdispatcher.Job;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.obvaria.gopay.kyc.confirm.KycConfirmFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class KycConfirmFragmentInjector implements MembersInjector<KycConfirmFragment> {
    /**
     * Read once at class load; the seven constructor null checks below run only when assertions
     * are enabled for this class, each throwing AssertionError on a null.
     */
    private static boolean assertionsDisabled = !KycConfirmFragmentInjector.class.desiredAssertionStatus();
    private final Provider<EventBus> eventBusProvider;
    private final Provider<GoPayNavigation> goPayRemoteConfigProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<KycUploadProgressStore> preferencesProvider;
    private final Provider<FirebaseJobDispatcher> dispatcherProvider;
    /**
     * Supplies the Job stored in submitKycDocumentsJob; this class only hands it over and does not
     * schedule it.
     */
    private final Provider<Job> submitKycDocumentsJobProvider;
    private final Provider<ZoneHolder> networkUtilsProvider;

    /**
     * Private, so instances come from create; the parameter order here is the order the checks run
     * and the fields are stored.
     */
    private KycConfirmFragmentInjector(Provider<KycUploadProgressStore> preferencesProvider, Provider<FirebaseJobDispatcher> dispatcherProvider, Provider<Job> submitKycDocumentsJobProvider, Provider<EventBus> eventBusProvider, Provider<ContactsStore> goPaySdkProvider, Provider<GoPayNavigation> goPayRemoteConfigProvider, Provider<ZoneHolder> networkUtilsProvider) {
        if (!assertionsDisabled) {
            if (preferencesProvider == null) {
                throw new AssertionError();
            }
        }
        this.preferencesProvider = preferencesProvider;
        if (!assertionsDisabled) {
            if (dispatcherProvider == null) {
                throw new AssertionError();
            }
        }
        this.dispatcherProvider = dispatcherProvider;
        if (!assertionsDisabled) {
            if (submitKycDocumentsJobProvider == null) {
                throw new AssertionError();
            }
        }
        this.submitKycDocumentsJobProvider = submitKycDocumentsJobProvider;
        if (!assertionsDisabled) {
            if (eventBusProvider == null) {
                throw new AssertionError();
            }
        }
        this.eventBusProvider = eventBusProvider;
        if (!assertionsDisabled) {
            if (goPaySdkProvider == null) {
                throw new AssertionError();
            }
        }
        this.goPaySdkProvider = goPaySdkProvider;
        if (!assertionsDisabled) {
            if (goPayRemoteConfigProvider == null) {
                throw new AssertionError();
            }
        }
        this.goPayRemoteConfigProvider = goPayRemoteConfigProvider;
        if (!assertionsDisabled) {
            if (networkUtilsProvider == null) {
                throw new AssertionError();
            }
        }
        this.networkUtilsProvider = networkUtilsProvider;
    }

    @Override
    public void injectMembers(KycConfirmFragment instance) {
        // A null fragment is rejected before any provider is touched, so no provider work happens
        // for a bad call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned one by one in this order; if a provider throws partway, the fields
        // already set keep their new values and the rest keep their old ones.
        instance.preferences = this.preferencesProvider.get();
        instance.dispatcher = this.dispatcherProvider.get();
        instance.submitKycDocumentsJob = this.submitKycDocumentsJobProvider.get();
        instance.eventBus = this.eventBusProvider.get();
        instance.goPaySdk = this.goPaySdkProvider.get();
        instance.goPayRemoteConfig = this.goPayRemoteConfigProvider.get();
        instance.networkUtils = this.networkUtilsProvider.get();
    }

    /**
     * Static entry point; it only forwards the seven providers to the private constructor, in the
     * same order.
     */
    public static MembersInjector<KycConfirmFragment> create(Provider<KycUploadProgressStore> preferencesProvider, Provider<FirebaseJobDispatcher> dispatcherProvider, Provider<Job> submitKycDocumentsJobProvider, Provider<EventBus> eventBusProvider, Provider<ContactsStore> goPaySdkProvider, Provider<GoPayNavigation> goPayRemoteConfigProvider, Provider<ZoneHolder> networkUtilsProvider) {
        return new KycConfirmFragmentInjector(preferencesProvider, dispatcherProvider, submitKycDocumentsJobProvider, eventBusProvider, goPaySdkProvider, goPayRemoteConfigProvider, networkUtilsProvider);
    }
}
