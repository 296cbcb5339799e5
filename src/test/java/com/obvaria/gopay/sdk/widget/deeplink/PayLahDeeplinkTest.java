package com.obvaria.gopay.sdk.widget.deeplink;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.CardLabels;
import app.core.PaymentDependencies;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PayLah: the payment widget's return link hands one event to the waiting widget and closes at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayLahDeeplinkTest {
    @Test
    public void returnLinkNotifiesTheWidgetAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = PaymentWidgetDeeplinkHandler.PaymentWidgetDeeplinks.payLahGojekDeepLink(app, new Bundle());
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
