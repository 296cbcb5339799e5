package com.obvaria.app.kilatrewrite;

import android.content.Intent;

import com.obrivia.jobs.SignedInLink;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Send jobs reached from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class SendJobsTest {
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
    public void instantSendLinkOpensTheSendScreenOnItsOrder() throws Exception {
        SignedInLink.signIn(false);
        Intent send = SignedInLink.open("gojek://gosend/instant?order_id=S-7");

        assertEquals(SendActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("S-7", send.getStringExtra("order_number"));
    }
}
