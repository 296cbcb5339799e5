package com.obvaria.gofinance.sdk.deps

import app.core.ConsentSheetInjector

/**
 * Implemented by the application: gives the PayLater SDK component that injects its views.
 */
interface GoFinanceSdkDepsProvider {
    fun getSdkComponent(): ConsentSheetInjector
}
