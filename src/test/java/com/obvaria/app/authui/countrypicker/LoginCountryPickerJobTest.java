package com.obvaria.app.authui.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.obrivia.app.R;
import com.obrivia.home.ObriviaSplash;
import com.obvaria.app.authui.login.AuthenticationActivity;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher to the sign-in screen (+62 by default, +65 on a Singapore SIM), whose country picker sets the dial code. */
@RunWith(RobolectricTestRunner.class)
public class LoginCountryPickerJobTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    private static View signInCountryPicker() {
        ObriviaSplash splash = Robolectric.buildActivity(ObriviaSplash.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()))
                .setup().get();
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        return auth.findViewById(R.id.auth_transition_container).findViewById(R.id.country_pick_component);
    }

    @Test
    public void singaporeSimStartsSignInOnTheSingaporeDialCode() {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("sg");
        assertEquals("+65", ((TextView) signInCountryPicker().findViewById(R.id.text_country)).getText().toString());
    }

    @Test
    public void signInScreenTakesThePickedDialCode() throws Exception {
        View picker = signInCountryPicker();
        assertEquals("+62", ((TextView) picker.findViewById(R.id.text_country)).getText().toString());
        picker.findViewById(R.id.layout_component).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView countries = sheet.findViewById(R.id.list_countries);
        View singapore = countries.getChildAt(3);
        assertEquals("Singapore", ((TextView) singapore.findViewById(R.id.text_country_name)).getText().toString());
        singapore.findViewById(R.id.layout_country_picker_item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sheet.isShowing());
        assertEquals("+65", ((TextView) picker.findViewById(R.id.text_country)).getText().toString());
    }
}
