package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.clevertap.android.sdk.CTInAppNotification;
import com.clevertap.android.sdk.CTInAppNotificationButton;
import com.clevertap.android.sdk.CTInAppNotificationMedia;


import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** In-app messages: the interstitial shows its image and close button and reports clicks to its host; the footer shows its text and buttons. */
@RunWith(RobolectricTestRunner.class)
public class InAppMessagesTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /** Host screen of an in-app message (CleverTap's activity in the real app). */
    public static class Host extends FragmentActivity implements InAppActivity.Listener {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onDismissed(Context context, CTInAppNotification notification, Bundle data) {
            events.add(notification);
        }

        @Override
        public void onImageClicked(int index) {
            events.add(index);
        }
    }

    private static Host show(android.support.v4.app.Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void interstitialShowsImageAndCloseReachesTheHost() {
        CTInAppNotification notification = new CTInAppNotification();
        notification.backgroundColor = "#FFFFFF";
        notification.hideCloseButton = true;
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        notification.mediaList.add(new CTInAppNotificationMedia(Configuration.ORIENTATION_PORTRAIT, image));
        InAppInterstitialFragment fragment = new InAppInterstitialFragment();
        fragment.inAppNotification = notification;
        Host host = show(fragment);

        View close = fragment.getView().findViewById(CloseImageView.ID);
        ImageView imageView = fragment.getView().findViewById(com.obrivia.app.R.id.interstitial_image);
        assertEquals(View.VISIBLE, close.getVisibility());
        imageView.performClick();
        close.performClick();

        assertEquals(2, host.events.size());
        assertEquals(0, host.events.get(0));
        assertSame(notification, host.events.get(1));
        assertTrue(host.isFinishing());
    }

    @Test
    public void footerShowsTextAndOnlyItsOneButton() {
        CTInAppNotification notification = new CTInAppNotification();
        notification.backgroundColor = "#FFFFFF";
        notification.title = "Ride for less";
        notification.titleColor = "#000000";
        notification.message = "Half price on your next trip";
        notification.messageColor = "#333333";
        notification.buttons.add(new CTInAppNotificationButton());
        notification.buttonCount = 1;
        InAppFooterFragment fragment = new InAppFooterFragment();
        fragment.notification = notification;
        show(fragment);

        View view = fragment.getView();
        assertEquals("Ride for less", ((TextView) view.findViewById(com.obrivia.app.R.id.footer_title)).getText().toString());
        assertEquals("Half price on your next trip", ((TextView) view.findViewById(com.obrivia.app.R.id.footer_message)).getText().toString());
        assertEquals(View.GONE, view.findViewById(com.obrivia.app.R.id.footer_icon).getVisibility());
        Button first = view.findViewById(com.obrivia.app.R.id.footer_button_1);
        assertEquals(0, first.getTag());
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, view.findViewById(com.obrivia.app.R.id.footer_button_2).getVisibility());
    }
}
