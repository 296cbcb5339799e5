package com.obrivia.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import app.core.AuthRepositoryImpl;
import app.core.LauncherProvider;

import com.obrivia.app.R;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.app.api.signin.Customer;
import com.obvaria.app.api.signin.SignInResponseData;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home shell from the program's start, signed in: the splash opens home, its tabs (the account tab with its profile
 * card and logout row) and its deeplinks; with no session a link goes to the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /** Signs in the way the sign-in flow stores its answer. */
    static Application signIn() {
        return signIn(false);
    }

    static Application signIn(boolean emailVerified) {
        Application app = RuntimeEnvironment.getApplication();
        SignInResponseData data = new SignInResponseData();
        data.accessToken = "token-1";
        data.refreshToken = "refresh-1";
        data.expiresIn = 3600;
        data.customer = new Customer();
        data.customer.id = "7";
        data.customer.name = "Ayu";
        data.customer.email = "ayu@example.com";
        data.customer.phone = "+628123456789";
        data.customer.emailVerified = emailVerified;
        AuthRepositoryImpl.saveSignInData(
                (AuthRepositoryImpl) ((LauncherProvider) app).getLauncher().getAuthDataSource(), data);
        return app;
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashOpensHomeWithItsTabs() {
        Application app = signIn();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent home = next(Robolectric.buildActivity(ObriviaSplash.class, launch).setup().get());
        assertOpens(ObriviaHomeActivity.class, home);
        ObriviaHomeActivity activity = Robolectric.buildActivity(ObriviaHomeActivity.class, home).setup().get();
        assertEquals(4, tabs(activity).getTabCount());
        ViewGroup content = activity.findViewById(R.id.frag_container);
        assertNotNull(content.findViewById(R.id.home_screen_main_container));
        tabs(activity).getTabAt(1).select();
        assertNotNull(content.findViewById(R.id.orders_list));
        assertNotNull(content.findViewById(R.id.orders_history_fab_button));
    }

    /**
     * A link opened from outside (cold start): DeeplinkActivity, the splash, home, then the intent home resolves for
     * the link, which the test hands back to the single-task home through onNewIntent.
     */
    static ActivityController<ObriviaHomeActivity> home;

    static Intent openLink(String uri) {
        signIn();
        Intent splash = next(Robolectric.buildActivity(DeeplinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get());
        Intent homeIntent = next(Robolectric.buildActivity(ObriviaSplash.class, splash).setup().get());
        home = Robolectric.buildActivity(ObriviaHomeActivity.class, homeIntent).setup();
        shadowOf(Looper.getMainLooper()).idle(); // home's own queued start work runs before the resolved intent comes back
        return next(home.get());
    }

    @Test
    public void linkWithNoSessionGoesThroughTheSplash() throws Exception {
        Intent splash = SignedInLink.open("obrivia://help");
        assertOpens(ObriviaSplash.class, splash);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), splash.getPackage());
        assertEquals("obrivia://help", splash.getStringExtra("redirection_deeplink"));
    }

    /** Checks that the intent opens the given screen of the app. */
    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    static TabLayout tabs(Activity activity) {
        return (TabLayout) ((ViewGroup) activity.findViewById(R.id.tabs_container)).getChildAt(0);
    }

    /** The help, home and history links select their tabs; the history tab opens the order history. */
    @Test
    public void tabLinksSelectTheirTabsAndHistoryOpensOrderHistory() {
        Intent homeLink = openLink("obrivia://home");
        Intent helpLink = openLink("obrivia://help");
        Intent link = openLink("obrivia://history");
        home.get().onNewIntent(helpLink);
        assertEquals(2, tabs(home.get()).getSelectedTabPosition());
        ViewGroup content = home.get().findViewById(R.id.frag_container);
        assertEquals(android.widget.FrameLayout.class, content.getChildAt(0).getClass());
        home.get().onNewIntent(homeLink);
        assertEquals(0, tabs(home.get()).getSelectedTabPosition());
        home.get().onNewIntent(link);
        assertEquals(1, tabs(home.get()).getSelectedTabPosition()); // no idling after: see splashOpensHomeWithItsTabs
        home.get().findViewById(R.id.view_history).performClick();
        Intent history = next(home.get());
        while (history != null && history.getComponent() == null) {
            history = next(home.get()); // the location permission request made by home
        }
        assertOpens(com.obvaria.orders.ui.history.HistoryOrdersActivity.class, history);
        Activity screen = Robolectric.buildActivity(com.obvaria.orders.ui.history.HistoryOrdersActivity.class, history).setup().get();
        assertNotNull(((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.history_list)).getAdapter());
    }

    @Test
    public void settingsLinkOpensTheAccountTab() {
        Intent link = openLink("obrivia://settings");
        home.get().onNewIntent(link);
        assertEquals(3, tabs(home.get()).getSelectedTabPosition());
        ViewGroup content = home.get().findViewById(R.id.frag_container);
        assertEquals(R.id.settings_container, content.getChildAt(0).getId());
        // The profile card and logout row the launcher's widgets give the tab.
        assertEquals("Ayu", ((android.widget.TextView) content.findViewById(R.id.user_name)).getText().toString());
        content.findViewById(R.id.edit_profile).performClick();
        Intent edit = next(home.get());
        while (edit != null && !"ACTION_EDIT_PROFILE".equals(edit.getAction())) {
            edit = next(home.get()); // the location permission request made by home
        }
        assertOpens(com.obvaria.app.authui.profile.edit.EditProfileActivity.class, edit);
        content.findViewById(R.id.logout_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = next(home.get());
        while (splash != null && !"GO_APP_SPLASH".equals(splash.getAction())) {
            splash = next(home.get()); // the permission request, when it comes after the edit
        }
        assertNotNull(splash);
    }

    /** The profile card warns of an unverified email and opens its verification; a verified email has no warning. */
    @Test
    public void profileCardWarnsOfAnUnverifiedEmail() {
        Intent link = openLink("obrivia://settings");
        home.get().onNewIntent(link);
        android.view.View warning = home.get().findViewById(R.id.txt_verify_email_message);
        assertEquals(android.view.View.VISIBLE, warning.getVisibility());
        warning.performClick();
        Intent verify = next(home.get());
        while (verify != null && verify.getComponent() == null) {
            verify = next(home.get()); // the location permission request made by home
        }
        assertEquals(com.obvaria.app.authui.profile.verifyemail.AuthUIVerifyEmailActivity.class.getName(), verify.getComponent().getClassName());

        signIn(true);
        tabs(home.get()).getTabAt(0).select();
        tabs(home.get()).getTabAt(3).select();
        assertEquals(android.view.View.GONE, home.get().findViewById(R.id.txt_verify_email_message).getVisibility());
    }

    /** The web link opens its page; only a page on the app's own server gets the user's id and name. */
    @Test
    public void webLinkOpensTheWebPage() {
        String url = webPage("https://help.example.com/faq");
        assertTrue(url, url.startsWith("https://help.example.com/faq?url="));
        assertTrue(url, !url.contains("userid=") && !url.contains("username="));
        url = webPage(System.getProperty("obrivia.server") + "faq");
        assertTrue(url, url.endsWith("&userid=7&username=Ayu"));
    }

    private static String webPage(String page) {
        Intent intent = openLink("obrivia://gocore/web?url=" + page);
        while (!"WEB_ACTIVITY_IMPLICIT_INTENT".equals(intent.getAction())) {
            intent = next(home.get()); // home comes first in the task stack
        }
        assertOpens(com.obvaria.webclient.WebActivity.class, intent);
        Activity web = Robolectric.buildActivity(com.obvaria.webclient.WebActivity.class, intent).setup().get();
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void signInHelpButtonOpensTheHelpScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = next(Robolectric.buildActivity(ObriviaSplash.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get());
        Activity signIn = Robolectric.buildActivity(com.obvaria.app.authui.login.AuthenticationActivity.class, intent).setup().get();
        signIn.findViewById(R.id.auth_help_button).performClick();
        Intent help = next(signIn);
        assertOpens(com.obvaria.help.HelpActivity.class, help);
        Activity screen = Robolectric.buildActivity(com.obvaria.help.HelpActivity.class, help).setup().get();
        assertEquals("Login", ((android.widget.TextView) screen.findViewById(R.id.toolbar_title_view)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void languageAndProfileLinksOpenTheirScreens() throws Exception {
        for (String[] link : new String[][] {
                {"obrivia://settings/language", com.obvaria.app.authui.profile.language.ChangeLanguageActivity.class.getName()},
                {"obrivia://gocore/settings/profile", com.obvaria.app.authui.profile.edit.EditProfileActivity.class.getName()}}) {
            Intent intent = openLink(link[0]);
            String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            assertEquals(link[1], screen);
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen), intent).setup().get();
            assertTrue(!activity.isFinishing());
        }
    }

    /** A language picked and confirmed is applied, and stored although sending it fails (ApiClient, README). */
    @Test
    public void pickedLanguageIsAppliedAndStored() throws Exception {
        Intent intent = openLink("obrivia://settings/language");
        Activity screen = Robolectric.buildActivity(com.obvaria.app.authui.profile.language.ChangeLanguageActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.list_languages);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(1).performClick();
        // The language is sent on the test thread; its failure waits on the main looper.
        rx.plugins.RxJavaHooks.setOnIOScheduler(io -> rx.schedulers.Schedulers.immediate());
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        rx.plugins.RxJavaHooks.setOnIOScheduler(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("vi", java.util.Locale.getDefault().getLanguage());
        app.core.SessionCache session = ((LauncherProvider) RuntimeEnvironment.getApplication()).getLauncher().getAuthDataSource().getSessionCache();
        assertEquals("vi", session.getLanguage());
    }
}
