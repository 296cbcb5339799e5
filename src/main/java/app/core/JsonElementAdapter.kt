package app.core

/**
 * Registers the growth promo deep links (gojek://, obrivia://, get://, examplea://, exampleb:// and
 * examplec://growth/promo) with the launcher.
 */
class JsonElementAdapter(launcher: Launcher) {
    init {
        launcher.registerParser(GrowthDeepLinkParser())
    }
}
