package com.obvaria.gopay.voucher;

import android.os.Bundle;

import app.core.DepsProvider;
import app.core.Inject;
import app.core.ContactsStore;
import app.core.GoPayRepository;
import app.core.KycUploadProgressStore;
import app.core.LanguageResolver;

/**
 * Redeems a GoPay voucher code (gojek://gopay/redeemvoucher).
 */
public final class RedeemVoucherActivity extends com.obvaria.gopay.common.GoPayBaseActivity {

    @Inject
    public GoPayRepository goPayService;

    @Inject
    public KycUploadProgressStore goPayPreferences;

    @Inject
    public LanguageResolver userService;

    @Inject
    public ContactsStore goPaySdk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DepsProvider) getApplicationContext()).goPayInjector().inject(this);
    }
}
