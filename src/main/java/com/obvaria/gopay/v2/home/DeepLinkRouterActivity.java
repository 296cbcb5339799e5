package com.obvaria.gopay.v2.home;

import android.os.Bundle;

import app.core.DepsProvider;
import app.core.Inject;
import app.core.ContactsStore;
import app.core.GoPayNavigation;
import app.core.GoPayRepository;
import app.core.KycUploadProgressStore;
import app.core.LanguageResolver;
import app.core.OrderServiceHost;
import app.core.PayInstructionMethod;

/**
 * Entry point that GoPay notifications without a deeplink open; screens it starts read the caller under "DeepLinkRouterActivity.source".
 */
public final class DeepLinkRouterActivity extends com.obvaria.gopay.common.GoPayBaseActivity {

    @Inject
    public GoPayRepository goPayService;

    @Inject
    public ContactsStore goPaySdk;

    @Inject
    public GoPayNavigation goPayRemoteConfig;

    @Inject
    public KycUploadProgressStore goPayPreferences;

    @Inject
    public LanguageResolver userService;

    @Inject
    public OrderServiceHost launcher;

    @Inject
    public PayInstructionMethod instructionMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DepsProvider) getApplicationContext()).goPayInjector().inject(this);
    }
}
