package com.obvaria.gopay;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obrivia.home.DeeplinkActivity;
import com.obrivia.home.ObriviaHomeActivity;
import com.obrivia.home.ObriviaSplash;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;
import com.obvaria.app.api.signin.Customer;
import com.obvaria.app.api.signin.SignInResponseData;
import com.obvaria.gopay.receivemoney.ReceiveMoneyActivity;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;
import com.obvaria.gopay.settings.SettingActivity;
import com.obvaria.gopay.topup.TopUpActivity;
import com.obvaria.gopay.v2.home.DeepLinkRouterActivity;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AuthRepositoryImpl;
import app.core.LauncherProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * GoPay links, signed in, from the app's deeplink entry: DeeplinkActivity hands the link to the
 * splash, the splash to home, and home resolves it through PayDeepLinkDispatcher, which opens the
 * GoPay router with the screen to show.
 */
@RunWith(RobolectricTestRunner.class)
public class GoPayJobsTest {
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

    /**
     * Signs in as the sign-in flow stores it, opens the link from the app's deeplink entry and
     * returns the screen intent that home starts for it.
     */
    public static Intent openSignedIn(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Customer customer = new Customer();
        customer.id = "42";
        customer.name = "Ana";
        customer.phone = "+6281234567";
        customer.email = "ana@example.com";
        SignInResponseData data = new SignInResponseData();
        data.accessToken = "token-42";
        data.refreshToken = "refresh-42";
        data.customer = customer;
        AuthRepositoryImpl.saveSignInData((AuthRepositoryImpl) ((LauncherProvider) app).getLauncher().getAuthDataSource(), data);

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(DeeplinkActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Intent splash = shadowOf(Robolectric.buildActivity(DeeplinkActivity.class, view).setup().get()).getNextStartedActivity();
        Intent home = shadowOf(Robolectric.buildActivity(ObriviaSplash.class, splash).setup().get()).getNextStartedActivity();
        ObriviaHomeActivity homeActivity = Robolectric.buildActivity(ObriviaHomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(homeActivity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && !next.getComponent().getClassName().equals(ObriviaHomeActivity.class.getName())) {
                return next;
            }
        }
        throw new AssertionError("home started no screen for " + link);
    }

    private static Intent openRouter(String link) {
        Intent router = openSignedIn(link);
        assertEquals(DeepLinkRouterActivity.class.getName(), router.getComponent().getClassName());
        return router;
    }

    private static void assertOpens(String link, Class<?> screen) {
        assertEquals(screen.getName(), openRouter(link).getStringExtra("deep_link_target_activity_name"));
    }

    @Test
    public void topUpLinkOpensTopUp() {
        assertOpens("gojek://gopay/topup", TopUpActivity.class);
    }

    @Test
    public void receiveLinkOpensReceiveMoney() {
        assertOpens("gojek://gopay/receive", ReceiveMoneyActivity.class);
    }

    @Test
    public void settingsLinkOpensGoPaySettings() {
        assertOpens("gojek://gopay/settings", SettingActivity.class);
    }

    @Test
    public void withdrawLinkOpensWithdraw() {
        assertOpens("gojek://gopay/withdraw", GoPayWithdrawActivity.class);
    }

    @Test
    public void transferQrLinkOpensScanQr() {
        assertOpens("gojek://gopay/transferqr", ScanQRActivityV2.class);
    }

    @Test
    public void setPinLinkOpensPinScreen() {
        assertEquals("screen_set_pin", openRouter("gojek://gopay/setpin").getStringExtra("deep_link_target_screen_name"));
    }
}
