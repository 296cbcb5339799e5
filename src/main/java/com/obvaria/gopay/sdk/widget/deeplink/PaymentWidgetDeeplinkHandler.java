/*
 * Holds the payment widget's deep link route and the analytics and session objects it works with.
 * The nested PaymentWidgetDeeplinks class binds the gojek paymentwidget PayLah URI, through
 * deeplinkdispatch's DeepLink annotation, to an intent for PayLahDeeplinkActivity. The full
 * constructor stores the injected parts, takes the event tracker from the analytics component and
 * sets the session id as the user identifier on its property provider. trackPushTokenRefreshed and
 * hasAccessToken then read the push manager and the session cache that the constructor stored.
 */
package com.obvaria.gopay.sdk.widget.deeplink;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.AnalyticsModule;
import app.core.SessionCache;
import app.core.CommonEventPropertyProviderImpl;
import app.core.EventTracker;
import app.core.AnalyticsEvent2;
import kotlin.jvm.internal.Intrinsics;
import app.core.PushNotificationManager;
import app.core.StringUtils;

public final class PaymentWidgetDeeplinkHandler {
    public Application application;
    public EventTracker eventTracker;
    public AnalyticsModule.AnalyticsTracker2 analyticsComponent;
    private PushNotificationManager notificationComponent;
    public SessionCache user;

    public static final class PaymentWidgetDeeplinks {
        /**
         * The private constructor leaves the static route method as the only way in.
         */
        private PaymentWidgetDeeplinks() {
        }

        /**
         * Returns an explicit intent for PayLahDeeplinkActivity; a null context or bundle makes
         * checkNotNullParameter throw before the intent is built.
         */
        @DeepLink({"gojek://paymentwidget/option/paylah"})
        public static final Intent payLahGojekDeepLink(Context context, Bundle bundle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            return new Intent(context, PayLahDeeplinkActivity.class);
        }
    }

    /**
     * Sends a Push Token Refreshed event carrying the current token only when StringUtils.isEmpty
     * reports it non-empty; otherwise map stays null and nothing is tracked.
     */
    public final void trackPushTokenRefreshed() {
        Map map;
        boolean isEmpty = StringUtils.isEmpty(notificationComponent.token);
        if (!isEmpty) {
            map = new LinkedHashMap<>();
            map.put("pushTokenRefreshTime", notificationComponent.token);
        } else {
            map = null;
        }
        if (map != null) {
            this.eventTracker.track(new AnalyticsEvent2("Push Token Refreshed", map));
        }
    }

    public PaymentWidgetDeeplinkHandler() {
    }

    public PaymentWidgetDeeplinkHandler(Application application,
                                        SessionCache user,
                                        AnalyticsModule.AnalyticsTracker2 analyticsComponent,
                                        PushNotificationManager notificationComponent,
                                        String sessionId) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(analyticsComponent, "analyticsComponent");
        Intrinsics.checkNotNullParameter(notificationComponent, "notificationComponent");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.application = application;
        this.user = user;
        this.analyticsComponent = analyticsComponent;
        this.notificationComponent = notificationComponent;
        // Must follow the assignment of analyticsComponent, because the tracker is read through
        // that field.
        this.eventTracker = this.analyticsComponent.eventTracker;
        CommonEventPropertyProviderImpl propertyProvider = this.analyticsComponent.propertyProvider;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        propertyProvider.setUserIdentifier(sessionId);
    }

    /**
     * True when the session cache's access token is not empty according to StringUtils.isEmpty.
     */
    public final boolean hasAccessToken() {
        return !StringUtils.isEmpty(this.user.getAccessToken());
    }
}
