/*
 * Builds the GoPay object graph for Dagger. Builder gathers modules and host objects. build()
 * fills in default modules or rejects missing required ones. The private constructor then wires
 * the providers and members injectors in dependency order. Objects owned by AppComponent3 enter
 * through small nested Provider adapters that turn a null into an exception, while most
 * module-made objects are wrapped in DoubleCheck, so each is created lazily and at most once per
 * component. The inject methods pass a screen, view or service to its matching members injector,
 * and the getters hand out shared instances drawn from the same caches.
 */
package app.core;

import com.firebase.jobdispatcher.Job;

import dagger.internal.DoubleCheck;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.obvaria.demo.PaymentWidgetDemoActivity;
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.bank.info.BankActionsBottomSheetDialogFragment;
import com.obvaria.gopay.bank.info.BankListActivity;
import com.obvaria.gopay.bank.setup.AddNewBankAccountActivity;
import com.obvaria.gopay.bca.GoPayBcaPaymentActivity;
import com.obvaria.gopay.bca.card.GoPayBcaCardActivity;
import com.obvaria.gopay.bca.card.details.GoPayBcaCardDetailsFragment;
import com.obvaria.gopay.bca.card.edit.GoPayBcaEditCardNameFragment;
import com.obvaria.gopay.bca.card.list.GoPayBcaCardListFragment;
import com.obvaria.gopay.bca.network.GoPayBcaNetworkService;
import com.obvaria.gopay.chat.request.ChatRequestMoneyActivity;
import com.obvaria.gopay.common.GoPayInsufficientBalanceFragment;
import com.obvaria.gopay.common.GoPayPromotionDetailsFragment;
import com.obvaria.gopay.deps.GoPayConfigModule;
import com.obvaria.gopay.deps.GoPayKycUploadModule;
import com.obvaria.gopay.deps.GoPayNetworkModule;
import com.obvaria.gopay.deps.PayInstructionModule;
import com.obvaria.gopay.kyc.KycUploadActivity;
import com.obvaria.gopay.kyc.SubmitDocumentsService;
import com.obvaria.gopay.kyc.address.AddressFragment;
import com.obvaria.gopay.kyc.capture.KycCaptureActivity;
import com.obvaria.gopay.kyc.confirm.KycConfirmFragment;
import com.obvaria.gopay.kyc.onboarding.id.IDUploadInstructionsFragment;
import com.obvaria.gopay.kyc.onboarding.selfie.SelfieUploadInstructionsFragment;
import com.obvaria.gopay.kyc.onboarding.signature.SignatureUploadInstructionsFragment;
import com.obvaria.gopay.kyc.searchItem.SearchItemFragment;
import com.obvaria.gopay.network.GoPayNetworkService;
import com.obvaria.gopay.network.GoPayUploadService;
import com.obvaria.gopay.notice.GoPayNoticeActivity;
import com.obvaria.gopay.payment.GoPayPaymentActivity;
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessActivity;
import com.obvaria.gopay.receivemoney.ReceiveMoneyActivity;
import com.obvaria.gopay.scanqr.merchant.ScanMyQRActivity;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;
import com.obvaria.gopay.scanqr.v2.parking.ParkingActivity;
import com.obvaria.gopay.sdk.fingerprint.enable.EnableFingerprintActivity;
import com.obvaria.gopay.sdk.fingerprint.verify.VerifyFingerprintActivity;
import com.obvaria.gopay.sdk.pin.analytics.GoPinAnalyticsSubscriber;
import com.obvaria.gopay.sdk.pin.deps.GoPayWidgetMidtransModule;
import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule;
import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;
import com.obvaria.gopay.sdk.pin.otp.GoPayOtpFragment;
import com.obvaria.gopay.sdk.pin.set.GoPayPinActivity;
import com.obvaria.gopay.sdk.widget.PaymentWidgetWebView;
import com.obvaria.gopay.sdk.widget.deps.PaymentWidgetModule;
import com.obvaria.gopay.sdk.widget.network.midtrans.MidtransNetworkApi;
import com.obvaria.gopay.sdk.widget.paymentMethods.GoPayPaymentMethodsActivity;
import com.obvaria.gopay.sdk.widget.paymentMethods.addCard.IGoPayWidgetAddCardView;
import com.obvaria.gopay.sdk.widget.paymentMethods.cardlist.GoPayWidgetCardListAdapter;
import com.obvaria.gopay.sdk.widget.paymentMethods.cardlist.IGoPayPaymentMethodsListView;
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsActivity;
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsViewComponent;
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.card.details.GoPayPaymentWidgetCardDetailViewComponent;
import com.obvaria.gopay.sdk.widget.paymentMethods.verifyCard.VerifyMidtransCardDetailsWebActivity;
import com.obvaria.gopay.sdk.widget.v2.PaymentWidgetStackHandler;
import com.obvaria.gopay.sdk.widget.v2.PaymentWidgetView;
import com.obvaria.gopay.settings.SettingActivity;
import com.obvaria.gopay.tnc.v2.TermsConditionActivity;
import com.obvaria.gopay.topup.TopUpActivity;
import com.obvaria.gopay.topup.TopUpActivityNew;
import com.obvaria.gopay.topup.bca.GoPayBcaTopUpFragment;
import com.obvaria.gopay.topup.otherMethods.GoPayOtherPaymentMethodsFragment;
import com.obvaria.gopay.topup.otherMethods.v2.TopUpInstructionFragment;
import com.obvaria.gopay.topup.otherMethods.v2.details.TopupInstructionDetailsActivity;
import com.obvaria.gopay.topup.success.GoPayTopUpSuccessActivity;
import com.obvaria.gopay.transactions.TransactionActivity;
import com.obvaria.gopay.transfer.v2.P2PTransferActivity;
import com.obvaria.gopay.transfer.v2.enterAmount.P2PContactHeaderView;
import com.obvaria.gopay.utils.GoPayUtils;
import com.obvaria.gopay.v2.home.DeepLinkRouterActivity;
import com.obvaria.gopay.v2.home.launcher.GoPayLauncher;
import com.obvaria.gopay.voucher.RedeemVoucherActivity;
import com.obvaria.gopay.widget.GoPayHomeFeature;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;
import com.obvaria.gopay.withdraw.confirmation.GoPayWithdrawConfirmationFragment;
import com.obvaria.gopay.withdraw.input.GoPayWithdrawInputFragment;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Each instance keeps its own DoubleCheck caches, so a "single" object here is single per
 * component object, not per process. The constructor is private, so instances come only from
 * builder().build(). Two builds give two separate sets of repositories, clients and subscribers.
 */
