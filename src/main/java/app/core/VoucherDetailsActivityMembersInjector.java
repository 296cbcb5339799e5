/*
 * Fills the dependency fields of a VoucherDetailsV2Activity from eight javax.inject providers. The
 * constructor is private, so create() is the way to build one; the providers are stored once, and
 * each injectMembers call pulls a value from every provider in a fixed order and assigns it to the
 * matching activity field. Whether the activity receives fresh or shared instances depends on each
 * provider, not on this class.
 */
package app.core;

import com.obvaria.rewards.details.VoucherDetailsV2Activity;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherDetailsActivityMembersInjector implements MembersInjector {
    /**
     * Read once at class initialisation; when assertions are disabled for this class, every null
     * check in the constructor below is skipped.
     */
    private static boolean $assertionsDisabled = !VoucherDetailsActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<VoucherAnalytics> eventTrackerProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PointsPreferences> preferencesProvider;
    private final Provider<LocalizedStringProvider> remoteConfigProvider;
    private final Provider<PointsBalanceRepository> rewardsApiProvider;
    private final Provider<VoucherRepository> rewardsClientProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    /**
     * Parameter order is fixed: voucher repository, language resolver, contacts store, points
     * balance repository, Gson, preferences, string provider, analytics; create() must pass them
     * in the same order.
     */
    private VoucherDetailsActivityMembersInjector(Provider<VoucherRepository> provider, Provider<LanguageResolver> provider2, Provider<ContactsStore> provider3, Provider<PointsBalanceRepository> provider4, Provider<Gson> provider5, Provider<PointsPreferences> provider6, Provider<LocalizedStringProvider> provider7, Provider<VoucherAnalytics> provider8) {
        super();
        // With assertions enabled, a null provider throws AssertionError before any later field is
        // set; with them disabled, a null provider is stored and only fails with
        // NullPointerException when injectMembers calls get() on it.
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.rewardsClientProvider = provider;
            if (!$assertionsDisabled && provider2 == null) {
                throw new AssertionError();
            } else {
                this.userServiceProvider = provider2;
                if (!$assertionsDisabled && provider3 == null) {
                    throw new AssertionError();
                } else {
                    this.goPaySdkProvider = provider3;
                    if (!$assertionsDisabled && provider4 == null) {
                        throw new AssertionError();
                    } else {
                        this.rewardsApiProvider = provider4;
                        if (!$assertionsDisabled && provider5 == null) {
                            throw new AssertionError();
                        } else {
                            this.gsonProvider = provider5;
                            if (!$assertionsDisabled && provider6 == null) {
                                throw new AssertionError();
                            } else {
                                this.preferencesProvider = provider6;
                                if (!$assertionsDisabled && provider7 == null) {
                                    throw new AssertionError();
                                } else {
                                    this.remoteConfigProvider = provider7;
                                    if (!$assertionsDisabled && provider8 == null) {
                                        throw new AssertionError();
                                    } else {
                                        this.eventTrackerProvider = provider8;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry point used in place of the private constructor; it adds no checks of its own.
     */
    public static MembersInjector<VoucherDetailsV2Activity> create(Provider<VoucherRepository> provider, Provider<LanguageResolver> provider2, Provider<ContactsStore> provider3, Provider<PointsBalanceRepository> provider4, Provider<Gson> provider5, Provider<PointsPreferences> provider6, Provider<LocalizedStringProvider> provider7, Provider<VoucherAnalytics> provider8) {
        return new VoucherDetailsActivityMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public final void injectMembers(Object obj) {
        // The cast runs before the null test: a null passes the cast and is caught below, but an
        // object of another type throws ClassCastException here.
        VoucherDetailsV2Activity voucherDetailsV2Activity = (VoucherDetailsV2Activity) obj;
        if (voucherDetailsV2Activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every provider at each injection, in this order; if one throws,
            // the fields after it stay unassigned.
            voucherDetailsV2Activity.rewardsClient = this.rewardsClientProvider.get();
            voucherDetailsV2Activity.userService = this.userServiceProvider.get();
            voucherDetailsV2Activity.goPaySdk = this.goPaySdkProvider.get();
            voucherDetailsV2Activity.rewardsApi = this.rewardsApiProvider.get();
            voucherDetailsV2Activity.gson = this.gsonProvider.get();
            voucherDetailsV2Activity.preferences = this.preferencesProvider.get();
            voucherDetailsV2Activity.remoteConfig = this.remoteConfigProvider.get();
            voucherDetailsV2Activity.eventTracker = this.eventTrackerProvider.get();
        }
    }
}
