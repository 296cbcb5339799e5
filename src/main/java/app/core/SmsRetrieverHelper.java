/*
 * Keeps at most one SmsRetrievedReceiver registered on the given context. registerCallback swaps
 * any earlier receiver for a new one that carries the callback, and unregisterCallback removes it.
 * The context keeps the receiver registered until unregisterCallback runs.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

public final class SmsRetrieverHelper {
    public final Context appContext;
    public final SmsRetrieverClient smsClient;
    public SmsRetrievedReceiver smsReceiver;

    public SmsRetrieverHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.appContext = context;
        this.smsClient = SmsRetriever.getClient(this.appContext);
    }

    /**
     * Listens for SMS retriever broadcasts and hands each result to the given callback.
     */
    public final void registerCallback(kotlin.jvm.functions.Function2<? super String, ? super com.obvaria.app.authui.otp.smsretriever.SmsRetrieverStatus, kotlin.Unit> callback) {
        // Removing the old receiver first keeps two receivers from both handling the same
        // broadcast.
        unregisterCallback();
        smsReceiver = new SmsRetrievedReceiver();
        SmsRetrievedReceiver.setCallback(smsReceiver, callback);
        appContext.registerReceiver(smsReceiver, new android.content.IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
    }

    public final void unregisterCallback() {
        if (smsReceiver != null) {
            appContext.unregisterReceiver(smsReceiver);
            // Cleared so that a second call does nothing, since Android throws
            // IllegalArgumentException when a receiver is unregistered twice.
            smsReceiver = null;
        }
    }
}
