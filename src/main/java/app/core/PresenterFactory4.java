/*
 * Dagger factory that builds a new OrderSummaryPresenter on each get(), constructing it with a
 * BookingResponseHolder from its provider and then running the members injector on it before
 * returning.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory4 implements Factory {
    private static boolean assertionsDisabled = !PresenterFactory4.class.desiredAssertionStatus();
    private final MembersInjector<OrderSummaryPresenter> membersInjector;
    private final Provider<BookingResponseHolder> holderProvider;

    private PresenterFactory4(MembersInjector<OrderSummaryPresenter> membersInjector, Provider<BookingResponseHolder> provider) {
        // Checked only when assertions are enabled for this class.
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (assertionsDisabled || provider != null) {
            this.holderProvider = provider;
        } else {
            throw new AssertionError();
        }
    }

    public final Object get() {
        MembersInjector<OrderSummaryPresenter> injector = this.membersInjector;
        OrderSummaryPresenter presenter = new OrderSummaryPresenter(this.holderProvider.get());
        // Field injection happens after construction, so the presenter's constructor cannot rely
        // on injected members; they are set only after it returns.
        injector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<OrderSummaryPresenter> create(MembersInjector<OrderSummaryPresenter> membersInjector, Provider<BookingResponseHolder> provider) {
        return new PresenterFactory4(membersInjector, provider);
    }
}
