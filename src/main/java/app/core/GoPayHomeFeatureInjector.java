/*
 * Fills the instructionMethod field of a GoPayHomeFeature from a Dagger provider. Callers get the
 * injector through create and then call injectMembers on each feature instance. The provider is
 * kept and asked again on every injection.
 */
package app.core;

import com.obvaria.gopay.widget.GoPayHomeFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoPayHomeFeatureInjector implements MembersInjector<GoPayHomeFeature> {
    private final Provider<PayInstructionMethod> instructionProvider;
    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !GoPayHomeFeatureInjector.class.desiredAssertionStatus();
    }

    @Override
    public void injectMembers(GoPayHomeFeature instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.instructionMethod = this.instructionProvider.get();
        }
    }

    private GoPayHomeFeatureInjector(Provider<PayInstructionMethod> instructionProvider) {
        // The null check runs only when assertions are enabled for this class; otherwise a null
        // provider is stored and fails later at get().
        if (!assertionsDisabled && instructionProvider == null) {
            throw new AssertionError();
        } else {
            this.instructionProvider = instructionProvider;
        }
    }

    public static MembersInjector<GoPayHomeFeature> create(Provider<PayInstructionMethod> instructionProvider) {
        return new GoPayHomeFeatureInjector(instructionProvider);
    }
}
