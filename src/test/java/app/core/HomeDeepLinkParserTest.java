package app.core;

import android.app.Application;
import android.content.Intent;

import com.obrivia.home.deeplink.HomeDeepLinkHandlerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Home deep links: the parser picks the handler, the handler opens the home screen on the right tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeDeepLinkParserTest {
    @Test
    public void historyLinkOpensHomeOnTheOrdersTab() {
        HomeDeepLinkParser parser = new HomeDeepLinkParser();
        assertEquals("handleOrdersDeepLink", parser.parseUri("obrivia://gocore/history").getMethod());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = HomeDeepLinkHandlerKt.handleOrdersDeepLink(app);
        assertEquals("GO_APP_HOME", intent.getAction());
        assertEquals("history", intent.getStringExtra("redirection_deeplink"));
        assertEquals(app.getPackageName(), intent.getPackage());
    }

    @Test
    public void settingsSubpathsAreNotShadowedAndTheWebLinkNeedsGocore() {
        HomeDeepLinkParser parser = new HomeDeepLinkParser();
        assertEquals("handleChangeLanguageDeepLink", parser.parseUri("obrivia://settings/language").getMethod());
        assertEquals("handleEditProfileDeepLink", parser.parseUri("obrivia://gocore/settings/profile").getMethod());
        assertEquals("handleSettingsDeepLink", parser.parseUri("obrivia://settings").getMethod());
        assertNull(parser.parseUri("obrivia://web"));
    }
}
