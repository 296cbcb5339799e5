package com.obvaria.gopay.topup.success;

import android.os.Bundle;

import app.core.DepsProvider;
import app.core.Inject;
import app.core.ContactsStore;
import app.core.KycUploadProgressStore;

/**
 * Shown after a top-up succeeds; the intent carries the top-up result under "success_model".
 */
public final class GoPayTopUpSuccessActivity extends com.obvaria.gopay.common.GoPayBaseActivity {

    @Inject
    public ContactsStore goPaySdk;

    @Inject
    public KycUploadProgressStore goPayPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DepsProvider) getApplicationContext()).goPayInjector().inject(this);
    }
}
