package com.obvaria.app.configservice

import app.core.ConfigServiceData2

/**
 * The configuration the config service returned for this user, as the features read it.
 */
class ConfigServiceData(private val data: ConfigServiceData2) {
    @JvmField val configCurrencyCode: String = data.currencyCode
    @JvmField val configCurrencyLanguage: String = data.defaultLanguage
    @JvmField val configCurrencyRegion: String = data.region

    val isGoPayEnabled: Boolean
        get() = data.isGoPayEnabled
}
