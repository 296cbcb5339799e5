package app.core

import com.obvaria.app.anonymizer.deps.AnonymizerModule
import com.obvaria.app.kilatrewrite.DaggerSendCompatDaggerComponent
import com.obvaria.conversationsui.deps.ConversationsUiModule
import com.obvaria.emoji.deps.CustomojiDaggerModule
import com.obvaria.gopay.deps.GoPayConfigModule
import com.obvaria.gopay.deps.PayInstructionModule
import com.obvaria.gopay.sdk.pin.deps.GoPayWidgetMidtransModule
import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule
import com.talrirel.voucher.deps.VoucherSdkConfigModule

/**
 * Holds one lazily built Dagger component per feature; each is created on first read and then
 * reused, so the build order follows the order in which properties are first read, not the order
 * they are declared.
 */
class AppComponents(private val launcher: Launcher) {
  val applicationId: String = launcher.appConfig.buildInfo.packageName

  /**
   * Shared base that most feature components are built on; built once on first use and then reused
   * by every component that reads it.
   */
  private val baseCompatDaggerComponent by lazy {
    AppComponents.createBaseCompatComponent(launcher)
  }

  val pointsCompatDaggerComponent by lazy {
    AppComponents.createPointsComponent(baseCompatDaggerComponent)
  }

  /**
   * Reading this also builds payLaterSdkDaggerComponent, because createPayComponent takes its
   * payLaterGateway.
   */
  val payCompatDaggerComponent by lazy {
    AppComponents.createPayComponent(this, launcher, baseCompatDaggerComponent)
  }

  val payLaterSdkDaggerComponent by lazy {
    AppComponents.createCommonComponent(this)
  }

  /**
   * GoAuth.initialize runs only on the first read of this property; later reads return the cached
   * GoAuth.component() without initializing again. The base and pay components are read first so
   * they exist before GoAuth is initialized with them.
   */
  val goAuthComponent by lazy {
    val application = launcher.application
    val component = baseCompatDaggerComponent
    val payComponent = payCompatDaggerComponent
    Logger.info("initializing internalGoAuthComponent")
    GoAuth.initialize(
        application,
        component,
        payComponent.session,
        AuthConfig(
            listOf(LoginMethod.primary(), LoginMethod.secondary()),
            listOf(
                LanguageOption("English (EN)", "en"),
                LanguageOption(launcher.application.getString(2131886348), "vi"))))
    GoAuth.component()
  }

  val anonymizerComponent by lazy {
    AppComponents.createAnonymizerComponent(launcher)
  }

  /**
   * Reading this builds the base, pay, points and anonymizer components in that order if they do
   * not exist yet, since the ride builder takes the base, the pay session and the anonymizer.
   */
  val rideCompatDaggerComponent by lazy {
    val component = baseCompatDaggerComponent
    val payComponent = payCompatDaggerComponent
    // Read so that the points component is created before the ride component.
    val pointsComponent = pointsCompatDaggerComponent
    val anonymizer = anonymizerComponent
    Logger.info("initializing internalRideCompatDaggerComponent")
    DaggerRideCompatDaggerComponent.builder()
      .baseCompatDaggerComponent(component)
      .payCompatDaggerComponent(payComponent.session)
      .anonymizerComponent(anonymizer.anonymizer)
      .voucherSdkConfigModule(VoucherSdkConfigModule(applicationId))
      .build()
  }

  val safetyCompatDaggerComponent by lazy {
    AppComponents.createSafetyComponent(baseCompatDaggerComponent)
  }

  /**
   * Uses the same GoPinConfigModule arguments as createPayComponent, so the PIN setup matches in
   * both graphs.
   */
  val sendCompatDaggerComponent by lazy {
    val component = baseCompatDaggerComponent
    Logger.info("initializing internalSendCompatDaggerComponent")
    DaggerSendCompatDaggerComponent
        .builder()
        .baseCompatComponent(component)
        .pinConfigModule(
            GoPinConfigModule(applicationId, "$applicationId/acme", launcher.appInfo.localeInfo.localeCode))
        .voucherSdkConfigModule(VoucherSdkConfigModule(applicationId))
        .build()
  }

  val pOISearchCompatDaggerComponent by lazy {
    AppComponents.createPOISearchComponent(baseCompatDaggerComponent)
  }

  val chatComponent by lazy {
    ChatComponent(launcher)
  }

  /**
   * Reading this also builds payLaterSdkDaggerComponent, whose api is passed to the food builder.
   */
  val foodCompatDaggerComponent by lazy {
    AppComponents.createFoodCompatComponent(this, baseCompatDaggerComponent)
  }

  val customojiDaggerComponent by lazy {
    AppComponents.createCustomojiComponent(baseCompatDaggerComponent)
  }

  val conversationsUIDaggerComponent by lazy {
    AppComponents.createConversationsUiComponent(this, launcher.appConfig.networkClient)
  }

  val webClientComponent by lazy {
    AppComponents.createWebClientComponent(launcher)
  }

