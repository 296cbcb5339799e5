package com.obvaria.gopay.chat.request;

import android.os.Bundle;

import app.core.DepsProvider;
import app.core.Inject;
import app.core.ContactsStore;
import app.core.CoreAuthService;
import app.core.GoPayNavigation;
import app.core.GoPayRepository;
import app.core.KycUploadProgressStore;
import app.core.LanguageResolver;

/**
 * Requests money from a chat contact.
 */
public final class ChatRequestMoneyActivity extends com.obvaria.gopay.common.GoPayBaseActivity {

    @Inject
    public GoPayNavigation remoteConfigService;

    @Inject
    public LanguageResolver userService;

    @Inject
    public com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber analytics;

    @Inject
    public GoPayRepository goPayService;

    @Inject
    public KycUploadProgressStore preferences;

    @Inject
    public CoreAuthService coreAuth;

    @Inject
    public ContactsStore goPaySdk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DepsProvider) getApplicationContext()).goPayInjector().inject(this);
    }
}
