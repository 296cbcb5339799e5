package com.obvaria.gopay.v2.home.launcher;

import android.content.Context;
import android.content.Intent;

import com.obvaria.gopay.v2.home.DeepLinkRouterActivity;

import app.core.ActionCallback;
import app.core.ContactsStore;
import app.core.DepsProvider;
import app.core.FingerprintAvailability;
import app.core.GoPayNavigation;
import app.core.Inject;
import app.core.KycUploadProgressStore;
import app.core.PayLaterHomeTilePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the GoPay home (DeepLinkRouterActivity) for GoPayLauncherActivity, then reports back
 * through the callback.
 */
public final class GoPayLauncher {
    private final Context context;

    @Inject
    public ContactsStore goPaySdk;

    @Inject
    public FingerprintAvailability goPayUserAuthenticationUtils;

    @Inject
    public EventBus eventBus;

    @Inject
    public KycUploadProgressStore goPayPreferences;

    @Inject
    public GoPayNavigation remoteConfig;

    @Inject
    public PayLaterHomeTilePresenter payLaterSdk;

    public GoPayLauncher(Context context) {
        this.context = context;
        ((DepsProvider) context.getApplicationContext()).goPayInjector().inject(this);
    }

    public final void launch(ActionCallback callback) {
        Intent intent = new Intent(context, DeepLinkRouterActivity.class);
        intent.putExtra("DeepLinkRouterActivity.source", "Launcher");
        context.startActivity(intent);
        callback.onComplete();
    }
}
