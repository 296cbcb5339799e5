package app.core;

import com.obvaria.app.ride.RideActivity;
import com.obvaria.app.ride.api.RideAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the ride screen's fields from the ride component's providers.
 */
public final class RideActivityMembersInjector implements MembersInjector<RideActivity> {
    private static boolean assertionsDisabled = !RideActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<RideAPI> rideApiProvider;
    private final Provider<LanguageResolver> userServiceProvider;
    private final Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;
    private final Provider<DataHolder> fcmDeviceTokenRetrieverProvider;
    private final Provider<VoucherApi> voucherServiceClientProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<ContactsStore> gopaySdkProvider;
    private final Provider<PriceFormatter2> priceFormatterProvider;
    private final Provider<Tagger> taggerProvider;
    private final Provider<PhoneMaskingViewModel> anonymizationComponentProvider;

    @Override
    public final void injectMembers(RideActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.voucherServiceClient = voucherServiceClientProvider.get();
        instance.eventTracker = eventTrackerProvider.get();
        instance.tagger = taggerProvider.get();
        instance.priceFormatter = priceFormatterProvider.get();
        instance.gopaySdk = gopaySdkProvider.get();
        instance.fcmDeviceTokenRetriever = fcmDeviceTokenRetrieverProvider.get();
        instance.firebaseRemoteConfigService = firebaseRemoteConfigServiceProvider.get();
        instance.rideAPI = rideApiProvider.get();
        instance.anonymizationComponent = anonymizationComponentProvider.get();
        instance.userService = userServiceProvider.get();
    }

    private RideActivityMembersInjector(Provider<RideAPI> rideApiProvider, Provider<LanguageResolver> userServiceProvider, Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider, Provider<DataHolder> fcmDeviceTokenRetrieverProvider, Provider<VoucherApi> voucherServiceClientProvider, Provider<EventTracker> eventTrackerProvider, Provider<ContactsStore> gopaySdkProvider, Provider<PriceFormatter2> priceFormatterProvider, Provider<Tagger> taggerProvider, Provider<PhoneMaskingViewModel> anonymizationComponentProvider) {
        if (!assertionsDisabled && rideApiProvider == null) {
            throw new AssertionError();
        }
        this.rideApiProvider = rideApiProvider;
        this.userServiceProvider = userServiceProvider;
        this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
        this.fcmDeviceTokenRetrieverProvider = fcmDeviceTokenRetrieverProvider;
        this.voucherServiceClientProvider = voucherServiceClientProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.gopaySdkProvider = gopaySdkProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.taggerProvider = taggerProvider;
        this.anonymizationComponentProvider = anonymizationComponentProvider;
    }

    public static MembersInjector<RideActivity> create(Provider<RideAPI> rideApiProvider, Provider<LanguageResolver> userServiceProvider, Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider, Provider<DataHolder> fcmDeviceTokenRetrieverProvider, Provider<VoucherApi> voucherServiceClientProvider, Provider<EventTracker> eventTrackerProvider, Provider<ContactsStore> gopaySdkProvider, Provider<PriceFormatter2> priceFormatterProvider, Provider<Tagger> taggerProvider, Provider<PhoneMaskingViewModel> anonymizationComponentProvider) {
        return new RideActivityMembersInjector(rideApiProvider, userServiceProvider, firebaseRemoteConfigServiceProvider, fcmDeviceTokenRetrieverProvider, voucherServiceClientProvider, eventTrackerProvider, gopaySdkProvider, priceFormatterProvider, taggerProvider, anonymizationComponentProvider);
    }
}
