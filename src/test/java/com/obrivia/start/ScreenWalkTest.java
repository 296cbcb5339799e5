package com.obrivia.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrivia.app.R;
import com.obrivia.home.ObriviaHomeActivity;
import com.obrivia.jobs.SignedInLink;
import com.obrivia.jobs.StandInServerRule;
import com.obvaria.app.authui.login.AuthenticationActivity;
import com.obvaria.app.authui.profile.edit.EditProfileActivity;
import com.obvaria.orders.ui.history.HistoryOrdersActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens from the program's start on a phone of 360 x 740 dp, drawn natively and followed by touch: each control
 * the walk uses must have a size, lie on the screen and take a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void signInPicksACountryByTouch() throws Exception {
        Activity signIn = start();
        assertEquals(AuthenticationActivity.class, signIn.getClass());
        touch(signIn, signIn.findViewById(R.id.layout_component));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup countries = sheet.findViewById(R.id.list_countries);
        View singapore = null;
        for (int i = 0; i < countries.getChildCount(); i++) {
            TextView name = countries.getChildAt(i).findViewById(R.id.text_country_name);
            if (name != null && name.getText().toString().equals("Singapore")) {
                singapore = countries.getChildAt(i).findViewById(R.id.layout_country_picker_item);
            }
        }
        touch(sheet.getWindow().getDecorView(), singapore);
        assertEquals("+65", ((TextView) signIn.findViewById(R.id.text_country)).getText().toString());
        ((TextView) signIn.findViewById(R.id.input_field)).setText("81234567");
        idle();
        touch(signIn, signIn.findViewById(R.id.button_continue));
        touch(signIn, signIn.findViewById(R.id.auth_help_button));
    }

    @Test
    public void signedInHomeTabsAndTheScreensTheyOpen() throws Exception {
        SignedInLink.signIn(false);
        Activity home = start();
        assertEquals(ObriviaHomeActivity.class, home.getClass());
        TabLayout tabs = (TabLayout) ((ViewGroup) home.findViewById(R.id.tabs_container)).getChildAt(0);
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            touch(home, (View) tabs.getTabAt(i).getCustomView().getParent());
            assertEquals(i, tabs.getSelectedTabPosition());
        }
        ViewGroup products = home.findViewById(R.id.products_container);
        for (int i = 0; i < products.getChildCount(); i++) {
            touch(home, products.getChildAt(i));
            open(next(home));
        }
        touch(home, (View) tabs.getTabAt(1).getCustomView().getParent());
        touch(home, home.findViewById(R.id.view_history));
        assertEquals(HistoryOrdersActivity.class, open(next(home)).getClass());
        touch(home, (View) tabs.getTabAt(3).getCustomView().getParent());
        touch(home, home.findViewById(R.id.edit_profile));
        assertEquals(EditProfileActivity.class, open(next(home)).getClass());
    }

    static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return open(next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))));
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        assertNotNull("a screen starts", intent);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void touch(Activity activity, View control) {
        touch(activity.getWindow().getDecorView(), control);
    }

    /** Checks that the control has a size and lies on the window, then touches its centre there and checks that the touch reached it. */
    static void touch(View window, View control) {
        assertNotNull("a control to touch", control);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        String name = (control.getId() == View.NO_ID ? control.getClass().getSimpleName() : control.getResources().getResourceEntryName(control.getId()))
                + " at " + at[0] + "," + at[1] + " " + control.getWidth() + "x" + control.getHeight();
        assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        int x = at[0] + control.getWidth() / 2;
        int y = at[1] + control.getHeight() / 2;
        assertTrue(name + " lies on the screen", x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        boolean[] reached = new boolean[1];
        control.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        control.setOnTouchListener(null);
        idle();
        assertTrue(name + " takes a touch", reached[0]);
    }
}
