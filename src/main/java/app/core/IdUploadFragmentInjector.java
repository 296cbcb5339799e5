/*
 * Fills the preferences and eventBus fields of an IDUploadInstructionsFragment from two providers.
 * injectMembers must run before the fragment uses those fields, and each run takes fresh values
 * from the providers, so a second injection replaces both fields.
 */
package app.core;

import com.obvaria.gopay.kyc.onboarding.id.IDUploadInstructionsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IdUploadFragmentInjector implements MembersInjector<IDUploadInstructionsFragment> {
    /**
     * When assertions are enabled for this class the constructor's null checks throw
     * AssertionError; otherwise they are skipped.
     */
    private static boolean assertionsDisabled = !IdUploadFragmentInjector.class.desiredAssertionStatus();
    private final Provider<EventBus> eventBusProvider;
    private final Provider<KycUploadProgressStore> preferencesProvider;

    private IdUploadFragmentInjector(Provider<KycUploadProgressStore> preferencesProvider, Provider<EventBus> eventBusProvider) {
        if (!assertionsDisabled) {
            if (preferencesProvider == null) {
                throw new AssertionError();
            }
        }
        this.preferencesProvider = preferencesProvider;
        if (!assertionsDisabled) {
            if (eventBusProvider == null) {
                throw new AssertionError();
            }
        }
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(IDUploadInstructionsFragment instance) {
        // A null fragment fails at once with NullPointerException, before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = this.preferencesProvider.get();
        instance.eventBus = this.eventBusProvider.get();
    }

    public static MembersInjector<IDUploadInstructionsFragment> create(Provider<KycUploadProgressStore> preferencesProvider, Provider<EventBus> eventBusProvider) {
        return new IdUploadFragmentInjector(preferencesProvider, eventBusProvider);
    }
}
