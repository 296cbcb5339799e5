/*
 * Dagger module for the points feature: Retrofit turns the GoPointsNetworkService interface into
 * an API client, which feeds GoPointService, while the analytics subscriber and the message cache
 * are built from the app state, event logger and string provider. No provider has a scope
 * annotation, so Dagger builds a new instance for each injection.
 */
package com.obvaria.app.points.deps;

import com.obvaria.app.points.GoPointsNetworkService;
import com.obvaria.app.points.analytics.GoPointsAnalyticsSubscriber;

import app.core.AnalyticsAppState;
import app.core.EventLogger;
import app.core.GoPointService;
import app.core.PointsDynamicMessageCache;
import app.core.LocalizedStringProvider;
import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class GoPointsModule {

  @Provides public GoPointsNetworkService provideGoPointsNetworkService(Retrofit retrofit) {
    return retrofit.create(GoPointsNetworkService.class);
  }

  @Provides public GoPointService provideGoPointsRepository(GoPointsNetworkService goPointsNetworkService) {
    return new GoPointService(goPointsNetworkService);
  }

  @Provides public GoPointsAnalyticsSubscriber provideGoPointsAnalyticsSubscriber(AnalyticsAppState appState, EventLogger eventLogger) {
    return new GoPointsAnalyticsSubscriber(appState, eventLogger);
  }

  @Provides public PointsDynamicMessageCache provideGoPointsStore(LocalizedStringProvider localizedStringProvider) {
    return new PointsDynamicMessageCache(localizedStringProvider);
  }
}
