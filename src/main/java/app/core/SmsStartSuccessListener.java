/*
 * A single shared OnSuccessListener whose onSuccess ignores the result it receives.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SmsStartSuccessListener<TResult> implements OnSuccessListener {
    public static final SmsStartSuccessListener INSTANCE = new SmsStartSuccessListener<>();

    SmsStartSuccessListener() {
    }

    @Override
    public final void onSuccess(Object result) {
    }
}
