/*
 * Invisible activity reached through the PayLah deep link: it logs, emits a new CardLabels on the
 * shared subject from PaymentDependencies, then finishes inside onCreate, so no screen is shown.
 */
package com.obvaria.gopay.sdk.widget.deeplink;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.core.CardLabels;
import app.core.Logger;
import app.core.PaymentDependencies;
import app.core.SubjectHolder;

public final class PayLahDeeplinkActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.info("Payment Widget: Launched PayLahDeeplinkActivity");
        SubjectHolder subjectHolder = PaymentDependencies.Companion.getInstance();
        CardLabels cardLabels = new CardLabels();
        subjectHolder.subject.onNext(cardLabels);
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero for both animation resources suppresses the exit transition, so the immediate close
        // leaves no visible flash.
        overridePendingTransition(0, 0);
    }
}
