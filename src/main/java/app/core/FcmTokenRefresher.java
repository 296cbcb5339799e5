/*
 * Fetches a Firebase Cloud Messaging token for a sender id and stores it through
 * NotificationPersistence as the push token. The Firebase call blocks on network work, so
 * refreshToken belongs off the main thread.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public final class FcmTokenRefresher {
    private NotificationPersistence notificationPersistence;

    public FcmTokenRefresher() {
    }

    public interface Placeholder {
    }

    public FcmTokenRefresher(NotificationPersistence notificationPreferences) {
        Intrinsics.checkParameterIsNotNull(notificationPreferences, "notificationPersistence");
        this.notificationPersistence = notificationPreferences;
    }

    public final void refreshToken(String senderId) {
        String token;
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        try {
            token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
            // A null token fails here with an exception that the IOException handler does not
            // catch, so nothing is stored.
            Intrinsics.checkExpressionValueIsNotNull(token, "token");
            NotificationPersistence notificationPreferences = this.notificationPersistence;
            Intrinsics.checkParameterIsNotNull(token, "<set-?>");
            notificationPreferences.setPushToken(token);
        } catch (IOException ignored) {
            // a failed token fetch leaves the stored token unchanged
        }
    }
}
