package com.obvaria.gopay.bank.info;

import android.os.Bundle;

import app.core.DepsProvider;
import app.core.Inject;
import app.core.GoPayRepository;
import app.core.KycUploadProgressStore;
import app.core.LanguageResolver;

/**
 * Lists the user's saved bank accounts; opened from GoPay settings.
 */
public final class BankListActivity extends com.obvaria.gopay.common.GoPayBaseActivity {

    @Inject
    public GoPayRepository goPayService;

    @Inject
    public KycUploadProgressStore goPayPreferences;

    @Inject
    public LanguageResolver userService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DepsProvider) getApplicationContext()).goPayInjector().inject(this);
    }
}
