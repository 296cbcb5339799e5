package com.obvaria.gopay.sdk.widget.deeplink;

import android.content.Intent;

import com.obvaria.gopay.GoPayJobsTest;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.CardLabels;
import app.core.PaymentDependencies;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * PayLah: the payment widget's return link, opened from the app's deeplink entry, hands one event
 * to the waiting widget and closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLahDeeplinkTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void returnLinkNotifiesTheWidgetAndFinishes() {
        Intent intent = GoPayJobsTest.openSignedIn("gojek://paymentwidget/option/paylah");
        assertEquals(PayLahDeeplinkActivity.class.getName(), intent.getComponent().getClassName());

        List<Object> events = new ArrayList<>();
        Subscription subscription = PaymentDependencies.Companion.getInstance().subject.subscribe(events::add);
        PayLahDeeplinkActivity activity = Robolectric.buildActivity(PayLahDeeplinkActivity.class, intent).setup().get();
        subscription.unsubscribe();

        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof CardLabels);
        assertTrue(activity.isFinishing());
    }
}
