package com.obvaria.conversationsui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.obrivia.jobs.SignedInLink;
import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;
import com.obvaria.conversations.database.chats.ConversationsChatDialog;
import com.obvaria.conversations.database.chats.ConversationsMessage;
import com.obvaria.conversations.database.contacts.ContactDetailsForList;
import com.obvaria.conversations.extensions.ConversationsContext;
import com.obvaria.conversationsui.contacts.ConversationsContactsFullScreenActivity;
import com.obvaria.conversationsui.contacts.ConversationsContactsTrayActivity;
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.AdminMessageProviderStore;
import app.core.ContactRecord;
import app.core.ContactViewModel;
import app.core.Conversation;
import app.core.ConversationsAdapter;
import app.core.DeviceContact;
import app.core.RecipientMapper;
import io.reactivex.plugins.RxJavaPlugins;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group chat, from the program's start: the contacts screen's create-group opens the member picker, which lists the app contacts, enables proceed once one is picked, hands the picked members to the create-group screen, and closes with OK once the group is made; a group picked in the share tray opens its chat on the group's channel. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /** The io schedulers' one thread: the member picker's and the tray's loading runs there. */
    private static final ExecutorService ioThread = Executors.newSingleThreadExecutor();

    /** Waits for what the io thread was given so far and runs what it posted to the main looper, for each of the steps that follow one another. */
    private static void settle() throws Exception {
        for (int step = 0; step < 3; step++) {
            ioThread.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pickedMembersGoToTheCreateGroupScreen() throws Exception {
        SignedInLink.signIn(false);
        ConversationsDatabase db = ConversationsRepository.Companion.getInstance().getConversationsDatabase();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.deviceContactDao().insertContacts(Arrays.asList(new DeviceContact("Budi", "", "+62811"), new DeviceContact("Sari", "", "+62822")));
            db.contactDao().insertContacts(Arrays.asList(new ContactRecord("P-2", "+62811", "+62", "budi", "", "+62811"),
                    new ContactRecord("P-3", "+62822", "+62", "sari", "", "+62822")));
        }).get();

        ConversationsContactsFullScreenActivity contacts = Robolectric.buildActivity(ConversationsContactsFullScreenActivity.class).setup().get();
        contacts.findViewById(com.obrivia.app.R.id.view_create_group).performClick();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(ioThread));
        ConversationsCreateGroupPickContactsActivity activity = Robolectric.buildActivity(ConversationsCreateGroupPickContactsActivity.class,
                shadowOf(contacts).getNextStartedActivityForResult().intent).setup().get();
        RxJavaHooks.setOnIOScheduler(null);
        RecyclerView list = activity.findViewById(com.obrivia.app.R.id.recycler_list_contacts);
        ioThread.submit(() -> { }).get(); // the contacts are loaded, their list waits on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        View proceed = activity.findViewById(com.obrivia.app.R.id.button_action);
        assertFalse(proceed.isEnabled());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        assertTrue(proceed.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(com.obrivia.app.R.id.divider_selected_contact).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // clicks are debounced app-wide
        proceed.performClick();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConversationsCreateGroupActivity.class.getName(), next.intent.getComponent().getClassName());
        ArrayList<ContactDetailsForList> members = next.intent.getParcelableArrayListExtra("SelectedContacts");
        assertEquals(1, members.size());
        assertEquals("P-3", members.get(0).profileId);

        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aGroupPickedInTheShareTrayOpensItsChannel() throws Exception {
        SignedInLink.signIn(false);
        ConversationsDatabase db = ConversationsRepository.Companion.getInstance().getConversationsDatabase();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.deviceContactDao().insertContacts(Arrays.asList(new DeviceContact("Budi", "", "+62811")));
            db.contactDao().insertContacts(Arrays.asList(new ContactRecord("P-2", "+62811", "+62", "budi", "", "+62811")));
            db.getChatMessageDao().updateDialog(new ConversationsChatDialog("G-1", new ArrayList<>(), "Trip", null, 0, "", "P-2", "group", "sb-group-1", 0L));
        }).get();

        // The tray's share view loads and opens the chat on RxJava 2's io and computation schedulers: here the one io thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(ioThread));
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(ioThread));
        ConversationsContactsTrayActivity tray = Robolectric.buildActivity(ConversationsContactsTrayActivity.class,
                ConversationsContactsTrayActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Hi", null)).setup().get();
        RecyclerView list = tray.findViewById(com.obrivia.app.R.id.recycler_list_contacts);
        settle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Trip".equals(((TextView) list.getChildAt(i).findViewById(com.obrivia.app.R.id.text_contact_name)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        settle();
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxJavaPlugins.setComputationSchedulerHandler(null);
        Intent chat = shadowOf(tray).getNextStartedActivity();
        assertEquals(ConversationsMessagesActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("sb-group-1", Robolectric.buildActivity(ConversationsMessagesActivity.class, chat).setup().get().getChannelUrl());
    }

    /** A group's admin messages as the chat list shows them: the user adding only themself names no one (no line), a leaving message with no users names "?". */
    @Test
    public void groupAdminMessagesWithNoOtherUserStillShow() {
        ConversationsContext group = new ConversationsContext(new ConversationsChatDialog("G-1", new ArrayList<>(), "Trip", null, 0, "", "P-1", "group", "sb-group-1", 0L), "P-1");
        ConversationsAdapter adapter = new ConversationsAdapter("P-1", new ArrayList<>(), new AdminMessageProviderStore(RuntimeEnvironment.getApplication(), group), group);
        for (String data : new String[]{"{\"type\":\"USER_JOIN\",\"inviter\":{\"metadata\":{\"id\":\"P-1\"}},\"users\":[{\"metadata\":{\"id\":\"P-1\"}}]}",
                "{\"type\":\"USER_LEAVE\",\"users\":[]}"}) {
            ConversationsMessage message = new ConversationsMessage();
            message.customType = "admin_message";
            message.messageData = data;
            adapter.messages.add(message);
        }
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(com.obrivia.app.R.id.text_admin_message).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.obvaria.app.kilatrewrite.R.string.conversations_admin_message_group_member_leaving, "?"),
                ((TextView) list.getChildAt(1).findViewById(com.obrivia.app.R.id.text_admin_message)).getText().toString());
    }

    /** The share tray's group row names the other members, those starting with a letter first; one with no name yet comes last. */
    @Test
    public void aGroupWithAMemberWithNoNameStillGetsItsTrayRow() {
        ConversationsChatDialog dialog = new ConversationsChatDialog("G-1", new ArrayList<>(), "Trip", null, 0, "", "P-1", "group", "sb-group-1", 0L);
        Conversation.Group group = new Conversation.Group("G-1", "Trip", Arrays.asList(
                new Conversation.Individual("P-2", null, "", "+62811", ""),
                new Conversation.Individual("P-3", null, "Budi", "+62812", "")), dialog);
        ContactViewModel.Group row = (ContactViewModel.Group) RecipientMapper.sortRecipients(Arrays.<Conversation>asList(group)).get(0);
        assertEquals(Arrays.asList("Budi", ""), row.getMembers());
    }
}
