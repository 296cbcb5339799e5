package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The splash's way to sign-in with no session: the onboarding intent opens AuthenticationActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthOnBoardingNavigatorTest {
    @Test
    public void onboardingIntentOpensSignInInThisAppAndCarriesTheNextScreen() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        Intent home = new Intent("GO_APP_HOME");
        Intent intent = AuthOnBoardingNavigator.Companion.createIntent(splash, home);
        assertEquals("com.obvaria.app.authui.login.AuthenticationActivity", intent.getComponent().getClassName());
        assertEquals(splash.getPackageName(), intent.getPackage());
        assertEquals("GO_APP_HOME", ((Intent) intent.getParcelableExtra("finishing_intent")).getAction());
    }
}
