/*
 * Resolves an incoming link string to a registered deep-link entry; the one entry routes the
 * active-sessions link to a static handler method in the auth UI module.
 */
package app.core;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.obvaria.app.authui.deeplink.AuthUiDeepLinkHandlerKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ActiveSessionDeepLinkParser implements Parser {

    private static final List<DeepLinkEntry> deepLinkEntries = Arrays.asList(
            new DeepLinkEntry("gojek://activesessions", DeepLinkEntry.Type.METHOD, AuthUiDeepLinkHandlerKt.class, "registerActiveSessionDeeplink"));

    @Override
    public final DeepLinkEntry parseUri(String str) {
        // Entries are tried in list order and the first match wins; when none match, null is
        // returned so the caller can treat the link as unhandled.
        Iterator<DeepLinkEntry> it = deepLinkEntries.iterator();
        while (it.hasNext()) {
            DeepLinkEntry deepLinkEntry = it.next();
            if (deepLinkEntry.matches(str)) {
                return deepLinkEntry;
            }
        }
        return null;
    }
}
