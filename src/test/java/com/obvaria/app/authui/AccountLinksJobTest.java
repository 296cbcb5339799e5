package com.obvaria.app.authui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.obrivia.app.R;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.app.authui.profile.session.ActiveSessionsActivity;
import com.obvaria.app.authui.profile.verifyemail.AuthUIVerifyEmailActivity;

import app.core.EmailVerificationFailedEvent;
import app.core.EmailVerificationTriggered;
import app.core.VerifyFailureHandler;

import com.obrivia.jobs.StandInServerRule;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Account links from the program's start (the manifest's ObriviaApp, signed in): active sessions and verify email. */
@RunWith(RobolectricTestRunner.class)
public class AccountLinksJobTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void activeSessionsLinkOpensTheSessionsScreen() throws Exception {
        SignedInLink.signIn(false);
        Intent sessions = SignedInLink.open("gojek://activesessions");
        assertEquals(ActiveSessionsActivity.class.getName(), sessions.getComponent().getClassName());
        assertEquals("My Account", sessions.getStringExtra("source"));
        // The sessions request goes through ApiClient, which fails (README): the screen shows its error view.
        // The request runs on the test thread as the screen starts; its answer waits on the main looper.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        Activity screen = Robolectric.buildActivity(ActiveSessionsActivity.class, sessions).setup().get();
        RxJavaHooks.setOnIOScheduler(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.device_list));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.retry_layout).getVisibility());
    }

    @Test
    public void verifyEmailLinkOpensTheVerifyScreenWithTheUsersEmail() throws Exception {
        SignedInLink.signIn(false);
        Intent verify = SignedInLink.open("gojek://verifyEmail");
        assertEquals(AuthUIVerifyEmailActivity.class.getName(), verify.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AuthUIVerifyEmailActivity.class, verify).setup().get();
        assertEquals("rina@example.com", ((EditText) screen.findViewById(R.id.text_email_hint)).getText().toString());
    }

    @Test
    public void verifyEventsReportWhetherTheEmailChanged() throws Exception {
        SignedInLink.signIn(false);
        AuthUIVerifyEmailActivity screen = Robolectric.buildActivity(AuthUIVerifyEmailActivity.class,
                SignedInLink.open("gojek://verifyEmail")).setup().get();
        EmailEvents events = new EmailEvents();
        EventBus.getDefault().register(events);
        // What the screen posts for the unchanged email when its verification check fails, and when it passes.
        new VerifyFailureHandler(screen.getPresenter()).invoke(new IOException("no answer"));
        screen.getPresenter().sendVerifyEvent();
        ((EditText) screen.findViewById(R.id.text_email_hint)).setText("rina@work.example");
        screen.getPresenter().sendVerifyEvent(); // what an accepted new email posts
        EventBus.getDefault().unregister(events);
        assertEquals(Arrays.asList("failed: false", "triggered: false", "triggered: true"), events.emailChanged);
    }

    public static final class EmailEvents {
        final List<String> emailChanged = new ArrayList<>();

        @Subscribe
        public void failed(EmailVerificationFailedEvent event) throws JSONException {
            emailChanged.add("failed: " + event.toJson().getBoolean("Email Changed?"));
        }

        @Subscribe
        public void triggered(EmailVerificationTriggered event) throws JSONException {
            emailChanged.add("triggered: " + event.toJson().getBoolean("Email Changed?"));
        }
    }
}
