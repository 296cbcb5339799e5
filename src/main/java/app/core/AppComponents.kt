/*
 * Builds and caches one dependency-injection component per feature area, all fed from the single
 * Launcher passed in. Each property is built on its first read and then reused, and nine of them
 * build baseCompatDaggerComponent first and pass it to their builders as the shared parent. The
 * builder functions live in the companion object and take this AppComponents when they need
 * serverUrl, appType or another component. Reading one property can therefore build several
 * others: rideCompatDaggerComponent builds base, pay (and payLater through it), points and
 * anonymizer. The pay and send components derive the same PIN URLs from serverUrl.
 */
package app.core

import com.obvaria.app.anonymizer.deps.AnonymizerModule
import com.obvaria.app.kilatrewrite.DaggerSendCompatDaggerComponent
import com.obvaria.app.kilatrewrite.SendCompatDaggerComponent
import com.obvaria.conversationsui.deps.ConversationsUiModule
import com.obvaria.emoji.deps.CustomojiDaggerModule
import com.obvaria.gopay.deps.GoPayConfigModule
import com.obvaria.gopay.deps.PayInstructionModule
import com.obvaria.gopay.sdk.pin.deps.GoPayWidgetMidtransModule
import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule
import com.talrirel.voucher.deps.VoucherSdkConfigModule

/**
 * launcher is the only input; the companion builders reach it as component.launcher, which
 * compiles because a companion object may read its class's private members.
 */
class AppComponents(private val launcher: Launcher) {
  /**
   * Used only by the voucher config module of sendCompatDaggerComponent.
   */
  val applicationId: String = launcher.application.packageName

  /**
   * The app's server address (ObriviaApp's setting: the "obrivia.server" system property, else the
   * obrivia_server resource), always ending in "/"; the PIN and GoPay base URLs are paths under it.
   */
  val serverUrl: String = System.getProperty("obrivia.server",
      launcher.application.getString(com.obrivia.app.R.string.obrivia_server)).trimEnd('/') + "/"

  /** The app type of the configuration, passed to the PIN and GoPay config modules. */
  private val appType: AppType
    get() = launcher.orderSummaryContract.map.appType

  /**
   * Root of most other components; Kotlin's default lazy is synchronized, so concurrent first
   * reads still build it once.
   */
  val baseCompatDaggerComponent by lazy {
    AppComponents.createBaseCompatComponent(launcher)
  }

  /**
   * Also takes the event tracker, reached through the base component's launcher() rather than this
   * class's launcher field.
   */
  val pointsCompatDaggerComponent by lazy {
    AppComponents.createPointsComponent(baseCompatDaggerComponent)
  }

  /**
   * Reading this also builds payLaterSdkDaggerComponent, because createPayComponent takes its
   * presenter.
   */
  val payCompatDaggerComponent by lazy {
    AppComponents.createPayComponent(this, launcher, baseCompatDaggerComponent)
  }

  /**
   * Needs only the launcher, not the base component; whichever of the pay and food components is
   * read first triggers this build.
   */
  val payLaterSdkDaggerComponent by lazy {
    AppComponents.createCommonComponent(this)
  }

  /**
   * AuthApp.initialize runs only on the first read of this property; later reads return the cached
   * AuthApp.getAuthUiComponent() without initializing again. The base and pay components are read
   * first so they exist before AuthApp is initialized with them.
   */
  val goAuthComponent by lazy {
    val application = launcher.application
    val component = baseCompatDaggerComponent
    val payComponent = payCompatDaggerComponent
    Logger.info("initializing internalGoAuthComponent")
    // The language list and the selection list keep the same order, English then Vietnamese, with
    // codes "en" and "vi".
    AuthApp.initialize(
        application,
        component,
        payComponent.session,
        LanguageConfig(
            listOf(Language.getEnglish(), Language.getVietnamese()),
            listOf(
                LanguageSelection("English (EN)", "en"),
                LanguageSelection(launcher.application.getString(2131886348), "vi"))))
    // This return value, not the initialize call, is what goAuthComponent caches.
    AuthApp.getAuthUiComponent()
  }

