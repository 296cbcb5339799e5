package app.core;

import com.obvaria.app.points.analytics.GoPointsAnalyticsSubscriber;

@ComponentScope
public interface PointsCompatDaggerComponent extends PointsActivityInjector, RewardsScreen {
    GoPointsAnalyticsSubscriber analyticsSubscriber();

    /**
     * Each with-call returns the builder, so both can be chained before build().
     */
    public interface Builder {
        PointsCompatDaggerComponent build();

        Builder withDependencies(AppModule2 applicationModule2);

        Builder withModule(AppComponent appContextModule);
    }
}
