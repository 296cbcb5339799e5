package com.obvaria.voucherbundles;

import android.content.Intent;

import com.obrivia.jobs.SignedInLink;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;
import com.obvaria.voucherbundles.ui.rewards.RewardsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Rewards and voucher bundles jobs reached from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class VoucherBundlesJobsTest {
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.create();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void voucherBundlesLinkOpensTheRewardsOnItsTab() throws Exception {
        SignedInLink.signIn(false);
        Intent rewards = SignedInLink.open("gojek://godeals/voucher_bundles?tab=bundles");
        assertEquals(RewardsActivity.class.getName(), rewards.getComponent().getClassName());
        assertEquals("bundles", rewards.getStringExtra("com.obvaria.voucherbundles.tab_name"));
        assertEquals("Deeplink", rewards.getStringExtra("com.obvaria.voucherbundles.page_source"));
    }
}