  val anonymizerComponent by lazy {
    AppComponents.createAnonymizerComponent(launcher)
  }

  /**
   * The base component becomes the header, the pay session the listener, and the anonymizer's own
   * anonymizer the footer.
   */
  val rideCompatDaggerComponent by lazy {
    val component = baseCompatDaggerComponent
    val payComponent = payCompatDaggerComponent
    // Read so that the points component is created before the ride component.
    val pointsComponent = pointsCompatDaggerComponent
    val anonymizer = anonymizerComponent
    Logger.info("initializing internalRideCompatDaggerComponent")
    RideComponent.builder()
      .setHeader(component)
      .setListener(payComponent.session)
      .setFooter(anonymizer.anonymizer)
      .build()
  }

  val safetyCompatDaggerComponent by lazy {
    AppComponents.createSafetyComponent(baseCompatDaggerComponent)
  }

  /**
   * Uses the same PIN URLs as the pay component; because serverUrl always ends in one "/", a
   * serverUrl of "host/" gives "host/acme/" with no double slash.
   */
  val sendCompatDaggerComponent by lazy {
    val component = baseCompatDaggerComponent
    Logger.info("initializing internalSendCompatDaggerComponent")
    DaggerSendCompatDaggerComponent
        .builder()
        .baseCompatComponent(component)
        .pinConfigModule(
            GoPinConfigModule(serverUrl, "${serverUrl}acme/", appType))
        .voucherSdkConfigModule(VoucherSdkConfigModule(applicationId))
        .build()
  }

  /**
   * Depends only on the base component.
   */
  val pOISearchCompatDaggerComponent by lazy {
    AppComponents.createPOISearchComponent(baseCompatDaggerComponent)
  }

  val chatComponent by lazy {
    // Built directly from the launcher, with no Dagger builder and no other component.
    ChatComponent(launcher)
  }

  /**
   * Reading this also builds payLaterSdkDaggerComponent, whose view model is passed to the food
   * builder.
   */
  val foodCompatDaggerComponent by lazy {
    AppComponents.createFoodCompatComponent(this, baseCompatDaggerComponent)
  }

  val customojiDaggerComponent by lazy {
    AppComponents.createCustomojiComponent(baseCompatDaggerComponent)
  }

  val conversationsUIDaggerComponent by lazy {
    // Takes the network client from the launcher; the application context is supplied inside the
    // builder.
    AppComponents.createConversationsUiComponent(this, launcher.networkComponent.client)
  }

  val webClientComponent by lazy {
    // Built from the launcher's event tracker and auth data source, without the base component.
    AppComponents.createWebClientComponent(launcher)
  }

