/*
 * Fills the dependency fields of a SendActivity from twelve Providers, as a Dagger
 * MembersInjector. The providers are fixed at construction, through create or the constructor.
 * Each injectMembers call then pulls one value from every provider and writes it straight into the
 * matching field of the given activity. Nothing is cached here, so whether the activity gets a
 * fresh or a shared object depends on how each Provider is bound.
 */
package com.obvaria.app.kilatrewrite;

import com.obvaria.app.configservice.ConfigServiceData;
import com.obvaria.app.kilatrewrite.api.RideAPI;
import com.obvaria.app.kilatrewrite.api.SendAPI;
import com.obvaria.app.kilatrewrite.utils.PriceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.core.VoucherApi;
import app.core.ContactsStore;
import app.core.SessionStore;
import app.core.EventLogger;
import app.core.DataHolder;
import app.core.LocalizedStringProvider;
import app.core.LanguageResolver;
import app.core.LocationComponentApi;

public final class SendActivity_MembersInjector implements MembersInjector<SendActivity> {
    /**
     * Field names follow their injection targets on SendActivity, not their types; each Provider
     * is only read after the constructor, never replaced.
     */
    private final Provider<SessionStore> appSessionStoreServiceProvider;
    private final Provider<ConfigServiceData> configServiceProvider;
    private final Provider<EventLogger> eventTrackerProvider;
    private final Provider<DataHolder> fcmDeviceTokenRetrieverProvider;
    private final Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;
    private final Provider<ContactsStore> gopaySdkProvider;
    private final Provider<LocationComponentApi> locationComponentProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<RideAPI> rideAPIProvider;
    private final Provider<SendAPI> sendApiProvider;
    private final Provider<LanguageResolver> userServiceProvider;
    private final Provider<VoucherApi> voucherServiceClientProvider;

    /**
     * Parameter order differs from field order; because all twelve provider types are distinct, a
     * misplaced argument fails to compile rather than wiring the wrong dependency.
     */
    public SendActivity_MembersInjector(Provider<SendAPI> sendApiProvider, Provider<RideAPI> rideAPIProvider, Provider<LanguageResolver> userServiceProvider, Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<SessionStore> appSessionStoreServiceProvider, Provider<DataHolder> fcmDeviceTokenRetrieverProvider, Provider<VoucherApi> voucherServiceClientProvider, Provider<ConfigServiceData> configServiceProvider, Provider<ContactsStore> gopaySdkProvider, Provider<LocationComponentApi> locationComponentProvider, Provider<EventLogger> eventTrackerProvider) {
        // Java assertions run only when enabled with -ea, so in a normal run a null provider is
        // stored and fails later at get() inside injectMembers.
        assert sendApiProvider != null;
        this.sendApiProvider = sendApiProvider;
        assert rideAPIProvider != null;
        this.rideAPIProvider = rideAPIProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert firebaseRemoteConfigServiceProvider != null;
        this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
        assert priceFormatterProvider != null;
        this.priceFormatterProvider = priceFormatterProvider;
        assert appSessionStoreServiceProvider != null;
        this.appSessionStoreServiceProvider = appSessionStoreServiceProvider;
        assert fcmDeviceTokenRetrieverProvider != null;
        this.fcmDeviceTokenRetrieverProvider = fcmDeviceTokenRetrieverProvider;
        assert voucherServiceClientProvider != null;
        this.voucherServiceClientProvider = voucherServiceClientProvider;
        assert configServiceProvider != null;
        this.configServiceProvider = configServiceProvider;
        assert gopaySdkProvider != null;
        this.gopaySdkProvider = gopaySdkProvider;
        assert locationComponentProvider != null;
        this.locationComponentProvider = locationComponentProvider;
        assert eventTrackerProvider != null;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * Static factory that passes its arguments through in the same order as the constructor.
     */
    public static MembersInjector<SendActivity> create(Provider<SendAPI> sendApiProvider, Provider<RideAPI> rideAPIProvider, Provider<LanguageResolver> userServiceProvider, Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<SessionStore> appSessionStoreServiceProvider, Provider<DataHolder> fcmDeviceTokenRetrieverProvider, Provider<VoucherApi> voucherServiceClientProvider, Provider<ConfigServiceData> configServiceProvider, Provider<ContactsStore> gopaySdkProvider, Provider<LocationComponentApi> locationComponentProvider, Provider<EventLogger> eventTrackerProvider) {
        return new SendActivity_MembersInjector(sendApiProvider, rideAPIProvider, userServiceProvider, firebaseRemoteConfigServiceProvider, priceFormatterProvider, appSessionStoreServiceProvider, fcmDeviceTokenRetrieverProvider, voucherServiceClientProvider, configServiceProvider, gopaySdkProvider, locationComponentProvider, eventTrackerProvider);
    }

    /**
     * Calling this again on the same activity overwrites every field with new values from the
     * providers.
     */
    @Override
    public final void injectMembers(SendActivity instance) {
        // Rejects a null target up front, so the failure names the cause instead of surfacing on
        // the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() runs at injection time, in this order; a provider that throws leaves the
        // earlier fields set and the later ones untouched.
        instance.sendApi = this.sendApiProvider.get();
        instance.rideAPI = this.rideAPIProvider.get();
        instance.userService = this.userServiceProvider.get();
        instance.firebaseRemoteConfigService = this.firebaseRemoteConfigServiceProvider.get();
        instance.priceFormatter = this.priceFormatterProvider.get();
        instance.appSessionStoreService = this.appSessionStoreServiceProvider.get();
        instance.fcmDeviceTokenRetriever = this.fcmDeviceTokenRetrieverProvider.get();
        instance.voucherServiceClient = this.voucherServiceClientProvider.get();
        instance.configService = this.configServiceProvider.get();
        instance.gopaySdk = this.gopaySdkProvider.get();
        instance.locationComponent = this.locationComponentProvider.get();
        // The target fields must stay visible from this class's package, so making any of them
        // private on SendActivity breaks these assignments at compile time.
        instance.eventTracker = this.eventTrackerProvider.get();
    }
}