public final class DaggerGoPayComponent implements GoPayComponent {
    /**
     * Adapter over AppComponent3.context(). It is passed to more factories than any other
     * provider, so it must be assigned before any of them is created.
     */
    private Provider<Context> contextProvider;
    /**
     * Supplies LanguageResolver, read from AppComponent3.userService() through
     * GoPayTrackerProvider. It is not cached here, so each get() asks the app component again.
     */
    private Provider<LanguageResolver> goPayTrackerProvider;
    /**
     * DoubleCheck-cached KycUploadProgressStore from PreferencesFactory. getGoPayPreferences() and
     * every injector that takes it share this one instance.
     */
    private Provider<KycUploadProgressStore> goPayAnalyticsProvider;
    private Provider<RemoteConfigService> remoteConfigServiceProvider;
    private Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;
    private Provider<Tagger> userServiceProvider;
    /**
     * DoubleCheck-cached GoPayNavigation from ClientConfigFactory. It is the provider passed to
     * the most injectors, and it also feeds the GoPayRepository and ConfigHolder factories.
     */
    private Provider<GoPayNavigation> goPayPreferencesProvider;
    private Provider<EventBus> eventBusProvider;
    /**
     * URL listener for the main GoPay Retrofit builder. The instruction client uses a second,
     * separately cached listener of the same type, so the two never share an instance.
     */
    private Provider<RetryPolicy.UrlAnimationListener> urlAnimationListenerProvider;
    /**
     * Shared OkHttpClient from the app component. It backs the GoPay, GoPin and Midtrans Retrofit
     * builders, while KYC uploads get their own client.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<GoPayNetworkService> goPayNetworkServiceProvider;
    /**
     * GoPayRepository, the top of the main network chain. Its first get() pulls the network
     * service, which pulls Retrofit, which pulls the builder, the URL listener, OkHttp and Gson.
     */
    private Provider<GoPayRepository> goPayServiceProvider;
    private Provider<PreferenceStore> goPinContextConfigProvider;
    private Provider<SetPinDialogs> goPinEventHandlerProvider;
    private Provider<GoPinConfig.SdkSettings> sdkSettingsProvider;
    private Provider<Retrofit.Builder> goPinNetworkRetrofitBuilderProvider;
    private Provider<Retrofit> goPinNetworkRetrofitProvider;
    private Provider<GoPinNetworkService> goPinNetworkServiceProvider;
    /**
     * BcaCardService, built from the GoPin network service rather than the main GoPay Retrofit. It
     * is reused by the BCA screens, the payment-method repository and the payment widget
     * injectors.
     */
    private Provider<BcaCardService> bcaCardServiceProvider;
    private Provider<ContactsManager> goPinApiClientProvider;
    private Provider<RemoteConfigService> goPinInteractorProvider;
    private Provider<FingerprintAvailability> fingerprintAvailabilityProvider;
    /**
     * ContactsStore that getSession() returns. It sits at the end of the deepest chain here, so
     * its first get() builds most of the GoPin stack.
     */
    private Provider<ContactsStore> goPaySdkProvider;
    /**
     * Like every MembersInjector field, this one is created once in the constructor and reused for
     * each inject call of its type. It only keeps providers, so nothing is resolved until
     * injection time.
     */
    private MembersInjector<RedeemVoucherActivity> redeemVoucherActivityMembersInjector;
    /**
     * Not wrapped in DoubleCheck, so this component does not cache the formatter. Each injection
     * that needs it calls the factory's get() again.
     */
    private Provider<CurrencyFormatter2> currencyFormatterProvider;
    private MembersInjector<TransactionActivity> transactionActivityMembersInjector;
    private MembersInjector<ReceiveMoneyActivity> receiveMoneyActivityMembersInjector;
    private Provider<AnalyticsAppState> goPinTrackerProvider;
    private Provider<EventTracker> eventTrackerProvider;
    private Provider<FirebaseJobDispatcher> firebaseJobDispatcherProvider;
    private Provider<Job> submitKycDocumentsJobProvider;
    private Provider<GoPayAnalyticsSubscriber> goPayAnalyticsSubscriberProvider;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;
    private MembersInjector<TopUpActivity> topUpActivityMembersInjector;
    /**
     * Launcher adapter over the app component. It is passed to three injectors, twice through a
     * raw Provider cast.
     */
    private Provider<Launcher> launcherProvider;
    /**
     * Uncached provider from PayInstructionModule. The deep-link router and home feature injectors
     * both draw from it.
     */
    private Provider<PayInstructionMethod> instructionMethodProvider;
    private MembersInjector<DeepLinkRouterActivity> deepLinkRouterActivityMembersInjector;
    private MembersInjector<GoPayUtils> goPayUtilsMembersInjector;
    private MembersInjector<GoPayWithdrawActivity> goPayWithdrawActivityMembersInjector;
    private MembersInjector<GoPayWithdrawInputFragment> goPayWithdrawInputFragmentMembersInjector;
    private MembersInjector<GoPayWithdrawConfirmationFragment> goPayWithdrawConfirmationFragmentMembersInjector;
    private MembersInjector<IDUploadInstructionsFragment> idUploadInstructionsFragmentMembersInjector;
    private Provider<CompatService> notificationHelperProvider;
    private Provider<Interceptor> kycInterceptorProvider;
    private Provider<OkHttpClient> kycOkHttpClientProvider;
    private Provider<Retrofit.Builder> kycRetrofitBuilderProvider;
    private Provider<Retrofit> kycRetrofitProvider;
    private Provider<GoPayUploadService> goPayUploadServiceProvider;
    private MembersInjector<SubmitDocumentsService> submitDocumentsServiceMembersInjector;
    private MembersInjector<KycCaptureActivity> kycCaptureActivityMembersInjector;
    /**
     * ConfigHolder cached by DoubleCheck and derived from the GoPayNavigation instance. The KYC
     * upload activity is the only injector that takes it.
     */
    private Provider<ConfigHolder> configHolderProvider;
    private MembersInjector<KycUploadActivity> kycUploadActivityMembersInjector;
    private Provider<ZoneHolder> zoneHolderProvider;
    private MembersInjector<KycConfirmFragment> kycConfirmFragmentMembersInjector;
    private MembersInjector<SelfieUploadInstructionsFragment> selfieUploadInstructionsFragmentMembersInjector;
    private MembersInjector<AddNewBankAccountActivity> addNewBankAccountActivityMembersInjector;
    private MembersInjector<BankListActivity> bankListActivityMembersInjector;
    private Provider<GoPayBcaNetworkService> goPayBcaNetworkServiceProvider;
    private Provider<BcaCardApi> bcaCardApiProvider;
    private MembersInjector<GoPayBcaPaymentActivity> goPayBcaPaymentActivityMembersInjector;
    private MembersInjector<GoPayBcaCardActivity> goPayBcaCardActivityMembersInjector;
    private MembersInjector<GoPayBcaCardListFragment> goPayBcaCardListFragmentMembersInjector;
    private MembersInjector<GoPayBcaCardDetailsFragment> goPayBcaCardDetailsFragmentMembersInjector;
    private MembersInjector<TopUpActivityNew> topUpActivityNewMembersInjector;
    private MembersInjector<GoPayBcaTopUpFragment> goPayBcaTopUpFragmentMembersInjector;
    private MembersInjector<GoPayOtherPaymentMethodsFragment> goPayOtherPaymentMethodsFragmentMembersInjector;
    private MembersInjector<GoPayInsufficientBalanceFragment> goPayInsufficientBalanceFragmentMembersInjector;
    private MembersInjector<GoPayTopUpSuccessActivity> goPayTopUpSuccessActivityMembersInjector;
    private MembersInjector<SignatureUploadInstructionsFragment> signatureUploadInstructionsFragmentMembersInjector;
    private MembersInjector<AddressFragment> addressFragmentMembersInjector;
    private MembersInjector<SearchItemFragment> searchItemFragmentMembersInjector;
    /**
     * Wraps the presenter given to setAppModule. build() refuses a null one, so this provider
     * always has an object to return.
     */
    private Provider<PayLaterHomeTilePresenter> payLaterHomeTilePresenterProvider;
    private MembersInjector<GoPayLauncher> goPayLauncherMembersInjector;
    private MembersInjector<ScanQRActivityV2> scanQRActivityV2MembersInjector;
    private MembersInjector<P2PTransferActivity> p2PTransferActivityMembersInjector;
    private MembersInjector<GoPayPaymentActivity> goPayPaymentActivityMembersInjector;
    private MembersInjector<GoPayTransferSuccessActivity> goPayTransferSuccessActivityMembersInjector;
    private MembersInjector<GoPayNoticeActivity> goPayNoticeActivityMembersInjector;
    private MembersInjector<GoPayPromotionDetailsFragment> goPayPromotionDetailsFragmentMembersInjector;
    private MembersInjector<TermsConditionActivity> termsConditionActivityMembersInjector;
    private Provider<CoreAuthService> coreAuthServiceProvider;
    private MembersInjector<ChatRequestMoneyActivity> chatRequestMoneyActivityMembersInjector;
    /**
     * Second URL listener of this type, built without a Context. It feeds only the instruction
     * network client.
     */
    private Provider<RetryPolicy.UrlAnimationListener> instructionUrlAnimationListenerProvider;
    private Provider<InstructionNetworkClient> instructionServiceProvider;
    private MembersInjector<TopUpInstructionFragment> topUpInstructionFragmentMembersInjector;
    private MembersInjector<TopupInstructionDetailsActivity> topupInstructionDetailsActivityMembersInjector;
    private MembersInjector<ScanMyQRActivity> scanMyQRActivityMembersInjector;
    private MembersInjector<ParkingActivity> parkingActivityMembersInjector;
    private MembersInjector<GoPayHomeFeature> goPayHomeFeatureMembersInjector;
    private MembersInjector<P2PContactHeaderView> p2PContactHeaderViewMembersInjector;
    private Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;
    private Provider<PaymentMethodsManager> paymentMethodsManagerProvider;
    private MembersInjector<PaymentWidgetDemoActivity> paymentWidgetDemoActivityMembersInjector;
    private MembersInjector<GoPayOtpFragment> goPayOtpFragmentMembersInjector;
    private Provider<ContextHolder> goPinSessionStoreProvider;
    private Provider<PinNetworkClient> goPinSessionProvider;
    private MembersInjector<GoPayPinActivity> goPayPinActivityMembersInjector;
    private MembersInjector<EnableFingerprintActivity> enableFingerprintActivityMembersInjector;
    private MembersInjector<VerifyFingerprintActivity> verifyFingerprintActivityMembersInjector;
    /**
     * Retrofit owned by the app component. The Midtrans builder receives it as an input instead of
     * building its own base.
     */
    private Provider<Retrofit> appRetrofitProvider;
    private Provider<Retrofit.Builder> midtransRetrofitBuilderProvider;
    private Provider<Retrofit> midtransRetrofitProvider;
    private Provider<MidtransNetworkApi> midtransNetworkApiProvider;
    private Provider<MidtransRepository> midtransRepositoryProvider;
    private MembersInjector<GoPayPaymentMethodsActivity> goPayPaymentMethodsActivityMembersInjector;
    private MembersInjector<VerifyMidtransCardDetailsWebActivity> verifyMidtransCardDetailsWebActivityMembersInjector;
    private MembersInjector<GoPayPaymentWidgetSettingsActivity> goPayPaymentWidgetSettingsActivityMembersInjector;
    /**
     * PaymentContext shared by the payment widget view injectors. Because it is cached, their
     * analytics calls reach one object per component.
     */
    private Provider<PaymentContext> paymentWidgetAnalyticsProvider;
    private MembersInjector<GoPayPaymentWidgetCardDetailViewComponent> cardDetailViewComponentMembersInjector;
    private MembersInjector<GoPayPaymentWidgetSettingsViewComponent> settingsViewComponentMembersInjector;
    private MembersInjector<IGoPayPaymentMethodsListView> paymentMethodsListViewMembersInjector;
    /**
     * Wraps the LitmusClient given to setAnalyticsModule. It is the base of the chain that ends at
     * the repository the payment widget view uses.
     */
    private Provider<LitmusClient> goPinRetrofitProvider;
    private Provider<PinCrypto> goPinApiProvider;
    private Provider<PWBubbleExperimentReader> goPinRepositoryProvider;
    private MembersInjector<PaymentWidgetView> paymentWidgetViewMembersInjector;
    private MembersInjector<GoPayWidgetCardListAdapter> cardListAdapterMembersInjector;
    private MembersInjector<PaymentWidgetStackHandler> paymentWidgetStackHandlerMembersInjector;
    private MembersInjector<PaymentWidgetWebView> paymentWidgetWebViewMembersInjector;
    private MembersInjector<IGoPayWidgetAddCardView> addCardViewMembersInjector;
    private Provider<PaymentCardPresenter.DeepLinkNotificationBuilder> uploadNotifierBuilderProvider;
    private Provider<GoPinAnalyticsSubscriber> goPinAnalyticsSubscriberProvider;

