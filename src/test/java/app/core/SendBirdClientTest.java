package app.core;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;
import com.obvaria.conversations.database.chats.ConversationsMessage;
import com.obvaria.conversations.extensions.ExtensionMessage;
import com.obvaria.conversations.network.ConversationsNetworkError;
import com.sendbird.android.BaseMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import common.ConversationsPreferences;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat client keeps its SendBird messages index-aligned with the shown messages, and an extension send reports its failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendBirdClientTest {
    private static SendBirdClient client() {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsTracker3 noTracking = new AnalyticsTracker3() {
            @Override public void track(String event, Map<String, ?> properties) { }
            @Override public void track(Map<String, Object> properties) { }
        };
        ConversationsPreferences preferences = new ConversationsPreferences(app);
        ConversationsDatabase db = ConversationsDatabase.getDatabase(app);
        C2cChatConfig c2c = new C2cChatConfig(true, 0, "obrivia://core/conversations/chat", "obrivia://core/conversations/chat_list");
        GroupBookingConfig groupBooking = new GroupBookingConfig(30000L, "group-booking", 0, "obrivia://groupbooking/chat/", "obrivia://groupbooking/list");
        ConversationsRepository repository = new ConversationsRepository(preferences, db, 100,
                new Retrofit.Builder().baseUrl("http://localhost/").build(), noTracking, c2c, groupBooking, app, true);
        return new SendBirdClient(app, repository, "app-id", c2c, groupBooking, noTracking, preferences, new ConversationsDbPersister(db));
    }

    @Test
    public void sortingALoadedPageReordersTheSendBirdMessagesAlongsideTheShownOnes() {
        SendBirdClient client = client();
        BaseMessage older = new BaseMessage("channel-1", 1L, 100L) { };
        BaseMessage newer = new BaseMessage("channel-1", 2L, 200L) { };
        client.getSendbirdMessages().addAll(Arrays.asList(older, newer));
        client.getConversationMessages().add(new ConversationsMessage("1", "older", null, 100L, "", "", "", 0, "", "text_message"));
        client.getConversationMessages().add(new ConversationsMessage("2", "newer", null, 200L, "", "", "", 0, "", "text_message"));

        client.sortAndPublishMessages();

        assertEquals("2", client.getConversationMessages().get(0).messageId);
        assertEquals(Arrays.asList(newer, older), client.getSendbirdMessages());
    }

    @Test
    public void extensionSendWithoutAConnectionReportsTheError() throws Exception {
        SendBirdClient client = client();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<ConversationsNetworkError> errors = new ArrayList<>();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                SendExtensionMessageCoroutineKt.sendExtensionMessageCoroutine(client, client, "channel-1",
                        new ExtensionMessage("ext-1", "ext-message-1"), () -> Unit.INSTANCE,
                        error -> { errors.add(error); return Unit.INSTANCE; }, continuation));

        assertEquals(1, errors.size());
    }
}