  companion object {

    /**
     * Logs before building, so the log line marks the first read of baseCompatDaggerComponent.
     */
    private fun createBaseCompatComponent(launcher: Launcher): AppComponent {
      Logger.info("initializing internalBaseCompatDaggerComponent")
      return DaggerAppComponent
          .builder()
          .networkClient(launcher.appConfig.networkClient)
          .deviceInfo(launcher.appInfo.deviceInfo)
          .application(launcher.application)
          .context(launcher.context)
          .storage(launcher.storage.cache)
          .apiConfig(launcher.apiConfig)
          .environment(launcher.appConfig.environment)
          .identifier(launcher.appInfo.identifier)
          .languageConfig(launcher.appInfo.languageInfo)
          .locale(launcher.cache.locale)
          .cache(launcher.cache)
          .launcher(launcher)
          .build()
    }

    /**
     * Built from launcher values only, with no other component, so it can be created before the
     * pay and food components that depend on it.
     */
    private fun createCommonComponent(component: AppComponents): PayLaterApi {
      return DaggerPayLaterApi.builder()
          .context(component.launcher.application.applicationContext)
          .networkClient(component.launcher.appConfig.networkClient)
          .accountInfo(component.launcher.appInfo.accountInfo)
          .languageConfig(component.launcher.appInfo.languageInfo)
          .storage(component.launcher.storage.cache)
          .appSettings(component.launcher.appInfo.appSettings)
          .build()
    }

    private fun createFoodCompatComponent(component: AppComponents,
                                          baseComponent: AppComponent): FoodCompatDaggerComponent {
      return DaggerFoodComponent.builder()
          .payLaterApi(component.payLaterSdkDaggerComponent.api)
          .component(baseComponent)
          .build()
    }

    private fun createSafetyComponent(
        baseCompatDaggerComponent: AppComponent): SafetyCompatDaggerComponent {
      Logger.info("initializing safetyCompatDaggerComponent")
      return DaggerSafetyComponent.builder().component(baseCompatDaggerComponent).build()
    }

    /**
     * applicationId and the locale code are passed to both the PIN and GoPay config modules;
     * change them together so the two stay the same.
     */
    private fun createPayComponent(
      appComponents: AppComponents,
      launcher: Launcher,
      baseCompatDaggerComponent: AppComponent
    ): PayCompatDaggerComponent {
      Logger.info("initializing internalGoPayDeps")
      return DaggerGoPayComponent
        .builder()
        .baseCompatDaggerComponent(baseCompatDaggerComponent)
        .goPinConfigModule(
            GoPinConfigModule(
                appComponents.applicationId,
                "${appComponents.applicationId}/acme",
                launcher.appInfo.localeInfo.localeCode))
        .goPayConfigModule(
          GoPayConfigModule(
              appComponents.applicationId,
              "${appComponents.applicationId}/acme",
              "http://topup-guides.example/prod/",
              launcher.appInfo.localeInfo.localeCode))
        .goPayWidgetMidtransModule(
            GoPayWidgetMidtransModule(
                baseCompatDaggerComponent.launcher().appConfig.networkClient))
        .payLaterApi(appComponents.payLaterSdkDaggerComponent.payLaterGateway)
        .payInstructionModule(
          PayInstructionModule("", "", "", "")
        )
        .appSettings(launcher.appInfo.appSettings)
            .build()
    }

    /**
     * The points module gets the cache storage from the launcher reached through the base
     * component.
     */
    private fun createPointsComponent(
        baseCompatDaggerComponent: AppComponent): PointsCompatDaggerComponent {
      Logger.info("initializing internalPointsCompatDaggerComponent")
      return DaggerPointsCompatDaggerComponent
          .builder()
          .baseCompatDaggerComponent(baseCompatDaggerComponent)
          .pointsModule(baseCompatDaggerComponent.launcher().storage.cache)
          .build()
    }

    private fun createPOISearchComponent(
        baseCompatDaggerComponent: AppComponent): POISearchCompatDaggerComponent {
      Logger.info("initializing internalPOISearchCompatDaggerComponent")
      return DaggerPOISearchCompatDaggerComponent
          .builder()
          .baseCompatComponent(baseCompatDaggerComponent)
          .build()
    }

    /**
     * Needs no base component, so building it does not start the base graph.
     */
    private fun createAnonymizerComponent(launcher: Launcher): AnonymizerComponent {
      return DaggerAnonymizerComponent
          .builder()
          .anonymizerModule(AnonymizerModule(
              launcher.appConfig.networkClient,
              launcher.appInfo.identifier))
          .build()
    }

    private fun createCustomojiComponent(component: AppComponent): CustomojiComponent {
      return DaggerCustomojiComponent.builder().component(component).daggerModule(
          CustomojiDaggerModule()).build()
    }

    private fun createConversationsUiComponent(component: AppComponents,
                                               networkClient: NetworkClient): ConversationsUiComponent {
      return DaggerConversationsUiComponent.builder().conversationsUiModule(
          ConversationsUiModule(networkClient)).context(component.launcher.application).build()
    }

    private fun createWebClientComponent(launcher: Launcher): WebClientComponent {
      return DaggerWebClientComponent.builder()
          .storage(launcher.storage.cache)
          .apiConfig(launcher.apiConfig)
          .build()
    }
  }
}
