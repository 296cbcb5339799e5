package com.obvaria.gopay.transactions;

import android.os.Bundle;

import app.core.DepsProvider;
import app.core.Inject;
import app.core.CurrencyFormatter;
import app.core.GoPayRepository;
import app.core.KycUploadProgressStore;

/**
 * GoPay transaction history (gojek://gopay/history).
 */
public final class TransactionActivity extends com.obvaria.gopay.common.GoPayBaseActivity {

    @Inject
    public GoPayRepository goPayService;

    @Inject
    public KycUploadProgressStore goPayPreferences;

    @Inject
    public CurrencyFormatter currencyFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DepsProvider) getApplicationContext()).goPayInjector().inject(this);
    }
}