  companion object {

    /**
     * Only the launcher is given here; other builders get it back through launcher() on the
     * result.
     */
    private fun createBaseCompatComponent(launcher: Launcher): AppComponent3 {
      Logger.info("initializing internalBaseCompatDaggerComponent")
      return DaggerAppComponent3
          .builder()
          .launcher(launcher)
          .build()
    }

    /**
     * Maps fields of orderSummaryContract onto builder slots: header to remote config, bottomSheet
     * to segmentation, statusView to the litmus client. statusView is also the pay component's
     * analytics module. The builder ends with get() rather than build().
     */
    private fun createCommonComponent(component: AppComponents): PayLaterApi {
      val config = component.launcher.orderSummaryContract
      return PayLaterComponent.builder()
          .context(component.launcher.application.applicationContext)
          .networkClient(component.launcher.networkComponent.client)
          .remoteConfigDelegate(config.header)
          .segmentationDelegate(config.bottomSheet)
          .eventTracker(component.launcher.analyticsTracker.eventTracker)
          .litmusClient(config.statusView)
          .get()
    }

    /**
     * Reading payLaterSdkDaggerComponent here builds it first if it does not exist yet.
     */
    private fun createFoodCompatComponent(component: AppComponents,
                                          baseComponent: AppComponent3): ScreenComponent {
      return FoodComponent.builder()
          .consentSheetSdk(component.payLaterSdkDaggerComponent.viewModel)
          .appComponent(baseComponent)
          .build()
    }

    /**
     * Takes only the base component.
     */
    private fun createSafetyComponent(
        baseCompatDaggerComponent: AppComponent3): SafetyInjector {
      Logger.info("initializing safetyCompatDaggerComponent")
      return SafetyComponent.builder().component(baseCompatDaggerComponent).build()
    }

    /**
     * serverUrl and the app type are passed to both the PIN and GoPay config modules;
     * change them together so the two stay the same.
     */
    private fun createPayComponent(
      appComponents: AppComponents,
      launcher: Launcher,
      baseCompatDaggerComponent: AppComponent3
    ): GoPayComponent {
      Logger.info("initializing internalGoPayDeps")
      // The widget module's network client comes through the base component's launcher(), which is
      // the same launcher argument passed in here.
      return DaggerGoPayComponent
        .builder()
        .setConfigModule(baseCompatDaggerComponent)
        .setGoPinConfigModule(
            GoPinConfigModule(
                appComponents.serverUrl,
                "${appComponents.serverUrl}acme/",
                appComponents.appType))
        .setGoPayConfigModule(
          GoPayConfigModule(
              appComponents.serverUrl,
              "${appComponents.serverUrl}acme/",
              "http://topup-guides.example/prod/",
              appComponents.appType))
        .setGoPayWidgetMidtransModule(
            GoPayWidgetMidtransModule(
                baseCompatDaggerComponent.launcher().networkComponent.client))
        .setAppModule(appComponents.payLaterSdkDaggerComponent.presenter)
        .setPayInstructionModule(
          PayInstructionModule("", "", "", "")
        )
        .setAnalyticsModule(launcher.orderSummaryContract.statusView)
            .build()
    }

    /**
     * Wires the base component as the app component and its launcher's event tracker as the
     * rewards dependency.
     */
    private fun createPointsComponent(
        baseCompatDaggerComponent: AppComponent3): PointsCompatDaggerComponent {
      Logger.info("initializing internalPointsCompatDaggerComponent")
      return GoPointsComponent
          .builder()
          .appComponent(baseCompatDaggerComponent)
          .rewardsDependency(baseCompatDaggerComponent.launcher().analyticsTracker.eventTracker)
          .build()
    }

    /**
     * Takes only the base component as its parent.
     */
    private fun createPOISearchComponent(
        baseCompatDaggerComponent: AppComponent3): POISearchCompatDaggerComponent {
      Logger.info("initializing internalPOISearchCompatDaggerComponent")
      return DaggerPOISearchCompatDaggerComponent
          .builder()
          .baseCompatComponent(baseCompatDaggerComponent)
          .build()
    }

    /**
     * Its anonymizer becomes the footer of rideCompatDaggerComponent; it takes the network client
     * and orderSummaryContract.footer.
     */
    private fun createAnonymizerComponent(launcher: Launcher): AnonymizerComponent {
      return DaggerAnonymizerComponent
          .builder()
          .anonymizerModule(AnonymizerModule(
              launcher.networkComponent.client,
              launcher.orderSummaryContract.footer))
          .build()
    }

    /**
     * Sets the builder's component and module fields directly and hands the builder to the
     * component constructor instead of calling build().
     */
    private fun createCustomojiComponent(component: AppComponent3): DaggerCustomojiComponent {
      val builder = DaggerCustomojiComponent.builder()
      builder.component = component
      builder.daggerModule = CustomojiDaggerModule()
      return DaggerCustomojiComponent(builder, 0)
    }

    /**
     * The network client comes in as a parameter, while the context is read from the launcher's
     * application.
     */
    private fun createConversationsUiComponent(component: AppComponents,
                                               networkClient: NetworkClient): ConversationsUiComponent {
      return DaggerConversationsUiComponent.builder().conversationsUiModule(
          ConversationsUiModule(networkClient)).context(component.launcher.application).build()
    }

    /**
     * Neither the base component nor the network client is used here.
     */
    private fun createWebClientComponent(launcher: Launcher): WebActivityComponent {
      return DaggerWebActivityComponent.builder()
          .setEventTracker(launcher.analyticsTracker.eventTracker)
          .setCoreAuth(launcher.authDataSource)
          .build()
    }
  }
}
