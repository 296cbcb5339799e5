package com.obvaria.app.points;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.obrivia.app.R;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.app.points.deeplink.PointsRouterActivity;
import com.obvaria.app.points.expiry.PointsExpiryActivity;
import com.obvaria.app.points.game.GameActivity;
import com.obvaria.app.points.info.MoreInfoActivity;
import com.obvaria.app.points.leaderboard.LeaderBoardActivity;
import com.obvaria.app.points.network.response.LeaderBoardResponse;
import com.obvaria.app.points.redesign.home.PointsHomeActivity;
import com.obvaria.food.ui.home.FoodHomeActivity;

import org.junit.After;
import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static com.obvaria.app.points.RewardsJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The points screens behind the points home, reached by their links from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PointsScreensJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @After
    public void restoreRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setDefaults(com.obvaria.app.initgps.R.xml.remote_config_default);
    }

    /** Signs in, turns the remote-config flag on (null: none), follows the link through the points router and returns what it starts, the screen last. */
    private static ShadowActivity route(String link, String flag) throws Exception {
        SignedInLink.signIn(false);
        if (flag != null) {
            FirebaseRemoteConfig.getInstance().setDefaults(Collections.<String, Object>singletonMap(flag, true));
        }
        Intent router = SignedInLink.open(link);
        assertEquals(PointsRouterActivity.class.getName(), screen(router));
        return shadowOf(Robolectric.buildActivity(PointsRouterActivity.class, router).setup().get());
    }

    @Test
    public void gameLinkOpensTheGameOverThePointsHome() throws Exception {
        ShadowActivity router = route("rideapp://gopoints/gamescreen", null);
        Intent game = router.getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), screen(game));
        assertEquals(PointsHomeActivity.class.getName(), screen(router.getNextStartedActivity()));

        GameActivity screen = Robolectric.buildActivity(GameActivity.class, game).setup().get();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leaderboardLinkShowsTheLeaderboardLoading() throws Exception {
        ShadowActivity router = route("rideapp://gopoints/leaderboard", "points_leaderboard_flag");
        Intent leaderboard = router.getNextStartedActivity();
        assertEquals(LeaderBoardActivity.class.getName(), screen(leaderboard));

        Activity screen = Robolectric.buildActivity(LeaderBoardActivity.class, leaderboard).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shimmer_recycler_view).getVisibility());
    }

    /** A leaderboard on which the user (position 50) is below the returned top ten shows its rows: header, ten users, footer. */
    @Test
    public void leaderboardWithTheUserBelowTheListedUsersShowsItsRows() throws Exception {
        Intent leaderboard = route("rideapp://gopoints/leaderboard", "points_leaderboard_flag").getNextStartedActivity();
        LeaderBoardActivity screen = Robolectric.buildActivity(LeaderBoardActivity.class, leaderboard).setup().get();
        StringBuilder users = new StringBuilder();
        for (int rank = 1; rank <= 10; rank++) {
            users.append(rank > 1 ? "," : "").append("{\"rank\":").append(rank).append(",\"name\":\"U").append(rank).append("\",\"points\":").append(1000 - rank).append('}');
        }
        LeaderBoardResponse response = new Gson().fromJson("{\"success\":true,\"data\":{\"date\":\"Week 50\",\"leaderboard_position\":50"
                + ",\"count\":100,\"users\":[" + users + "]}}", LeaderBoardResponse.class);
        screen.getPresenter().new LeaderBoardResponseListener().onSuccess(response);
        RecyclerView rows = screen.findViewById(R.id.leader_board_recycler_view);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals("Week 50", ((TextView) screen.findViewById(R.id.text_date)).getText().toString());
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void expiryLinkShowsTheExpiringPointsWhoseInfoOpensTheMoreInfoPage() throws Exception {
        Intent expiry = route("rideapp://gopoints/expiryscreen", "points_expiry_enabled").getNextStartedActivity();
        assertEquals(PointsExpiryActivity.class.getName(), screen(expiry));
        Activity expiring = Robolectric.buildActivity(PointsExpiryActivity.class, expiry).setup().get();
        assertEquals("Expiring points", ((TextView) expiring.findViewById(R.id.txt_tool_bar)).getText().toString());
        ShadowActivity screen = shadowOf(expiring);
        screen.clickMenuItem(R.id.menu_info);
        Intent info = screen.getNextStartedActivity();
        assertEquals(MoreInfoActivity.class.getName(), screen(info));

        Activity page = Robolectric.buildActivity(MoreInfoActivity.class, info).setup().get();
        assertEquals("https://www.rewards.example/app/points", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void orderNowFoodTileOpensTheFoodHome() throws Exception {
        Intent home = route("rideapp://gopoints", null).getNextStartedActivity();
        PointsHomeActivity points = Robolectric.buildActivity(PointsHomeActivity.class, home).setup().get();
        points.findViewById(R.id.btn_order_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView products = points.findViewById(R.id.recycler_view_products);
        products.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1000, 1000);
        for (int i = 0; i < products.getChildCount(); i++) {
            View tile = products.getChildAt(i);
            if ("GoFood".contentEquals(((TextView) tile.findViewById(R.id.text_view_product)).getText())) {
                tile.findViewById(R.id.item_view).performClick();
            }
        }
        // The tile starts the action "food.home", which the manifest gives to the food home.
        Intent food = shadowOf(points).getNextStartedActivity();
        assertEquals(FoodHomeActivity.class.getName(), screen(food));
    }
}
