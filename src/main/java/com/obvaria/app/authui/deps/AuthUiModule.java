/*
 * Factory methods that build the auth UI's shared objects: an empty auth data holder, a session
 * that pairs that data with a reducer, an action dispatcher over both, an analytics events
 * subscriber, a remote config helper and an event bus wrapper. provideAuthStore and
 * provideAuthManager both take an AuthData, and the dispatcher also needs the session, so the data
 * and the session are built before the dispatcher. The methods that check their arguments reject a
 * null before constructing anything.
 */
package com.obvaria.app.authui.deps;

import android.content.Context;

import com.obvaria.app.analytics.AuthUiEventsSubscriber;

import app.core.AnalyticsAppState;
import app.core.AuthActionDispatcher;
import app.core.AuthData;
import app.core.AuthReducer;
import app.core.AuthSession;
import app.core.AuthState;
import app.core.ContactsStore;
import app.core.EventLogger;
import app.core.EventQueue2;
import kotlin.jvm.internal.Intrinsics;
import app.core.LocalizedStringProvider;
import app.core.RemoteConfigHelper;

import org.greenrobot.eventbus.EventBus;

public class AuthUiModule {

  public AuthData provideAuthData() {
    // The state's eight object fields start null, and the final int argument is passed as given.
    return new AuthData(new AuthState(null, null, null, null, null, null, null, null, 0x7ffff));
  }

  public final AuthSession provideAuthStore(AuthData authData) {
    Intrinsics.checkNotNullParameter(authData, "authData");
    // Each call pairs the data with a new reducer, so two sessions never share a reducer instance.
    return new AuthSession(authData, new AuthReducer());
  }

  public final AuthActionDispatcher provideAuthManager(AuthData authData, AuthSession authStore) {
    Intrinsics.checkNotNullParameter(authData, "authData");
    Intrinsics.checkNotNullParameter(authStore, "store");
    return new AuthActionDispatcher(authData, authStore);
  }

  public final AuthUiEventsSubscriber provideAuthEventsSubscriber(AnalyticsAppState analyticsAppState, EventLogger eventTracker,
      ContactsStore gopaySdk) {
    Intrinsics.checkNotNullParameter(analyticsAppState, "analyticsAppState");
    Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
    Intrinsics.checkNotNullParameter(gopaySdk, "gopaySdk");
    return new AuthUiEventsSubscriber(analyticsAppState, eventTracker, gopaySdk);
  }

  public RemoteConfigHelper provideRemoteConfigHelper(LocalizedStringProvider firebaseRemoteConfigService,
      Context context) {
    Intrinsics.checkNotNullParameter(firebaseRemoteConfigService, "firebaseRemoteConfigService");
    Intrinsics.checkNotNullParameter(context, "context");
    return new RemoteConfigHelper(firebaseRemoteConfigService, context);
  }

  public EventQueue2 provideEventBusHelper(EventBus eventBus) {
    Intrinsics.checkNotNullParameter(eventBus, "eventBus");
    return new EventQueue2(eventBus);
  }
}
