package com.obvaria.app.authui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.core.LinkedAppsAdapter;
import com.obrivia.app.R;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.app.authui.login.AuthenticationActivity;
import com.obvaria.app.authui.profile.countrypicker.CountryPickerActivity;
import com.obvaria.app.authui.profile.editv2.EditProfileV2;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens that only the manifest names (legacy sign-in and sign-up, EditProfileV2, linked apps), opened from the program's start (the manifest's ObriviaApp) by their manifest entries. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAuthJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @SuppressWarnings("unchecked")
    private static Activity open(String screen) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, screen);
        assertEquals(screen, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen), intent).setup().get();
    }

    @Test
    public void legacySignInAndSignUpHandOverToTheAuthenticationScreenThenHome() throws Exception {
        for (String screen : new String[]{"com.obvaria.app.profile.signin.SignInActivity",
                "com.obvaria.app.profile.signup.SignUpActivity"}) {
            Activity legacy = open(screen);
            Intent next = shadowOf(legacy).getNextStartedActivity();
            assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("GO_APP_HOME", ((Intent) next.getParcelableExtra("finishing_intent")).getAction());
            assertTrue(legacy.isFinishing());
        }
    }

    @Test
    public void editProfileV2EnablesSaveForAValidProfileAndOpensTheCountryPicker() throws Exception {
        SignedInLink.signIn(false);
        Activity screen = open(EditProfileV2.class.getName());
        assertFalse(screen.findViewById(R.id.save_button).isEnabled());
        ((EditText) screen.findViewById(R.id.et_name)).setText("Rina");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("8111");
        EditText email = screen.findViewById(R.id.et_email);
        email.setText("rina@");
        assertEquals("Email is invalid", email.getError().toString());
        assertFalse(screen.findViewById(R.id.save_button).isEnabled());
        email.setText("rina@example.com");
        assertTrue(screen.findViewById(R.id.save_button).isEnabled());
        screen.findViewById(R.id.country_picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CountryPickerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkedAppsOpensWithItsListAndBackButton() throws Exception {
        AppCompatActivity screen = (AppCompatActivity) open("com.obvaria.linkedapps.ui.LinkedAppsActivity");
        assertFalse(screen.isFinishing());
        assertTrue(((RecyclerView) screen.findViewById(R.id.rvLinkedApps)).getAdapter() instanceof LinkedAppsAdapter);
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
