/*
 * Fills five fields of a TransactionActivity, including the event bus it receives through its
 * GoPayBaseActivity base. The private constructor stores the providers, checking them for null
 * only when assertions are on, and create wraps it. Each injectMembers call reads one value from
 * each provider, except the event bus provider, which it reads twice.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.transactions.TransactionActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TransactionActivity_MembersInjector implements MembersInjector {
    /**
     * True when assertions are off for this class, in which case the constructor's null checks are
     * skipped.
     */
    private static boolean assertionsDisabled;
    private final Provider<CurrencyFormatter> currencyFormatterProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<GoPayRepository> goPayServiceProvider;
    private final Provider<KycUploadProgressStore> goPayPreferencesProvider;
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;

    @Override
    public final void injectMembers(Object obj) {
        // The raw injector interface forces a cast from Object. A null target gets past the cast
        // and is rejected by this check.
        TransactionActivity transactionActivity = (TransactionActivity) obj;
        if (transactionActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        transactionActivity.goPayRemoteConfigService = this.goPayRemoteConfigServiceProvider.get();
        ((GoPayBaseActivity) transactionActivity).eventBus = this.eventBusProvider.get();
        transactionActivity.goPayService = this.goPayServiceProvider.get();
        transactionActivity.eventBus = this.eventBusProvider.get();
        transactionActivity.goPayPreferences = this.goPayPreferencesProvider.get();
        transactionActivity.currencyFormatter = this.currencyFormatterProvider.get();
    }

    static {
        boolean z;
        if (TransactionActivity_MembersInjector.class.desiredAssertionStatus()) {
            z = false;
        } else {
            z = true;
        }
        assertionsDisabled = z;
    }

    /**
     * Parameter order differs from the order the fields are declared in. create passes its
     * arguments through in this same order, so callers must follow this signature.
     */
    private TransactionActivity_MembersInjector(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<GoPayRepository> provider3, Provider<KycUploadProgressStore> provider4, Provider<CurrencyFormatter> provider5) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.goPayRemoteConfigServiceProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = provider2;
        if (!assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.goPayServiceProvider = provider3;
        if (!assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.goPayPreferencesProvider = provider4;
        if (assertionsDisabled || provider5 != null) {
            this.currencyFormatterProvider = provider5;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<TransactionActivity> create(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<GoPayRepository> provider3, Provider<KycUploadProgressStore> provider4, Provider<CurrencyFormatter> provider5) {
        return new TransactionActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }
}
