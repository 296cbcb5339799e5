package app.core

/**
 * Registers the active sessions deep link (gojek://activesessions) with the launcher.
 */
class JsonElementAdapter2(launcher: Launcher) {
    init {
        launcher.registerParser(ActiveSessionDeepLinkParser())
    }
}
