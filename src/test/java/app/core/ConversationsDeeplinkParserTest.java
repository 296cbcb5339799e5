package app.core;

import android.content.Intent;

import com.obrivia.jobs.SignedInLink;
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Conversations deep links, from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class ConversationsDeeplinkParserTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void chatLinksOpenTheChannelsMessagesAndListLinksPickTheirHomeTab() throws Exception {
        SignedInLink.signIn(false);
        Intent chat = SignedInLink.open("superapp2://core/conversations/chat/channel-7");
        assertEquals(ConversationsMessagesActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("channel-7", Robolectric.buildActivity(ConversationsMessagesActivity.class, chat).setup().get().getChannelUrl());

        Intent group = SignedInLink.open("superapp://core/conversations/chat/group-booking/channel-9");
        assertEquals(ConversationsMessagesActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("channel-9", group.getStringExtra("channel_id"));
        assertTrue(group.getBooleanExtra("is_custom_type_group_booking", false));
        assertFalse(group.getBooleanExtra("nav_back_to_home", true));

        assertEquals("chat_list", SignedInLink.open("superapp3://core/conversations/chat_list").getStringExtra("redirection_deeplink"));
        assertEquals("history", SignedInLink.open("superapp2://core/conversations/history").getStringExtra("redirection_deeplink"));
        assertEquals("history", SignedInLink.open("exampleapp-vn://gocore/conversations/history").getStringExtra("redirection_deeplink"));
    }
}
