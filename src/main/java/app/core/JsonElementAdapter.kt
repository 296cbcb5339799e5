package app.core

/**
 * Registers the growth promo deep links (gojek://, obrivia:// and get://growth/promo) with the
 * launcher.
 */
class JsonElementAdapter(launcher: Launcher) {
    init {
        launcher.registerParser(GrowthDeepLinkParser())
    }
}
