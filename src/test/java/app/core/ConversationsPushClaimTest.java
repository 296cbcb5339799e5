package app.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Which pushes the conversations handler takes: SendBird pushes of personal, group, bot and group-booking channels (chat on, as the app sets it). */
@RunWith(RobolectricTestRunner.class)
public class ConversationsPushClaimTest {
    private static boolean claims(Map<String, ?> payload) {
        return new ConversationsNotificationHandler(RuntimeEnvironment.getApplication(), 0).isUninstallTracking(payload);
    }

    private static boolean claimsChannel(String customType) {
        return claims(Collections.singletonMap("sendbird", "{\"channel\":{\"custom_type\":\"" + customType + "\"}}"));
    }

    @Test
    public void chatChannelPushesAreTaken() {
        assertTrue(claimsChannel("personal"));
        assertTrue(claimsChannel("group"));
        assertTrue(claimsChannel("bot"));
        assertTrue(claimsChannel("group-booking"));
    }

    @Test
    public void otherChannelTypesAreLeft() {
        assertFalse(claimsChannel("support"));
    }

    @Test
    public void pushesWithoutSendbirdDataAreLeft() {
        assertFalse(claims(Collections.singletonMap("handler", "default_handler")));
    }
}
