package app.core;

import android.app.Application;
import android.content.Intent;

import com.obrivia.home.ObriviaSplash;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the start with no session, the launcher's splash opens sign-in in this app, carrying the home screen to go to next. */
@RunWith(RobolectricTestRunner.class)
public class AuthOnBoardingNavigatorTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void splashWithNoSessionOpensSignInCarryingTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ObriviaSplash splash = Robolectric.buildActivity(ObriviaSplash.class, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.obvaria.app.authui.login.AuthenticationActivity", app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertEquals(app.getPackageName(), next.getPackage());
        assertTrue(next.getBooleanExtra("TO_HOME", false));
        Intent home = next.getParcelableExtra("finishing_intent");
        assertEquals("GO_APP_HOME", home.getAction());
        assertEquals("home", home.getStringExtra("redirection_deeplink"));
        assertTrue(splash.isFinishing());
    }
}
