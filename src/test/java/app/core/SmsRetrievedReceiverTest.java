package app.core;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;
import com.obvaria.app.authui.otp.smsretriever.SmsRetrieverStatus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The OTP SMS retriever, registered the way the OTP screen registers it (SmsRetrieverHelper): one
 * callback per retriever broadcast the app receives, with the message only on success.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsRetrievedReceiverTest {
    static LocalServer server;
    private final List<String> calls = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.create();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    private static void broadcast(Application app, String action, int statusCode) {
        Intent intent = new Intent(action);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 1234");
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successPassesTheMessageTimeoutAndFailureDoNot() {
        Application app = RuntimeEnvironment.getApplication();
        SmsRetrieverHelper helper = new SmsRetrieverHelper(app);
        helper.registerCallback((message, status) -> {
            calls.add(message + "/" + status);
            return kotlin.Unit.INSTANCE;
        });
        broadcast(app, SmsRetriever.SMS_RETRIEVED_ACTION, 0);
        broadcast(app, SmsRetriever.SMS_RETRIEVED_ACTION, 15);
        broadcast(app, SmsRetriever.SMS_RETRIEVED_ACTION, 8);
        helper.unregisterCallback();
        broadcast(app, SmsRetriever.SMS_RETRIEVED_ACTION, 0);
        assertEquals(List.of("Your code is 1234/" + SmsRetrieverStatus.SUCCESS, "null/" + SmsRetrieverStatus.TIMEOUT,
                "null/" + SmsRetrieverStatus.FAILURE), calls);
    }
}
