package com.obvaria.linkedapps.deps

import com.obvaria.linkedapps.ui.LinkedAppsActivity

/**
 * Implemented by the application that hosts the linked apps screen; LinkedAppsActivity injects
 * itself through it when it is created.
 */
interface LinkedAppsDepsProvider {
    fun inject(activity: LinkedAppsActivity)
}
