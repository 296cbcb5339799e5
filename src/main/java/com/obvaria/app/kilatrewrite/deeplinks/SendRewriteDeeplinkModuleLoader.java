/*
 * Resolves a URI string to its DeepLinkEntry by scanning a fixed list in order. Each entry names a
 * static method of SendRewriteDeeplinkDispatcher as a string, so those names and URIs must stay in
 * step with the dispatcher's annotations.
 */
package com.obvaria.app.kilatrewrite.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.List;

public final class SendRewriteDeeplinkModuleLoader implements Parser {

	/**
	 * List order decides which entry wins, since parseUri returns the first entry whose matches
	 * accepts the URI.
	 */
	private static final List<DeepLinkEntry> REGISTRY = Arrays.asList(
			new DeepLinkEntry("gojek://gosend/sameday", DeepLinkEntry.Type.METHOD, SendRewriteDeeplinkDispatcher.class, "registerDeeplinkForSameDayWithOrderId"),
			new DeepLinkEntry("gojek://gosend", DeepLinkEntry.Type.METHOD, SendRewriteDeeplinkDispatcher.class, "registerDefaultDeepLink"),
			new DeepLinkEntry("obrivia://gosend", DeepLinkEntry.Type.METHOD, SendRewriteDeeplinkDispatcher.class, "registerDefaultDeepLink"),
			new DeepLinkEntry("get://delivery", DeepLinkEntry.Type.METHOD, SendRewriteDeeplinkDispatcher.class, "registerDefaultDeepLink"),
			new DeepLinkEntry("gojek://gosend/instant", DeepLinkEntry.Type.METHOD, SendRewriteDeeplinkDispatcher.class, "registerDeeplinkForInstantWithOrderId"),
			new DeepLinkEntry("obrivia://gosend/instant", DeepLinkEntry.Type.METHOD, SendRewriteDeeplinkDispatcher.class, "registerDeeplinkForInstantWithOrderId"),
			new DeepLinkEntry("get://gosend/instant", DeepLinkEntry.Type.METHOD, SendRewriteDeeplinkDispatcher.class, "registerDeeplinkForInstantWithOrderId")
	);

	@Override
	public final DeepLinkEntry parseUri(final String uri) {
		for (final DeepLinkEntry deepLink : REGISTRY) {
			if (deepLink.matches(uri)) {
				return deepLink;
			}
		}
		// Null tells the caller that no registered route matched this URI.
		return null;
	}
}
