package com.obvaria.app.authui.login;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.obrivia.app.R;
import com.obrivia.home.ObriviaSplash;
import com.obvaria.app.authui.NavigationTransformer;

import app.core.SignUpComponent;
import app.core.SignUpFormView;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen (reached from the launcher) shows its continue word as it opens and lets Continue go only for a phone number of at least 8 non-blank characters; a slide swaps in the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInPhoneRuleTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /** The sign-in screen as the launcher's splash opens it. */
    private static AuthenticationActivity openSignIn() {
        ObriviaSplash splash = Robolectric.buildActivity(ObriviaSplash.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()))
                .setup().get();
        return Robolectric.buildActivity(AuthenticationActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void continueNeedsEightCharactersThatAreNotAllBlank() {
        AuthenticationActivity auth = openSignIn();
        EditText phone = auth.findViewById(R.id.auth_transition_container).findViewById(R.id.input_field);
        assertEquals("the word as it opens", auth.getString(R.string.string_7f120097),
                ((Button) auth.findViewById(R.id.button_continue)).getText().toString());

        phone.setText("81234567");
        assertTrue(auth.findViewById(R.id.button_continue).isEnabled());
        phone.setText("8123456");
        assertFalse("seven characters", auth.findViewById(R.id.button_continue).isEnabled());
        phone.setText("81234567");
        phone.setText("        ");
        assertFalse("eight blanks", auth.findViewById(R.id.button_continue).isEnabled());
    }

    @Test
    public void aSlideSwapsInTheNextScreen() {
        AuthenticationActivity auth = openSignIn();
        // the sign-up swap that AuthReducer.buildAuthState hands over on this screen
        auth.navigate(new NavigationTransformer(null, new SignUpComponent(false), NavigationTransformer.Direction.SLIDE_LEFT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((ViewGroup) auth.findViewById(R.id.auth_transition_container)).getChildAt(0) instanceof SignUpFormView);
    }
}
