package app.core;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.obvaria.app.authui.otp.smsretriever.SmsRetrieverStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The OTP SMS retriever: one callback per retriever broadcast, with the message only on success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsRetrievedReceiverTest {
    private final List<String> calls = new ArrayList<>();

    private void receive(SmsRetrievedReceiver receiver, String action, int statusCode) {
        Intent intent = new Intent(action);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 1234");
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void successPassesTheMessageTimeoutAndFailureDoNot() {
        SmsRetrievedReceiver receiver = new SmsRetrievedReceiver();
        SmsRetrievedReceiver.setCallback(receiver, (message, status) -> {
            calls.add(message + "/" + status);
            return kotlin.Unit.INSTANCE;
        });
        receive(receiver, SmsRetriever.SMS_RETRIEVED_ACTION, 0);
        receive(receiver, SmsRetriever.SMS_RETRIEVED_ACTION, 15);
        receive(receiver, SmsRetriever.SMS_RETRIEVED_ACTION, 8);
        receive(receiver, "other.ACTION", 0);
        assertEquals(List.of("Your code is 1234/" + SmsRetrieverStatus.SUCCESS, "null/" + SmsRetrieverStatus.TIMEOUT,
                "null/" + SmsRetrieverStatus.FAILURE), calls);
    }
}