    /**
     * Only wiring happens here. DoubleCheck.provider wraps a factory without calling get(), so the
     * cached objects are first built when a getter or an injection asks for them. Every field must
     * be assigned before any later statement reads it, because Java passes whatever the field
     * holds at that moment. If a field is read before it is assigned, the factory receives null.
     */
    private DaggerGoPayComponent(Builder builder) {
        // Java assertions run only when enabled. Otherwise a null builder fails on the next
        // statement with a NullPointerException on builder.appComponent.
        assert builder != null;
        // The app-component adapters are created first because the module factories below take
        // them as inputs.
        this.contextProvider = new ContextProvider(builder.appComponent);
        this.goPayTrackerProvider = new GoPayTrackerProvider(builder.appComponent);
        // First use is either getGoPayPreferences() or an injection that needs this store. That
        // call runs PreferencesFactory with the current context and LanguageResolver, and later
        // calls get the cached result.
        this.goPayAnalyticsProvider = DoubleCheck.provider(PreferencesFactory.create(builder.goPayNetworkModule, this.contextProvider, this.goPayTrackerProvider));
        this.remoteConfigServiceProvider = new RemoteConfigServiceProvider(builder.appComponent);
        this.firebaseRemoteConfigServiceProvider = new FirebaseRemoteConfigServiceProvider(builder.appComponent);
        this.userServiceProvider = new UserServiceProvider(builder.appComponent);
        // GoPayNavigation is built from the context, the remote-config LocalizedStringProvider and
        // the Tagger. All three adapters must exist already, which is why they are assigned just
        // above.
        this.goPayPreferencesProvider = DoubleCheck.provider(ClientConfigFactory.create(builder.goPayNetworkModule, this.contextProvider, this.firebaseRemoteConfigServiceProvider, this.userServiceProvider));
        this.eventBusProvider = new EventBusProvider(builder.appComponent);
        this.urlAnimationListenerProvider = DoubleCheck.provider(GoPayUrlAnimationListenerFactory.create(builder.goPayConfigModule, this.contextProvider));
        this.okHttpClientProvider = new OkHttpClientProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // The main Retrofit builder combines the GoPay URL listener, the shared OkHttpClient and
        // Gson. It must follow all three assignments.
        this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.goPayNetworkModule, this.urlAnimationListenerProvider, this.okHttpClientProvider, this.gsonProvider));
        // This Retrofit is shared by two cached services: GoPayNetworkService here and, further
        // down, GoPayBcaNetworkService. Both therefore sit on one Retrofit object.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.goPayNetworkModule, this.retrofitBuilderProvider));
        this.goPayNetworkServiceProvider = DoubleCheck.provider(GoPayApiServiceFactory.create(builder.goPayNetworkModule, this.retrofitProvider));
        // The repository needs both the network service and GoPayNavigation, so it must come after
        // both.
        this.goPayServiceProvider = DoubleCheck.provider(ServiceClientFactory.create(builder.goPayNetworkModule, this.goPayNetworkServiceProvider, this.goPayPreferencesProvider));
        // The GoPin chain starts here, from GoPinNetworkModule. It needs only the context at this
        // point.
        this.goPinContextConfigProvider = DoubleCheck.provider(GoPinContextFactory.create(builder.goPinNetworkModule, this.contextProvider));
        this.goPinEventHandlerProvider = DoubleCheck.provider(GoPinEventHandlerFactory.create(builder.goPinNetworkModule, this.goPayTrackerProvider, this.eventBusProvider));
        this.sdkSettingsProvider = DoubleCheck.provider(GoPinContextConfigFactory.create(builder.goPinConfigModule, this.contextProvider));
        // The GoPin Retrofit builder takes SDK settings where the GoPay builder takes a URL
        // listener. It still shares the same OkHttpClient and Gson providers.
        this.goPinNetworkRetrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory2.create(builder.goPinNetworkModule, this.sdkSettingsProvider, this.okHttpClientProvider, this.gsonProvider));
        this.goPinNetworkRetrofitProvider = DoubleCheck.provider(GoPinRetrofitFactory.create(builder.goPinNetworkModule, this.goPinNetworkRetrofitBuilderProvider));
        this.goPinNetworkServiceProvider = DoubleCheck.provider(GoPinNetworkServiceFactory.create(builder.goPinNetworkModule, this.goPinNetworkRetrofitProvider));
        // BcaCardService depends only on the GoPin network service. It must exist before the API
        // client, which takes it as its third input.
        this.bcaCardServiceProvider = DoubleCheck.provider(GoPinApiCallFactory.create(builder.goPinNetworkModule, this.goPinNetworkServiceProvider));
        // The API client reuses the GoPin Retrofit itself, not only the service built from it,
        // plus the PreferenceStore and BcaCardService.
        this.goPinApiClientProvider = DoubleCheck.provider(GoPinApiClientFactory.create(builder.goPinNetworkModule, this.goPinNetworkRetrofitProvider, this.goPinContextConfigProvider, this.bcaCardServiceProvider));
        this.goPinInteractorProvider = DoubleCheck.provider(GoPinInteractorFactory.create(builder.goPinNetworkModule, this.goPinApiClientProvider, this.goPinContextConfigProvider, this.firebaseRemoteConfigServiceProvider, this.userServiceProvider));
        // FingerprintAvailability is built from the API client, the PreferenceStore and the
        // interactor. It therefore waits for all three.
        this.fingerprintAvailabilityProvider = DoubleCheck.provider(PinClientFactory.create(builder.goPinNetworkModule, this.goPinApiClientProvider, this.goPinContextConfigProvider, this.goPinInteractorProvider));
        // ContactsStore takes eight inputs: PreferenceStore, the event handler, the API client,
        // fingerprint availability, the context, the EventBus and LanguageResolver. As one worked
        // case, the first getSession() call builds the API client, which builds GoPin Retrofit,
        // its builder and the network service, and so on. A second call returns the cached object
        // with no rebuilding.
        this.goPaySdkProvider = DoubleCheck.provider(GoPinClientFactory.create(builder.goPinNetworkModule, this.goPinContextConfigProvider, this.goPinEventHandlerProvider, this.goPinApiClientProvider, this.fingerprintAvailabilityProvider, this.contextProvider, this.eventBusProvider, this.goPayTrackerProvider));
        // Members injectors only capture providers when created. The order matters just for the
        // providers they are handed, all of which are assigned above.
        this.redeemVoucherActivityMembersInjector = RedeemVoucherActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayServiceProvider, this.goPayAnalyticsProvider, this.goPayTrackerProvider, this.goPaySdkProvider);
        // This provider is created from the module with no DoubleCheck wrapper, unlike most module
        // outputs in this constructor.
        this.currencyFormatterProvider = GoPinConfigFactory.create(builder.goPinConfigModule);
        this.transactionActivityMembersInjector = TransactionActivity_MembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayServiceProvider, this.goPayAnalyticsProvider, (Provider) this.currencyFormatterProvider);
        this.receiveMoneyActivityMembersInjector = ReceiveMoneyActivity_MembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayAnalyticsProvider);
        this.goPinTrackerProvider = new GoPinTrackerProvider(builder.appComponent);
        this.eventTrackerProvider = new EventTrackerProvider(builder.appComponent);
        // The job dispatcher is cached so the analytics subscriber and the KYC confirm fragment
        // injector receive the same dispatcher.
        this.firebaseJobDispatcherProvider = DoubleCheck.provider(JobDispatcherFactory.create(builder.goPayKycUploadModule, this.contextProvider));
        // The KYC submission Job is built from the cached dispatcher and cached itself. Both
        // consumers below therefore schedule the same Job object.
        this.submitKycDocumentsJobProvider = DoubleCheck.provider(JobSchedulerFactory.create(builder.goPayKycUploadModule, this.firebaseJobDispatcherProvider));
        // The GoPay analytics subscriber depends on ContactsStore, both trackers, the KYC store,
        // the dispatcher and the Job. Its first get() can thus trigger the whole GoPin chain as
        // well.
        this.goPayAnalyticsSubscriberProvider = DoubleCheck.provider(AnalyticsSubscriberFactory.create(builder.goPayNetworkModule, this.goPaySdkProvider, this.goPinTrackerProvider, (Provider) this.eventTrackerProvider, this.goPayAnalyticsProvider, this.firebaseJobDispatcherProvider, this.submitKycDocumentsJobProvider));
        this.settingActivityMembersInjector = SettingActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPaySdkProvider, this.fingerprintAvailabilityProvider, this.goPayAnalyticsProvider, this.goPinContextConfigProvider, this.goPayAnalyticsSubscriberProvider);
        this.topUpActivityMembersInjector = TopUpActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider);
        this.launcherProvider = new LauncherProvider(builder.appComponent);
        // Taken from the module supplied through setPayInstructionModule. build() guarantees that
        // module is present before this runs.
        this.instructionMethodProvider = PayInstructionMethodFactory.create(builder.payInstructionModule);
        this.deepLinkRouterActivityMembersInjector = DeepLinkRouterActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayServiceProvider, this.goPaySdkProvider, this.goPayAnalyticsProvider, this.goPayTrackerProvider, (Provider) this.launcherProvider, this.instructionMethodProvider);
        this.goPayUtilsMembersInjector = GoPayUtilsMembersInjector.create(this.contextProvider);
        this.goPayWithdrawActivityMembersInjector = WithdrawActivity_MembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayServiceProvider, this.goPaySdkProvider, this.goPayTrackerProvider, this.goPayAnalyticsProvider);
        this.goPayWithdrawInputFragmentMembersInjector = InputFragment_MembersInjector.create(this.goPayServiceProvider, this.goPaySdkProvider, this.eventBusProvider, this.goPayAnalyticsProvider, this.goPayPreferencesProvider);
        this.goPayWithdrawConfirmationFragmentMembersInjector = ConfirmationFragment_MembersInjector.create(this.goPayServiceProvider, this.goPaySdkProvider, this.eventBusProvider, this.goPayTrackerProvider, this.goPayAnalyticsProvider);
        this.idUploadInstructionsFragmentMembersInjector = IdUploadFragmentInjector.create(this.goPayAnalyticsProvider, this.eventBusProvider);
        this.notificationHelperProvider = new NotificationHelperProvider(builder.appComponent);
        // The KYC upload stack is separate from the main network stack. It has its own
        // interceptor, OkHttpClient, Retrofit builder and Retrofit, and shares only the context
        // and Gson with the rest.
        this.kycInterceptorProvider = DoubleCheck.provider(KycInterceptorFactory.create(builder.goPayKycUploadModule));
        // The KYC client is built from the context and the KYC interceptor, not from the app's
        // shared OkHttpClient. Settings on the shared client therefore do not reach uploads.
        this.kycOkHttpClientProvider = DoubleCheck.provider(KycOkHttpClientFactory.create(builder.goPayKycUploadModule, this.contextProvider, this.kycInterceptorProvider));
        this.kycRetrofitBuilderProvider = DoubleCheck.provider(KycRetrofitBuilderFactory.create(builder.goPayKycUploadModule, this.contextProvider, this.kycOkHttpClientProvider, this.gsonProvider));
        this.kycRetrofitProvider = DoubleCheck.provider(KycRetrofitFactory.create(builder.goPayKycUploadModule, this.kycRetrofitBuilderProvider));
        // Upload service at the end of the KYC chain. Its first get() builds the interceptor,
        // client, builder and Retrofit in that order.
        this.goPayUploadServiceProvider = DoubleCheck.provider(UploadServiceFactory.create(builder.goPayKycUploadModule, this.kycRetrofitProvider));
        // The document submission service receives both the main GoPayNetworkService and the
        // separate upload service, so it can reach both Retrofit stacks.
        this.submitDocumentsServiceMembersInjector = SubmitDocumentsInjector.create(this.goPayNetworkServiceProvider, this.notificationHelperProvider, this.goPayUploadServiceProvider, this.goPayAnalyticsProvider, this.goPayTrackerProvider, this.goPaySdkProvider, this.eventBusProvider, this.goPayPreferencesProvider);
        this.kycCaptureActivityMembersInjector = KycCaptureActivityInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayAnalyticsProvider, this.goPaySdkProvider);
        // ConfigHolder is derived from GoPayNavigation and must follow it. Only the KYC upload
        // activity injector consumes it.
        this.configHolderProvider = DoubleCheck.provider(SecureTokenFactory.create(builder.goPayNetworkModule, this.goPayPreferencesProvider));
        this.kycUploadActivityMembersInjector = KycUploadActivityInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayAnalyticsProvider, this.configHolderProvider, this.goPaySdkProvider, this.goPayServiceProvider);
        this.zoneHolderProvider = new ZoneHolderProvider(builder.appComponent);
        // This injector gets the same cached dispatcher and Job as the analytics subscriber, plus
        // the ZoneHolder adapter created just before it.
        this.kycConfirmFragmentMembersInjector = KycConfirmFragmentInjector.create(this.goPayAnalyticsProvider, this.firebaseJobDispatcherProvider, this.submitKycDocumentsJobProvider, this.eventBusProvider, this.goPaySdkProvider, this.goPayPreferencesProvider, this.zoneHolderProvider);
        this.selfieUploadInstructionsFragmentMembersInjector = SelfieUploadInstructionsMembersInjector.create(this.goPayAnalyticsProvider, this.eventBusProvider);
        this.addNewBankAccountActivityMembersInjector = AddBankAccountMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayServiceProvider, this.goPaySdkProvider, this.goPayTrackerProvider);
        this.bankListActivityMembersInjector = BankListMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayServiceProvider, this.goPayAnalyticsProvider, this.goPayTrackerProvider);
        // The BCA network service reuses the main cached Retrofit. The BCA API built next depends
        // only on this service.
        this.goPayBcaNetworkServiceProvider = DoubleCheck.provider(BcaNetworkServiceFactory.create(builder.goPayNetworkModule, this.retrofitProvider));
        this.bcaCardApiProvider = DoubleCheck.provider(BcaClientFactory.create(builder.goPayNetworkModule, this.goPayBcaNetworkServiceProvider));
        // BCA screens receive two BCA-related providers: the BcaCardApi from the main stack and
        // the BcaCardService from the GoPin stack.
        this.goPayBcaPaymentActivityMembersInjector = GoPayBcaPaymentActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.bcaCardApiProvider, this.goPayAnalyticsProvider, this.bcaCardServiceProvider);
        this.goPayBcaCardActivityMembersInjector = GoPayBcaCardActivityInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.bcaCardApiProvider, this.bcaCardServiceProvider);
        this.goPayBcaCardListFragmentMembersInjector = GoPayBcaCardListFragmentMembersInjector.create(this.goPayAnalyticsProvider);
        this.goPayBcaCardDetailsFragmentMembersInjector = GoPayBcaCardDetailsFragmentInjector.create(this.goPayAnalyticsProvider);
        this.topUpActivityNewMembersInjector = TopUpActivityNew_MembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPaySdkProvider, this.bcaCardApiProvider, this.bcaCardServiceProvider, this.goPayAnalyticsProvider);
        this.goPayBcaTopUpFragmentMembersInjector = GoPayBcaTopUpFragment_MembersInjector.create(this.goPayAnalyticsProvider, this.goPayPreferencesProvider, this.eventBusProvider);
        this.goPayOtherPaymentMethodsFragmentMembersInjector = GoPayOtherPaymentMethodsFragmentMembersInjector.create(this.goPayAnalyticsProvider, this.goPayTrackerProvider);
        this.goPayInsufficientBalanceFragmentMembersInjector = GoPayInsufficientBalanceFragmentMembersInjector.create(this.goPayPreferencesProvider);
        this.goPayTopUpSuccessActivityMembersInjector = TopUpSuccessActivityInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPaySdkProvider, this.goPayAnalyticsProvider);
        this.signatureUploadInstructionsFragmentMembersInjector = SignatureUploadInstructionsMembersInjector.create(this.goPayAnalyticsProvider, this.eventBusProvider);
        this.addressFragmentMembersInjector = AddressFragmentInjector.create(this.goPayAnalyticsProvider);
        this.searchItemFragmentMembersInjector = SearchItemFragmentMembersInjector.create(this.goPayTrackerProvider);
        // Fixed-instance provider around the presenter from setAppModule. Several widget injectors
        // below reuse it.
        this.payLaterHomeTilePresenterProvider = InstanceProvider.of(builder.payLaterHomeTilePresenter);
        this.goPayLauncherMembersInjector = GoPayLauncherMembersInjector.create(this.goPaySdkProvider, this.fingerprintAvailabilityProvider, this.eventBusProvider, this.goPayAnalyticsProvider, this.goPayPreferencesProvider, this.payLaterHomeTilePresenterProvider);
        this.scanQRActivityV2MembersInjector = ScanQrActivityV2MembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayAnalyticsSubscriberProvider, this.goPaySdkProvider, this.goPayServiceProvider, (Provider) this.launcherProvider, this.goPayTrackerProvider, this.goPayAnalyticsProvider);
        this.p2PTransferActivityMembersInjector = P2PTransferActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayServiceProvider, this.goPaySdkProvider, this.goPayAnalyticsSubscriberProvider, this.goPayTrackerProvider, this.goPayAnalyticsProvider);
        this.goPayPaymentActivityMembersInjector = GoPayPaymentActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayTrackerProvider, this.goPayAnalyticsProvider, this.goPayServiceProvider, this.goPaySdkProvider, this.goPayAnalyticsSubscriberProvider);
        // The transfer-success activity is the only GoPay screen injector here that also takes the
        // GoPin interactor and the launcher together.
        this.goPayTransferSuccessActivityMembersInjector = GoPayTransferSuccessActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPaySdkProvider, this.fingerprintAvailabilityProvider, this.goPinInteractorProvider, this.goPayAnalyticsProvider, this.goPayAnalyticsSubscriberProvider, this.launcherProvider);
        this.goPayNoticeActivityMembersInjector = GoPayNoticeActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider);
        this.goPayPromotionDetailsFragmentMembersInjector = GoPayPromotionDetailsFragmentMembersInjector.create(this.goPayPreferencesProvider);
        this.termsConditionActivityMembersInjector = TermsConditionActivityMembersInjector.create(this.eventBusProvider);
        this.coreAuthServiceProvider = new CoreAuthServiceProvider(builder.appComponent);
        this.chatRequestMoneyActivityMembersInjector = ChatRequestMoneyActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayTrackerProvider, this.goPayAnalyticsSubscriberProvider, this.goPayServiceProvider, this.goPayAnalyticsProvider, this.coreAuthServiceProvider, this.goPaySdkProvider);
        // This URL listener comes from ConfigFactory with no Context. Only the instruction client
        // below uses it.
        this.instructionUrlAnimationListenerProvider = DoubleCheck.provider(ConfigFactory.create(builder.goPayConfigModule));
        // The instruction client is cached and shared by the top-up instruction fragment, its
        // details activity and the scan-my-QR activity.
        this.instructionServiceProvider = DoubleCheck.provider(ApiConfigFactory.create(builder.goPayNetworkModule, this.instructionUrlAnimationListenerProvider));
        this.topUpInstructionFragmentMembersInjector = TopUpInstructionFragmentMembersInjector.create(this.instructionServiceProvider, this.goPayTrackerProvider, this.goPayAnalyticsSubscriberProvider);
        this.topupInstructionDetailsActivityMembersInjector = TopupInstructionDetailsActivity_MembersInjector.create(this.instructionServiceProvider, this.goPayTrackerProvider, this.goPayAnalyticsSubscriberProvider);
        this.scanMyQRActivityMembersInjector = ScanMyQrActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPayServiceProvider, this.goPaySdkProvider, this.instructionServiceProvider, this.goPayTrackerProvider, this.goPayAnalyticsSubscriberProvider);
        this.parkingActivityMembersInjector = ParkingActivityMembersInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.goPaySdkProvider, this.goPayAnalyticsSubscriberProvider, this.goPayServiceProvider);
        this.goPayHomeFeatureMembersInjector = GoPayHomeFeatureInjector.create(this.instructionMethodProvider);
        this.p2PContactHeaderViewMembersInjector = P2PContactHeaderView_MembersInjector.create(this.goPayPreferencesProvider);
        // The payment-method repository is built from BcaCardService and the GoPin
        // PreferenceStore. The manager below wraps it for the demo activity.
        this.paymentMethodRepositoryProvider = DoubleCheck.provider(PinRepositoryFactory.create(builder.goPinNetworkModule, this.bcaCardServiceProvider, this.goPinContextConfigProvider));
        this.paymentMethodsManagerProvider = DoubleCheck.provider(PinServiceFactory.create(builder.goPinNetworkModule, this.paymentMethodRepositoryProvider));
        this.paymentWidgetDemoActivityMembersInjector = PaymentWidgetDemoInjector.create(this.goPayPreferencesProvider, this.eventBusProvider, this.paymentMethodsManagerProvider);
        this.goPayOtpFragmentMembersInjector = OtpFragmentInjector.create(this.goPinEventHandlerProvider);
        // The PIN session store needs only the context. The session built next combines it with
        // the GoPin network service.
        this.goPinSessionStoreProvider = DoubleCheck.provider(PinManagerFactory.create(builder.goPinNetworkModule, this.contextProvider));
        this.goPinSessionProvider = DoubleCheck.provider(GoPinSessionFactory.create(builder.goPinNetworkModule, this.goPinNetworkServiceProvider, this.goPinSessionStoreProvider));
        // The PIN activity is the only injector that takes the PIN session provider.
        this.goPayPinActivityMembersInjector = PinActivityInjector.create(this.goPinSessionProvider, this.fingerprintAvailabilityProvider, this.eventBusProvider, this.goPaySdkProvider, this.goPinEventHandlerProvider);
        this.enableFingerprintActivityMembersInjector = EnableFingerprintActivityMembersInjector.create(this.goPinContextConfigProvider, this.eventBusProvider, this.fingerprintAvailabilityProvider, this.goPaySdkProvider, this.goPayTrackerProvider);
        this.verifyFingerprintActivityMembersInjector = FingerprintActivityMembersInjector.create(this.goPinContextConfigProvider, this.goPaySdkProvider, this.fingerprintAvailabilityProvider, this.eventBusProvider);
        this.appRetrofitProvider = new RetrofitProvider(builder.appComponent);
        // The Midtrans Retrofit builder takes SDK settings, the shared OkHttpClient and the app
        // component's Retrofit. Its first get() therefore also calls AppComponent3.retrofit().
        this.midtransRetrofitBuilderProvider = DoubleCheck.provider(MidtransRetrofitBuilderFactory.create(builder.goPayWidgetMidtransModule, this.sdkSettingsProvider, this.okHttpClientProvider, this.appRetrofitProvider));
        this.midtransRetrofitProvider = DoubleCheck.provider(MidtransRetrofitFactory.create(builder.goPayWidgetMidtransModule, this.midtransRetrofitBuilderProvider));
        this.midtransNetworkApiProvider = DoubleCheck.provider(MidtransNetworkApiFactory.create(builder.goPayWidgetMidtransModule, this.midtransRetrofitProvider));
        // The Midtrans repository ends a four-step cached chain: builder, Retrofit, network API,
        // repository. The payment-methods, settings and stack-handler injectors reuse it.
        this.midtransRepositoryProvider = DoubleCheck.provider(MidtransNetworkApiFactory2.create(builder.goPayWidgetMidtransModule, this.midtransNetworkApiProvider));
        this.goPayPaymentMethodsActivityMembersInjector = PaymentMethodsActivityInjector.create(this.bcaCardServiceProvider, this.midtransRepositoryProvider, this.currencyFormatterProvider, this.goPaySdkProvider);
        this.verifyMidtransCardDetailsWebActivityMembersInjector = VerifyCardWebActivityMembersInjector.create(this.goPinInteractorProvider);
        this.goPayPaymentWidgetSettingsActivityMembersInjector = SettingsActivityInjector.create(this.bcaCardServiceProvider, this.midtransRepositoryProvider);
        // PaymentContext needs the PaymentWidgetModule. That module is defaulted in build(), so it
        // is present here.
        this.paymentWidgetAnalyticsProvider = DoubleCheck.provider(PaymentContextFactory.create(builder.paymentWidgetModule, (Provider) this.eventTrackerProvider, this.gsonProvider, this.coreAuthServiceProvider));
        this.cardDetailViewComponentMembersInjector = CardDetailViewMembersInjector.create(this.paymentMethodRepositoryProvider, this.paymentWidgetAnalyticsProvider, this.coreAuthServiceProvider, this.goPaySdkProvider, this.payLaterHomeTilePresenterProvider, this.currencyFormatterProvider);
        this.settingsViewComponentMembersInjector = SettingsViewComponentInjector.create(this.bcaCardServiceProvider, this.zoneHolderProvider, this.paymentWidgetAnalyticsProvider, this.payLaterHomeTilePresenterProvider, this.goPaySdkProvider, this.paymentMethodRepositoryProvider, this.goPinInteractorProvider, this.currencyFormatterProvider);
        this.paymentMethodsListViewMembersInjector = PaymentMethodsListViewInjector.create(this.paymentMethodRepositoryProvider, this.payLaterHomeTilePresenterProvider, this.paymentWidgetAnalyticsProvider, this.goPinInteractorProvider, this.currencyFormatterProvider);
        // The LitmusClient instance from the builder becomes the start of a cached chain: API,
        // then repository.
        this.goPinRetrofitProvider = InstanceProvider.of(builder.goPinRetrofit);
        this.goPinApiProvider = DoubleCheck.provider(GoPinNetworkFactory.create(builder.goPinNetworkModule, this.goPinRetrofitProvider));
        this.goPinRepositoryProvider = DoubleCheck.provider(GoPinNetworkRepositoryFactory.create(builder.goPinNetworkModule, this.goPinApiProvider));
        // The payment widget view takes the most widget inputs of any injector here. It is also
        // the only injector that uses the repository built just above.
        this.paymentWidgetViewMembersInjector = PaymentWidgetViewMembersInjector.create(this.goPaySdkProvider, this.payLaterHomeTilePresenterProvider, this.paymentMethodRepositoryProvider, this.currencyFormatterProvider, this.paymentWidgetAnalyticsProvider, this.goPinInteractorProvider, this.goPinRepositoryProvider, this.coreAuthServiceProvider);
        this.cardListAdapterMembersInjector = CardListAdapterInjector.create(this.payLaterHomeTilePresenterProvider, this.goPaySdkProvider, this.currencyFormatterProvider);
        this.paymentWidgetStackHandlerMembersInjector = PaymentWidgetStackHandlerMembersInjector.create(this.goPaySdkProvider, this.bcaCardServiceProvider, this.midtransRepositoryProvider);
        this.paymentWidgetWebViewMembersInjector = WebViewMembersInjector.create(this.goPinInteractorProvider);
        this.addCardViewMembersInjector = AddCardViewInjector.create(this.paymentWidgetAnalyticsProvider);
        this.uploadNotifierBuilderProvider = DoubleCheck.provider(ContextConfigFactory.create(builder.goPayNetworkModule, this.contextProvider, this.notificationHelperProvider));
        // The GoPin analytics subscriber is the last provider assigned. Nothing in the constructor
        // reads it; only getPinAnalyticsSubscriber() does.
        this.goPinAnalyticsSubscriberProvider = DoubleCheck.provider(GoPinAnalyticsSubscriberFactory.create(builder.goPinNetworkModule, this.goPaySdkProvider, this.goPinTrackerProvider, this.eventTrackerProvider));
    }

    /**
     * Each call returns a new Builder. Components built from different builders share nothing that
     * this class caches.
     */
    public static GoPayComponent.GoPayComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public final void inject(RedeemVoucherActivity activity) {
        // The injector fills the activity's injected fields from its captured providers. Those
        // fields stay unset until this call, so it must run before the activity reads them.
        this.redeemVoucherActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(TransactionActivity activity) {
        this.transactionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(ReceiveMoneyActivity activity) {
        this.receiveMoneyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(SettingActivity activity) {
        this.settingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(TopUpActivity activity) {
        this.topUpActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(DeepLinkRouterActivity activity) {
        this.deepLinkRouterActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayUtils utils) {
        this.goPayUtilsMembersInjector.injectMembers(utils);
    }

    @Override
    public final void inject(GoPayWithdrawActivity activity) {
        this.goPayWithdrawActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayWithdrawInputFragment fragment) {
        this.goPayWithdrawInputFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(GoPayWithdrawConfirmationFragment fragment) {
        this.goPayWithdrawConfirmationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(IDUploadInstructionsFragment fragment) {
        this.idUploadInstructionsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SubmitDocumentsService service) {
        // The service gets providers from both the main and the KYC upload stacks, as wired in the
        // constructor.
        this.submitDocumentsServiceMembersInjector.injectMembers(service);
    }

    @Override
    public final void inject(KycCaptureActivity activity) {
        this.kycCaptureActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(KycUploadActivity activity) {
        this.kycUploadActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(KycConfirmFragment fragment) {
        this.kycConfirmFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SelfieUploadInstructionsFragment fragment) {
        this.selfieUploadInstructionsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AddNewBankAccountActivity activity) {
        this.addNewBankAccountActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(BankListActivity activity) {
        this.bankListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(BankActionsBottomSheetDialogFragment fragment) {
        // No members injector was wired for this fragment. The no-op injector leaves every field
        // as it was, so the call has no effect.
        MembersInjectors.<Object>noOp().injectMembers(fragment);
    }

    @Override
    public final void inject(GoPayBcaPaymentActivity activity) {
        this.goPayBcaPaymentActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayBcaCardActivity activity) {
        this.goPayBcaCardActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayBcaCardListFragment fragment) {
        this.goPayBcaCardListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(GoPayBcaCardDetailsFragment fragment) {
        this.goPayBcaCardDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(TopUpActivityNew activity) {
        this.topUpActivityNewMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayBcaTopUpFragment fragment) {
        this.goPayBcaTopUpFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(GoPayOtherPaymentMethodsFragment fragment) {
        this.goPayOtherPaymentMethodsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(GoPayInsufficientBalanceFragment fragment) {
        this.goPayInsufficientBalanceFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(GoPayTopUpSuccessActivity activity) {
        this.goPayTopUpSuccessActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayBcaEditCardNameFragment fragment) {
        // As with the bank actions sheet, the no-op injector leaves this fragment's fields
        // untouched.
        MembersInjectors.<Object>noOp().injectMembers(fragment);
    }

    @Override
    public final void inject(SignatureUploadInstructionsFragment fragment) {
        this.signatureUploadInstructionsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AddressFragment fragment) {
        this.addressFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SearchItemFragment fragment) {
        this.searchItemFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(GoPayLauncher launcher) {
        // The launcher injection draws ContactsStore and fingerprint availability, so its first
        // use on a new component can build the whole GoPin chain.
        this.goPayLauncherMembersInjector.injectMembers(launcher);
    }

    @Override
    public final void inject(ScanQRActivityV2 activity) {
        this.scanQRActivityV2MembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(P2PTransferActivity activity) {
        this.p2PTransferActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayPaymentActivity activity) {
        this.goPayPaymentActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayTransferSuccessActivity activity) {
        this.goPayTransferSuccessActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayNoticeActivity activity) {
        this.goPayNoticeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayPromotionDetailsFragment fragment) {
        this.goPayPromotionDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(TermsConditionActivity activity) {
        this.termsConditionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(ChatRequestMoneyActivity activity) {
        this.chatRequestMoneyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(TopUpInstructionFragment fragment) {
        this.topUpInstructionFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(TopupInstructionDetailsActivity activity) {
        this.topupInstructionDetailsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(ScanMyQRActivity activity) {
        this.scanMyQRActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(ParkingActivity activity) {
        this.parkingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(P2PContactHeaderView view) {
        this.p2PContactHeaderViewMembersInjector.injectMembers(view);
    }

    @Override
    public final void inject(PaymentWidgetDemoActivity activity) {
        // The demo activity receives the payment-methods manager, which wraps the cached
        // payment-method repository.
        this.paymentWidgetDemoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayOtpFragment fragment) {
        this.goPayOtpFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(GoPayPinActivity activity) {
        this.goPayPinActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(EnableFingerprintActivity activity) {
        this.enableFingerprintActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(VerifyFingerprintActivity activity) {
        this.verifyFingerprintActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayPaymentMethodsActivity activity) {
        // Supplies this activity with the Midtrans repository, so injecting it first on a new
        // component can start the Midtrans Retrofit chain.
        this.goPayPaymentMethodsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(VerifyMidtransCardDetailsWebActivity activity) {
        this.verifyMidtransCardDetailsWebActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayPaymentWidgetSettingsActivity activity) {
        this.goPayPaymentWidgetSettingsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(GoPayPaymentWidgetCardDetailViewComponent component) {
        // The card detail component and the settings component below share the cached
        // payment-method repository and PaymentContext.
        this.cardDetailViewComponentMembersInjector.injectMembers(component);
    }

    @Override
    public final void inject(GoPayPaymentWidgetSettingsViewComponent component) {
        this.settingsViewComponentMembersInjector.injectMembers(component);
    }

    @Override
    public final void inject(IGoPayPaymentMethodsListView view) {
        this.paymentMethodsListViewMembersInjector.injectMembers(view);
    }

    @Override
    public final void inject(PaymentWidgetView view) {
        // PaymentWidgetView is the only target whose injection can build the LitmusClient-based
        // repository chain.
        this.paymentWidgetViewMembersInjector.injectMembers(view);
    }

    @Override
    public final void inject(GoPayWidgetCardListAdapter adapter) {
        this.cardListAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public final void inject(PaymentWidgetStackHandler handler) {
        this.paymentWidgetStackHandlerMembersInjector.injectMembers(handler);
    }

    @Override
    public final void inject(PaymentWidgetWebView view) {
        this.paymentWidgetWebViewMembersInjector.injectMembers(view);
    }

    @Override
    public final void inject(IGoPayWidgetAddCardView view) {
        // The add-card view receives only PaymentContext.
        this.addCardViewMembersInjector.injectMembers(view);
    }

    @Override
    public final ContactsStore getSession() {
        // Returns the cached ContactsStore. The first call on a component builds its full
        // dependency chain, and each later call returns that same object.
        return this.goPaySdkProvider.get();
    }

    @Override
    public final KycUploadProgressStore getGoPayPreferences() {
        // Same cached store that injectors receive as goPayAnalyticsProvider, so changes made
        // through one holder are visible to the others.
        return this.goPayAnalyticsProvider.get();
    }

    @Override
    public final PreferenceStore getGoPinPreferences() {
        // Cached PreferenceStore, also passed to the GoPin API client, the interactor,
        // ContactsStore and the fingerprint screens.
        return this.goPinContextConfigProvider.get();
    }

    @Override
    public final GoPayAnalyticsSubscriber getGoPayAnalyticsSubscriber() {
        // Cached subscriber. A first call here may trigger the GoPin chain and the KYC dispatcher
        // and Job, because the subscriber depends on all of them.
        return this.goPayAnalyticsSubscriberProvider.get();
    }

    @Override
    public final GoPinAnalyticsSubscriber getPinAnalyticsSubscriber() {
        // Cached GoPin analytics subscriber built from ContactsStore, the GoPin tracker and the
        // event tracker.
        return this.goPinAnalyticsSubscriberProvider.get();
    }

    /**
     * Adapter that exposes AppComponent3.retrofit() as a Provider. It keeps no cache of its own,
     * so each get() calls the app component again.
     */
    static final class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent3 appComponent;

        @Override
        public final Retrofit get() {
            Retrofit retrofit = this.appComponent.retrofit();
            // A null from the app component is turned into a NullPointerException at once, instead
            // of letting null reach a factory. For example, if retrofit() returns null, the first
            // get() on the Midtrans builder fails here.
            if (retrofit == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return retrofit;
        }

        RetrofitProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Same adapter pattern, here for coreAuthService(). Its value feeds PaymentContext and several
     * widget injectors.
     */
    static final class CoreAuthServiceProvider implements Provider<CoreAuthService> {
        private final AppComponent3 appComponent;

        @Override
        public final CoreAuthService get() {
            CoreAuthService coreAuthService = this.appComponent.coreAuthService();
            if (coreAuthService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return coreAuthService;
        }

        CoreAuthServiceProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for zoneHolder(). It is used by the KYC confirm fragment and the widget settings
     * component.
     */
    static final class ZoneHolderProvider implements Provider<ZoneHolder> {
        private final AppComponent3 appComponent;

        @Override
        public final ZoneHolder get() {
            ZoneHolder zoneHolder = this.appComponent.zoneHolder();
            if (zoneHolder == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return zoneHolder;
        }

        ZoneHolderProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for notificationHelper(). It feeds the document submission service.
     */
    static final class NotificationHelperProvider implements Provider<CompatService> {
        private final AppComponent3 appComponent;

        @Override
        public final CompatService get() {
            CompatService notificationHelper = this.appComponent.notificationHelper();
            if (notificationHelper == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return notificationHelper;
        }

        NotificationHelperProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for launcher(). Three injectors consume it.
     */
    static final class LauncherProvider implements Provider<Launcher> {
        private final AppComponent3 appComponent;

        @Override
        public final Launcher get() {
            Launcher launcher = this.appComponent.launcher();
            if (launcher == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return launcher;
        }

        LauncherProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for eventTracker(). It feeds both analytics subscribers and PaymentContext.
     */
    static final class EventTrackerProvider implements Provider<EventTracker> {
        private final AppComponent3 appComponent;

        @Override
        public final EventTracker get() {
            EventTracker eventTracker = this.appComponent.eventTracker();
            if (eventTracker == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return eventTracker;
        }

        EventTrackerProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for goPinTracker(), typed as AnalyticsAppState. It feeds both analytics subscribers.
     */
    static final class GoPinTrackerProvider implements Provider<AnalyticsAppState> {
        private final AppComponent3 appComponent;

        @Override
        public final AnalyticsAppState get() {
            AnalyticsAppState goPinTracker = this.appComponent.goPinTracker();
            if (goPinTracker == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return goPinTracker;
        }

        GoPinTrackerProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for gson(). It is shared by every Retrofit builder here except the Midtrans one,
     * which takes the app Retrofit instead.
     */
    static final class GsonProvider implements Provider<Gson> {
        private final AppComponent3 appComponent;

        @Override
        public final Gson get() {
            Gson gson = this.appComponent.gson();
            if (gson == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return gson;
        }

        GsonProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for okHttpClient(). The KYC stack does not use it.
     */
    static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        private final AppComponent3 appComponent;

        @Override
        public final OkHttpClient get() {
            OkHttpClient client = this.appComponent.okHttpClient();
            if (client == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return client;
        }

        OkHttpClientProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for eventBus(). Nearly every screen injector receives it.
     */
    static final class EventBusProvider implements Provider<EventBus> {
        private final AppComponent3 appComponent;

        @Override
        public final EventBus get() {
            EventBus bus = this.appComponent.eventBus();
            if (bus == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return bus;
        }

        EventBusProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter that reads tagger() and returns a Tagger. It is not the adapter that calls
     * userService().
     */
    static final class UserServiceProvider implements Provider<Tagger> {
        private final AppComponent3 appComponent;

        @Override
        public final Tagger get() {
            // If tagger() returns null, the exception is thrown on first use. A likely first use
            // is building GoPayNavigation or the GoPin interactor.
            Tagger userService = this.appComponent.tagger();
            if (userService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return userService;
        }

        UserServiceProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for firebaseRemoteConfigService(), typed as LocalizedStringProvider. It feeds
     * GoPayNavigation and the GoPin interactor.
     */
    static final class FirebaseRemoteConfigServiceProvider implements Provider<LocalizedStringProvider> {
        private final AppComponent3 appComponent;

        @Override
        public final LocalizedStringProvider get() {
            LocalizedStringProvider firebaseRemoteConfigService = this.appComponent.firebaseRemoteConfigService();
            if (firebaseRemoteConfigService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return firebaseRemoteConfigService;
        }

        FirebaseRemoteConfigServiceProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for remoteConfigService(). It checks for null the same way as the other adapters.
     */
    static final class RemoteConfigServiceProvider implements Provider<RemoteConfigService> {
        private final AppComponent3 appComponent;

        @Override
        public final RemoteConfigService get() {
            RemoteConfigService remoteConfigService = this.appComponent.remoteConfigService();
            if (remoteConfigService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return remoteConfigService;
        }

        RemoteConfigServiceProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter that calls userService() and returns a LanguageResolver. Together with the adapter
     * above, it covers both tagger() and userService().
     */
    static final class GoPayTrackerProvider implements Provider<LanguageResolver> {
        private final AppComponent3 appComponent;

        @Override
        public final LanguageResolver get() {
            LanguageResolver goPayTracker = this.appComponent.userService();
            if (goPayTracker == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return goPayTracker;
        }

        GoPayTrackerProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Adapter for context(). A null here surfaces when the first dependent factory runs, such as
     * the KYC store, GoPayNavigation or the GoPin stores.
     */
    static final class ContextProvider implements Provider<Context> {
        private final AppComponent3 appComponent;

        @Override
        public final Context get() {
            Context context = this.appComponent.context();
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return context;
        }

        ContextProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Collects inputs for one component. Fields are package-private and start null. build() then
     * fills or rejects each one.
     */
    static final class Builder implements GoPayComponent.GoPayComponentBuilder {
        /**
         * Required input with no default. It must be set through setAppModule, which also rejects
         * null.
         */
        PayLaterHomeTilePresenter payLaterHomeTilePresenter;
        GoPayWidgetMidtransModule goPayWidgetMidtransModule;
        AppComponent3 appComponent;
        GoPayKycUploadModule goPayKycUploadModule;
        GoPayConfigModule goPayConfigModule;
        /**
         * No setter in this Builder assigns this field, nor the GoPin network, KYC upload or
         * payment widget module fields. Unless set directly, build() creates them with their
         * no-argument constructors.
         */
        GoPayNetworkModule goPayNetworkModule;
        GoPinNetworkModule goPinNetworkModule;
        /**
         * Required LitmusClient, set through setAnalyticsModule.
         */
        LitmusClient goPinRetrofit;
        GoPinConfigModule goPinConfigModule;
        PayInstructionModule payInstructionModule;
        PaymentWidgetModule paymentWidgetModule;

        /**
         * Private so instances come only from DaggerGoPayComponent.builder().
         */
        private Builder() {
        }

        @Override
        public final GoPayComponent.GoPayComponentBuilder setPayInstructionModule(PayInstructionModule module) {
            this.payInstructionModule = module;
            return this;
        }

        @Override
        public final GoPayComponent.GoPayComponentBuilder setGoPayConfigModule(GoPayConfigModule module) {
            // Optional. If left null, build() creates a default GoPayConfigModule.
            this.goPayConfigModule = module;
            return this;
        }

        @Override
        public final GoPayComponent.GoPayComponentBuilder setGoPayWidgetMidtransModule(GoPayWidgetMidtransModule module) {
            // Accepted even if null. build() rejects a missing Midtrans module, so the failure
            // shows up at build time.
            this.goPayWidgetMidtransModule = module;
            return this;
        }

        @Override
        public final GoPayComponent.GoPayComponentBuilder setAnalyticsModule(LitmusClient goPinRetrofit) {
            // Unlike the module setters, this setter rejects null immediately with a bare
            // NullPointerException.
            if (goPinRetrofit == null) {
                throw new NullPointerException();
            }
            this.goPinRetrofit = goPinRetrofit;
            return this;
        }

        @Override
        public final GoPayComponent.GoPayComponentBuilder setConfigModule(AppComponent3 appComponent) {
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public final GoPayComponent.GoPayComponentBuilder setGoPinConfigModule(GoPinConfigModule module) {
            // Optional. A null value leads build() to create a default GoPinConfigModule.
            this.goPinConfigModule = module;
            return this;
        }

        @Override
        public final GoPayComponent.GoPayComponentBuilder setAppModule(PayLaterHomeTilePresenter presenter) {
            if (presenter == null) {
                throw new NullPointerException();
            }
            this.payLaterHomeTilePresenter = presenter;
            return this;
        }

        @Override
        public final GoPayComponent build() {
            // Optional modules get a no-argument default. For example, with only the required
            // inputs set, build() creates five default modules: GoPay network, GoPay config, GoPin
            // network, GoPin config and KYC upload, plus a default PaymentWidgetModule.
            if (this.goPayNetworkModule == null) {
                this.goPayNetworkModule = new GoPayNetworkModule();
            }
            if (this.goPayConfigModule == null) {
                this.goPayConfigModule = new GoPayConfigModule();
            }
            if (this.goPinNetworkModule == null) {
                this.goPinNetworkModule = new GoPinNetworkModule();
            }
            if (this.goPinConfigModule == null) {
                this.goPinConfigModule = new GoPinConfigModule();
            }
            if (this.goPayKycUploadModule == null) {
                this.goPayKycUploadModule = new GoPayKycUploadModule();
            }
            // Required inputs have no default. If the instruction module is missing, the message
            // is the module's canonical class name followed by " must be set".
            if (this.payInstructionModule == null) {
                throw new IllegalStateException(PayInstructionModule.class.getCanonicalName() + " must be set");
            }
            if (this.goPayWidgetMidtransModule == null) {
                throw new IllegalStateException(GoPayWidgetMidtransModule.class.getCanonicalName() + " must be set");
            }
            if (this.paymentWidgetModule == null) {
                this.paymentWidgetModule = new PaymentWidgetModule();
            }
            // Checked after the defaults are filled. A missing app component stops the build
            // before any adapter is created around it.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent3.class.getCanonicalName() + " must be set");
            }
            if (this.payLaterHomeTilePresenter == null) {
                throw new IllegalStateException(PayLaterHomeTilePresenter.class.getCanonicalName() + " must be set");
            }
            if (this.goPinRetrofit == null) {
                throw new IllegalStateException(LitmusClient.class.getCanonicalName() + " must be set");
            }
            // All checks have passed, so the constructor can read every Builder field as non-null.
            return new DaggerGoPayComponent(this);
        }
    }
}
