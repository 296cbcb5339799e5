/*
 * Describes the three market variants the food app can run as. Each constant supplies its own
 * branding strings, wallet icon resources and currency format template. Each constant also lazily
 * loads its own configuration from AppType. Region, language and currency code are always read
 * through that configuration, and locale combines language and region.
 */
package com.obvaria.food.config

import app.core.AppType
import app.core.ConfigServiceData2
import java.util.Locale

/**
 * Enum constants are process-wide singletons, so each constant's lazily loaded configData is
 * shared by every caller.
 */
enum class GfAppLocale {
  GOJEK {
    override val productName = "Dinely"
    override val appType = "Gojek"
    override val paymentWidgetIntent = "FOOD_SUBSCRIPTION_PAY"
    override val region: String
      get() = configData.region
    override val language: String
      get() = configData.defaultLanguage
    override val currencyCode: String
      get() = configData.currencyCode
    // Template with a %s slot for the formatted amount. This constant puts the symbol before the
    // number, so "10.000" gives "Rp10.000". OBRIVIA puts the symbol after the number with a space.
    override val currencyPrefix = "Rp%s"
    override val walletName = "Walletly"
    override fun getWalletIcon(isSelected: Boolean) =
        if (isSelected) R.drawable.ic_pay_gopay_checked_current else R.drawable.ic_pay_gopay_current
    override val topUpView = "gojek.gopay.intent.view_top_up"
    // Loaded on the first read of region, language, currencyCode or locale, then cached for this
    // constant.
    override val configData: ConfigServiceData2 by lazy { AppType.getIdConfig() }
  },
  OBRIVIA {
    override val productName = "DINELY"
    override val appType = "Obrivia"
    override val paymentWidgetIntent = "FOOD_SUBSCRIPTION_PAY"
    override val region: String
      get() = configData.region
    override val language: String
      get() = configData.defaultLanguage
    override val currencyCode: String
      get() = configData.currencyCode
    override val currencyPrefix = "%s \u20AB"
    override val walletName: String = ""
    override fun getWalletIcon(isSelected: Boolean) =
        if (isSelected) R.drawable.ic_pay_gopay_checked_current else R.drawable.ic_pay_gopay_current
    override val topUpView: String = ""
    override val configData: ConfigServiceData2 by lazy { AppType.getVnConfig() }
  },
  GET {
    override val productName = "MUNCHER"
    override val appType = "Get"
    override val paymentWidgetIntent = "FOOD_SUBSCRIPTION_PAY"
    override val region: String
      get() = configData.region
    override val language: String
      get() = configData.defaultLanguage
    override val currencyCode: String
      get() = configData.currencyCode
    override val currencyPrefix = "\u0E3F%s"
    override val walletName = "COINBOX"
    override fun getWalletIcon(isSelected: Boolean): Int =
        if (isSelected) R.drawable.ic_pay_getpay_checked_current else R.drawable.ic_pay_getpay_current
    override val topUpView = "get.getpay.intent.view_top_up"
    override val configData: ConfigServiceData2 by lazy { AppType.getThConfig() }
  };

  /**
   * Built anew on each read from the configuration values, so the first read triggers the config
   * load.
   */
  val locale: Locale
    get() = Locale(language, region)

  abstract val appType: String
  abstract val productName: String
  abstract val paymentWidgetIntent: String
  abstract val region: String
  abstract val language: String
  abstract val currencyCode: String
  abstract val currencyPrefix: String
  abstract val walletName: String
  /**
   * Returns a drawable resource id; isSelected picks the checked variant.
   */
  abstract fun getWalletIcon(isSelected: Boolean): Int
  abstract val topUpView: String
  abstract val configData: ConfigServiceData2
}
