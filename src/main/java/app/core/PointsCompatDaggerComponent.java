/*
 * A ComponentScope component that merges two injector interfaces and exposes the points analytics
 * subscriber; its Builder takes the rewards dependency and the app component, then builds.
 */
package app.core;

import com.obvaria.app.points.analytics.GoPointsAnalyticsSubscriber;

@ComponentScope
public interface PointsCompatDaggerComponent extends PointsActivityInjector, RewardsScreen {
    GoPointsAnalyticsSubscriber getAnalyticsSubscriber();

    public interface Builder {
        PointsCompatDaggerComponent build();

        Builder rewardsDependency(AppModule2 appModule2);

        Builder appComponent(AppComponent3 appComponent);
    }
}
