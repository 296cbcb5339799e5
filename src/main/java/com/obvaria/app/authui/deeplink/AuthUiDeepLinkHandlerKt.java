/*
 * Maps the active sessions deep link to an intent that opens ActiveSessionsActivity, with a source
 * extra attached.
 */
package com.obvaria.app.authui.deeplink;

import android.content.Context;
import android.content.Intent;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.app.authui.profile.session.ActiveSessionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthUiDeepLinkHandlerKt {
    @DeepLink("gojek://activesessions")
    public static final Intent registerActiveSessionDeeplink(Context context) {
        // Fails fast on a null context, before any intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ActiveSessionsActivity.class);
        intent.putExtra("source", "My Account");
        return intent;
    }
}
