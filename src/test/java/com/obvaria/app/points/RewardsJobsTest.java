package com.obvaria.app.points;

import android.content.Intent;

import com.obrivia.jobs.SignedInLink;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;
import com.obvaria.app.points.deeplink.PointsRouterActivity;
import com.obvaria.app.points.redesign.home.PointsHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rewards jobs reached from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest {
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.create();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void pointsLinkIsRoutedToThePointsHome() throws Exception {
        SignedInLink.signIn(false);
        Intent router = SignedInLink.open("rideapp://gopoints");
        assertEquals(PointsRouterActivity.class.getName(), router.getComponent().getClassName());

        Intent home = shadowOf(Robolectric.buildActivity(PointsRouterActivity.class, router).setup().get()).getNextStartedActivity();
        assertEquals(PointsHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Deep Linking", home.getStringExtra("source"));
    }

    @Test
    public void missionLinkOpensTheJourneys() {
        Intent journeys = com.obvaria.gopay.GoPayJobsTest.openSignedIn("gojek://mission/new");
        assertEquals(com.obvaria.journey.home.JourneyHomeActivity.class.getName(), journeys.getComponent().getClassName());
    }
}
