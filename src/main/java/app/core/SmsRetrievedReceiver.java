/*
 * Turns an SMS Retriever result broadcast into one callback call with the message text and a
 * SUCCESS, TIMEOUT or FAILURE status. The callback must be set through the static setCallback
 * before a matching broadcast arrives, or onReceive throws. Intents with another action or without
 * extras produce no call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvaria.app.authui.otp.smsretriever.SmsRetrieverStatus;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

public final class SmsRetrievedReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Gets the message, which is null unless the status is SUCCESS, and the status. It stays null
     * until setCallback runs.
     */
    private Function2<? super String, ? super SmsRetrieverStatus, Unit> callback;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final void setCallback(SmsRetrievedReceiver smsRetrievedReceiver,
                                         Function2 function2) {
        smsRetrievedReceiver.callback = function2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (Intrinsics.areEqual(SmsRetriever.SMS_RETRIEVED_ACTION, intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Object statusExtra = extras.get(SmsRetriever.EXTRA_STATUS);
                // A missing or wrongly typed extra becomes null instead of throwing
                // ClassCastException, and a null status falls to FAILURE.
                Status status = (Status) (!(statusExtra instanceof Status) ? null : statusExtra);
                Integer statusCode = status != null ? Integer.valueOf(status.getStatusCode()) : null;
                // Status code 0 means success, 15 means the retriever timed out
                if (statusCode != null && statusCode.intValue() == 0) {
                    Object messageExtra = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Can still be null on SUCCESS if the extra is absent or is not a String.
                    String message = (String) (!(messageExtra instanceof String) ? null : messageExtra);
                    if (callback == null) {
                        // Kotlin's uninitialized-property exception, raised when setCallback was
                        // never called.
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                    }
                    callback.invoke(message, SmsRetrieverStatus.SUCCESS);
                } else if (statusCode == null || statusCode.intValue() != 15) {
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                    }
                    callback.invoke(null, SmsRetrieverStatus.FAILURE);
                } else {
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                    }
                    callback.invoke(null, SmsRetrieverStatus.TIMEOUT);
                }
            }
        }
    }
}
