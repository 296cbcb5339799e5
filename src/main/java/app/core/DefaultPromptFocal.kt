package app.core

/**
 * The focal shape a [TapTargetPrompt] draws around its target: a circle just larger than the
 * target view.
 */
open class DefaultPromptFocal {
    /** Extra radius, in pixels, around the target's bounds. */
    open val padding: Int = 20
}
