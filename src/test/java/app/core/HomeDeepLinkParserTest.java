package app.core;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Home deep links: the parser's match order (the links themselves run from the start in com.obrivia.home.HomeJobsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeDeepLinkParserTest {
    @Test
    public void settingsSubpathsAreNotShadowedAndTheWebLinkNeedsGocore() {
        HomeDeepLinkParser parser = new HomeDeepLinkParser();
        assertEquals("handleChangeLanguageDeepLink", parser.parseUri("obrivia://settings/language").getMethod());
        assertEquals("handleEditProfileDeepLink", parser.parseUri("obrivia://gocore/settings/profile").getMethod());
        assertEquals("handleSettingsDeepLink", parser.parseUri("obrivia://settings").getMethod());
        assertNull(parser.parseUri("obrivia://web"));
    }
}
