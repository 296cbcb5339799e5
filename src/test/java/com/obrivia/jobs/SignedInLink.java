package com.obrivia.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.obvaria.app.api.signin.Customer;
import com.obvaria.app.api.signin.SignInResponseData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AuthRepositoryImpl;
import app.core.LauncherProvider;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in app with a deeplink arriving while it is open. */
public final class SignedInLink {
    private SignedInLink() {
    }

    public static void signIn(boolean facebookConnected) {
        signIn(facebookConnected, "+628111");
    }

    /** Stores a session for a customer with this phone the way the sign-in flow does (AuthRepositoryImpl.saveSignInData); the start command's start.session uses it too. */
    public static void signIn(boolean facebookConnected, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        SignInResponseData data = new SignInResponseData();
        data.accessToken = "token-1";
        data.refreshToken = "refresh-1";
        data.expiresIn = 3600;
        data.customer = new Customer();
        data.customer.id = "42";
        data.customer.name = "Rina";
        data.customer.phone = phone;
        data.customer.email = "rina@example.com";
        data.customer.facebookConnected = facebookConnected;
        AuthRepositoryImpl.saveSignInData((AuthRepositoryImpl) ((LauncherProvider) app).getLauncher().getAuthDataSource(), data);
    }

    /**
     * Delivers a VIEW intent for the link to the activity the manifest resolves for it (the app's
     * DeeplinkActivity), with another activity of the app below it in the task, and returns the
     * intent that the app starts for the link, which the manifest must resolve.
     */
    @SuppressWarnings("unchecked")
    public static Intent open(String link) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.activityInfo.name), view);
        shadowOf(controller.get()).setIsTaskRoot(false);
        Intent next = shadowOf(controller.setup().get()).getNextStartedActivity();
        assertNotNull(link, app.getPackageManager().resolveActivity(next, 0)); // a screen the manifest declares
        return next;
    }
}
