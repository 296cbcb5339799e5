package com.obvaria.app.configservice

import app.core.ConfigServiceData2

/**
 * The configuration the config service returned for this user, as the features read it.
 */
class ConfigServiceData(private val data: ConfigServiceData2) {
    val isGoPayEnabled: Boolean
        get() = data.isGoPayEnabled
}
