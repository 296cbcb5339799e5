/*
 * Declares one entry point that fills a PayLaterConsentSheetView's injected members.
 */
package app.core;

import com.obvaria.gofinance.sdk.components.views.PayLaterConsentSheetView;

public interface ConsentSheetInjector {
    void inject(PayLaterConsentSheetView payLaterConsentSheetView);
}
