package com.obvaria.growth.deeplinks;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.obvaria.growth.voucher.VoucherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.GrowthDeepLinkParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Promo code: the growth promo link opens the voucher screen on top of home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrowthDeeplinkHandlerTest {
    @Test
    public void promoLinkStacksTheVoucherScreenOverHome() {
        GrowthDeepLinkParser parser = new GrowthDeepLinkParser();
        assertEquals("registerPromoDeepLink", parser.parseUri("gojek://growth/promo").getMethod());
        assertEquals("registerPromoDeepLink", parser.parseUri("get://growth/promo").getMethod());
        assertNull(parser.parseUri("gojek://growth/promo/extra"));

        Application app = RuntimeEnvironment.getApplication();
        TaskStackBuilder stack = GrowthDeeplinkHandler.registerPromoDeepLink(app);
        Intent[] intents = stack.getIntents();
        assertEquals(2, intents.length);
        assertEquals("GO_APP_HOME", intents[0].getAction());
        assertEquals(VoucherActivity.class.getName(), intents[1].getComponent().getClassName());
    }
}
