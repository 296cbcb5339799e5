/*
 * Declares a GoPayScope dependency component that exposes two analytics subscribers and three
 * stores, and inherits the methods of both GoPayInjector interfaces. The nested builder takes each
 * module or dependency through its own setter. Each setter returns the builder, so calls can be
 * chained before build produces the component.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.deps.GoPayConfigModule;
import com.obvaria.gopay.deps.PayInstructionModule;
import com.obvaria.gopay.sdk.pin.analytics.GoPinAnalyticsSubscriber;
import com.obvaria.gopay.sdk.pin.deps.GoPayWidgetMidtransModule;
import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule;

@GoPayScope
public interface GoPayComponent extends GoPayInjector, GoPayInjector2 {
  GoPinAnalyticsSubscriber getPinAnalyticsSubscriber();

  GoPayAnalyticsSubscriber getGoPayAnalyticsSubscriber();

  ContactsStore getSession();

  KycUploadProgressStore getGoPayPreferences();

  PreferenceStore getGoPinPreferences();

  interface GoPayComponentBuilder {
    GoPayComponentBuilder setPayInstructionModule(PayInstructionModule payInstructionModule);

    GoPayComponentBuilder setGoPayConfigModule(GoPayConfigModule goPayConfigModule);

    GoPayComponentBuilder setGoPayWidgetMidtransModule(GoPayWidgetMidtransModule goPayWidgetMidtransModule);

    GoPayComponentBuilder setAnalyticsModule(LitmusClient litmusClient);

    GoPayComponentBuilder setConfigModule(AppComponent3 appComponent);

    GoPayComponentBuilder setGoPinConfigModule(GoPinConfigModule goPinConfigModule);

    GoPayComponentBuilder setAppModule(PayLaterHomeTilePresenter payLaterHomeTilePresenter);

    GoPayComponent build();
  }
}
