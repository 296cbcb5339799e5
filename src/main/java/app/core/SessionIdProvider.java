/*
 * Supplies an analytics session id kept in AnalyticsPreferences. The id is replaced with a random
 * UUID when too long has passed since the last call, and every call is recorded as activity. A
 * static helper also joins a request path with its query.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class SessionIdProvider implements StringSupplier {
    private final AnalyticsPreferences analyticsPersistence;

    public static String requestPath(com.bca.xco.widget.connection.httpclient.p url) {
        String str = url.encodedPath();
        String str2 = url.encodedQuery();
        // For example, path /a with query x=1 gives /a?x=1, and a null query gives the path alone.
        return str2 != null ? str + '?' + str2 : str;
    }

    @Override
    public final String getLabel() {
        // Time is kept in whole seconds. For example, with last active at 1000, a current time of
        // 1901 gives a gap of 901 and a new id, while 1900 keeps the old id.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // A new session id is generated after more than 900 seconds without activity.
        if (currentTimeMillis - this.analyticsPersistence.getLastActive() > 900) {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
            AnalyticsPreferences analyticsPreferences = this.analyticsPersistence;
            Intrinsics.checkParameterIsNotNull(uuid, "<set-?>");
            analyticsPreferences.setSessionId(uuid);
        }
        // Last active is updated on every call, whether or not the id changed, so only a long gap
        // between calls starts a new session.
        this.analyticsPersistence.setLastActive(currentTimeMillis);
        return this.analyticsPersistence.getSessionId();
    }

    public SessionIdProvider(AnalyticsPreferences analyticsPreferences) {
        Intrinsics.checkParameterIsNotNull(analyticsPreferences, "analyticsPersistence");
        this.analyticsPersistence = analyticsPreferences;
    }
}
