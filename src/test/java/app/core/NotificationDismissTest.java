package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.obrivia.app.R;
import com.obrivia.home.ObriviaHomeActivity;
import com.obrivia.home.ObriviaSplash;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.conversations.ConversationsRepository;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import kotlinx.coroutines.BuildersKt;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notification dismiss, from the program's start: opening home's orders tab broadcasts the group-booking dismiss, which clears the group-booking chat notifications and their stored rows, and leaves other chats alone. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDismissTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void ordersTabClearsOnlyGroupBookingChats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInLink.signIn(true);
        PlaceDao dao = ConversationsRepository.Companion.getInstance().getConversationsDatabase().notificationDao();
        offMain(() -> {
            dao.insertGroup(new ChatNotificationGroup(101, "group-booking", "Booking R-1", Collections.emptyList()));
            dao.insertMessage(new ChatNotificationMessage(101, 1L, "On my way", "Budi"));
            dao.insertGroup(new ChatNotificationGroup(202, "personal", "Sari", Collections.emptyList()));
            dao.insertMessage(new ChatNotificationMessage(202, 2L, "Hi", "Sari"));
            return null;
        });
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        int summary = "conversations_notification_summary_group_bookings".hashCode();
        for (int id : new int[]{101, 202, summary}) {
            manager.notify(id, new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent home = shadowOf(Robolectric.buildActivity(ObriviaSplash.class, launch).setup().get()).getNextStartedActivity();
        home = home != null ? home : shadowOf(app).getNextStartedActivity();
        ObriviaHomeActivity activity = Robolectric.buildActivity(ObriviaHomeActivity.class, home).setup().get();
        ((TabLayout) ((ViewGroup) activity.findViewById(R.id.tabs_container)).getChildAt(0)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(notifications.getNotification(101));
        assertNull(notifications.getNotification(summary));
        assertNotNull(notifications.getNotification(202));
        // The rows are deleted on the conversations database's one thread: a step queued there next runs once they are gone.
        BuildersKt.runBlocking(IoDispatchers.getDbContext(), (scope, step) -> kotlin.Unit.INSTANCE);
        assertEquals(0, offMain(() -> dao.getGroupBookingChannelsSnapshot("group-booking")).size());
        assertTrue(offMain(() -> dao.getGroupBookingDialogs("group-booking")).stream().anyMatch(g -> g.notificationGroup.notificationId == 202));
    }
}
