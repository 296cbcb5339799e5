/*
 * Dagger factory that builds a new PostBookingPresenter2 on every get call. It passes the current
 * values of the LocalConfig and PostBookingPresenter providers to the constructor, then runs the
 * members injector for field injection. The private constructor leaves create as the only way to
 * obtain one.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWidgetFactory implements Factory<PostBookingPresenter2> {
    @Override
    public final PostBookingPresenter2 get() {
        PostBookingPresenter2 presenter = new PostBookingPresenter2(firstProvider.get(), secondProvider.get());
        // Field injection has to follow construction, since the injector fills an instance that
        // already exists.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    private final MembersInjector<PostBookingPresenter2> membersInjector;// PostBookingPresenter2

    private final Provider<LocalConfig> firstProvider;

    private final Provider<PostBookingPresenter> secondProvider;// PostBookingPresenter

    /**
     * True when assertions are off, so the constructor's null checks run only when assertions are
     * enabled.
     */
    private static boolean assertionsDisabled = !PaymentWidgetFactory.class.desiredAssertionStatus();

    private PaymentWidgetFactory(MembersInjector<PostBookingPresenter2> membersInjector, Provider<LocalConfig> firstProvider, Provider<PostBookingPresenter> secondProvider) {
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }

        this.membersInjector = membersInjector;
        if (!assertionsDisabled && firstProvider == null) {
            throw new AssertionError();
        }

        this.firstProvider = firstProvider;
        if (!assertionsDisabled && secondProvider == null) {
            throw new AssertionError();
        }

        this.secondProvider = secondProvider;
    }

    public static Factory<PostBookingPresenter2> create(MembersInjector<PostBookingPresenter2> membersInjector,
                                                        Provider<LocalConfig> firstProvider,
                                                        Provider<PostBookingPresenter> secondProvider) {
        return new PaymentWidgetFactory(membersInjector, firstProvider, secondProvider);
    }
}
