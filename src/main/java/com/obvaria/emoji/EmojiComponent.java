/*
 * Holds the localized-string provider and the sticker repository as public @Inject fields for an
 * injector to fill.
 */
package com.obvaria.emoji;

import app.core.CustomojiRepository;
import app.core.Inject;
import app.core.LocalizedStringProvider;

public final class EmojiComponent {

    @Inject
    public LocalizedStringProvider remoteConfigService;

    @Inject
    public CustomojiRepository customojiNetworkServices;
}
