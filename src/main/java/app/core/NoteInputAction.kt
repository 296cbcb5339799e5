package app.core

/**
 * Actions emitted by NoteInputView.
 */
sealed class NoteInputAction : ScreenAction(0) {
    /** Done was tapped; note is the field's text at that moment. */
    data class NoteChanged(val note: String) : NoteInputAction()
}
