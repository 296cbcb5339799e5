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
        // The given context is stored as-is; null is rejected before the SMS retriever client is
        // created from it.
        this.appContext = context;
        this.smsClient = SmsRetriever.getClient(this.appContext);
    }
}
