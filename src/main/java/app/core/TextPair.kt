package app.core

/**
 * Base of the error models a view is asked to act on (see BaseView.onActionSelected).
 */
abstract class TextPair
