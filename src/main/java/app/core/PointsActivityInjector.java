/*
 * Declares six injection entry points, one for each points screen. Each takes that activity
 * instance and returns nothing. An implementation is obtained from PointsComponentProvider, so a
 * screen asks the provider for the injector and then calls the method that matches its own type.
 */
package app.core;

import com.obvaria.app.points.deeplink.PointsRouterActivity;
import com.obvaria.app.points.expiry.PointsExpiryActivity;
import com.obvaria.app.points.game.GameActivity;
import com.obvaria.app.points.leaderboard.LeaderBoardActivity;
import com.obvaria.app.points.redesign.PointsOnBoardingActivity;
import com.obvaria.app.points.redesign.home.PointsHomeActivity;

/**
 * Injects dependencies into the points screens.
 */
public interface PointsActivityInjector {
    void injectExpiryActivity(PointsExpiryActivity activity);
    void injectHomeActivity(PointsHomeActivity activity);
    void injectRouterActivity(PointsRouterActivity activity);
    void injectOnBoardingActivity(PointsOnBoardingActivity activity);
    void injectGameActivity(GameActivity activity);
    void injectLeaderBoardActivity(LeaderBoardActivity activity);
}
