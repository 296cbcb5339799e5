package com.obvaria.gopay.paymentSuccess;

import android.os.Bundle;

import app.core.DepsProvider;
import app.core.Inject;
import app.core.ContactsStore;
import app.core.FingerprintAvailability;
import app.core.GoPayNavigation;
import app.core.KycUploadProgressStore;
import app.core.Launcher;
import app.core.RemoteConfigService;

/**
 * Shown after a P2P, QR or merchant transfer succeeds.
 */
public final class GoPayTransferSuccessActivity extends com.obvaria.gopay.common.GoPayBaseActivity {

    @Inject
    public ContactsStore goPaySdk;

    @Inject
    public FingerprintAvailability goPayUserAuthenticationUtils;

    @Inject
    public RemoteConfigService goPaySdkRemoteConfigService;

    @Inject
    public GoPayNavigation goPayRemoteConfigService;

    @Inject
    public org.greenrobot.eventbus.EventBus eventBus;

    @Inject
    public KycUploadProgressStore goPayPreferences;

    @Inject
    public com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber analytics;

    @Inject
    public Launcher launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DepsProvider) getApplicationContext()).goPayInjector().inject(this);
    }
}
