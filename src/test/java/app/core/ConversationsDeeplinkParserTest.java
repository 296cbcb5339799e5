package app.core;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.obvaria.conversationsui.deeplink.ConversationsDeeplinkHandlerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Conversations deep links: the parser picks the handler, the handler builds the screen's intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationsDeeplinkParserTest {
    @Test
    public void chatLinkOpensTheChannelsMessages() {
        String uri = "superapp2://core/conversations/chat/channel-7";
        DeepLinkEntry entry = new ConversationsDeeplinkParser().parseUri(uri);
        assertEquals("handleChatMessagesDeeplink", entry.getMethod());
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> p : entry.getParameters(uri).entrySet()) bundle.putString(p.getKey(), p.getValue());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = ConversationsDeeplinkHandlerKt.handleChatMessagesDeeplink(app, bundle);
        assertEquals("com.obvaria.conversationsui.messages.ConversationsMessagesActivity", intent.getComponent().getClassName());
        assertEquals("channel-7", intent.getStringExtra("channel_id"));
        assertEquals(app.getPackageName(), intent.getPackage());
    }

    @Test
    public void groupBookingLinkIsNotTakenForAPlainChatAndUnknownLinksFindNothing() {
        ConversationsDeeplinkParser parser = new ConversationsDeeplinkParser();
        assertEquals("handleGroupBookingChatMessagesDeeplink",
                parser.parseUri("superapp://core/conversations/chat/group-booking/g1").getMethod());
        assertEquals("handleOrderListDeeplink", parser.parseUri("superapp3://core/conversations/history").getMethod());
        assertNull(parser.parseUri("superapp://core/conversations/unknown"));
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", "g1");
        Intent intent = ConversationsDeeplinkHandlerKt.handleGroupBookingChatMessagesDeeplink(RuntimeEnvironment.getApplication(), bundle);
        assertTrue(intent.getBooleanExtra("is_custom_type_group_booking", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }
}
