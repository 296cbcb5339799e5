/*
 * Fills the dependency fields of a MyVouchersFragment for Dagger. The constructor is private, so
 * the static create factory is the only way in; it takes eight providers and stores them.
 * injectMembers then calls get() on each provider and writes the result into the matching fragment
 * field. Parameter order in create differs from the field declaration order, so a new dependency
 * has to sit in the same position in create, the constructor and injectMembers.
 */
package app.core;

import com.obvaria.rewards.vouchers.MyVouchersFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVouchersFragmentMembersInjector implements MembersInjector<MyVouchersFragment> {
    /**
     * True when the JVM runs without assertions enabled, which makes every null check in the
     * constructor a no-op.
     */
    private static boolean $assertionsDisabled = !MyVouchersFragmentMembersInjector.class.desiredAssertionStatus();
    private final Provider<AnalyticsHolder> myVoucherTrackerProvider;
    private final Provider<PointsBalanceRepository> rewardsApiProvider;
    private final Provider<VoucherRepository> rewardsClientProvider;
    private final Provider<VoucherAnalytics> trackerProvider;
    private final Provider<LanguageResolver> userServiceProvider;
    private final Provider<GojekPreference> preferenceProvider;
    private final Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;
    private final Provider<ContactsStore> goPaySdkProvider;

    @Override
    public final void injectMembers(MyVouchersFragment obj) {
        MyVouchersFragment myVouchersFragment = obj;
        // A null target is rejected before any provider is touched, so no provider's get() runs
        // for it.
        if (myVouchersFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks every provider anew, and whether that gives a shared or a new
        // instance depends on the binding. If a get() throws, the fields assigned above stay set.
        myVouchersFragment.rewardsClient = this.rewardsClientProvider.get();
        myVouchersFragment.userService = this.userServiceProvider.get();
        myVouchersFragment.gojekPreference = this.preferenceProvider.get();
        myVouchersFragment.firebaseRemoteConfigService = this.firebaseRemoteConfigServiceProvider.get();
        myVouchersFragment.rewardsApi = this.rewardsApiProvider.get();
        myVouchersFragment.tracker = this.trackerProvider.get();
        myVouchersFragment.myVoucherTracker = this.myVoucherTrackerProvider.get();
        myVouchersFragment.goPaySdk = this.goPaySdkProvider.get();
    }

    private MyVouchersFragmentMembersInjector(Provider<VoucherRepository> provider, Provider<LanguageResolver> provider2, Provider<GojekPreference> provider3, Provider<LocalizedStringProvider> provider4, Provider<PointsBalanceRepository> provider5, Provider<VoucherAnalytics> provider6, Provider<AnalyticsHolder> provider7, Provider<ContactsStore> provider8) {
        // With assertions off, a null provider is stored unchecked and only fails with a
        // NullPointerException at its get() call in injectMembers.
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.rewardsClientProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.userServiceProvider = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.preferenceProvider = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.firebaseRemoteConfigServiceProvider = provider4;
        if (!$assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.rewardsApiProvider = provider5;
        if (!$assertionsDisabled && provider6 == null) {
            throw new AssertionError();
        }
        this.trackerProvider = provider6;
        if (!$assertionsDisabled && provider7 == null) {
            throw new AssertionError();
        }
        this.myVoucherTrackerProvider = provider7;
        if (!$assertionsDisabled && provider8 == null) {
            throw new AssertionError();
        }
        this.goPaySdkProvider = provider8;
    }

    /**
     * Argument order maps to fields: the first (VoucherRepository) goes to rewardsClient, the
     * second (LanguageResolver) to userService, the fifth (PointsBalanceRepository) to rewardsApi,
     * the sixth (VoucherAnalytics) to tracker and the seventh (AnalyticsHolder) to
     * myVoucherTracker.
     */
    public static MembersInjector<MyVouchersFragment> create(Provider<VoucherRepository> provider, Provider<LanguageResolver> provider2, Provider<GojekPreference> provider3, Provider<LocalizedStringProvider> provider4, Provider<PointsBalanceRepository> provider5, Provider<VoucherAnalytics> provider6, Provider<AnalyticsHolder> provider7, Provider<ContactsStore> provider8) {
        return new MyVouchersFragmentMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
