/*
 * Ignores the emitted value and builds a new ActionEditNote from the stored entry's position and
 * dish plus the current text of the note input.
 */
package com.obvaria.food.ui.restaurant.manualorder

import app.core.CartAction
import app.core.NoteInputView
import kotlinx.android.synthetic.main.view_note_input.view.editNote
import rx.functions.Func1

class ManualOrderNoteUpdateMapper(
    private val cartEntry: CartAction.ActionEditNote,
    private val viewFinder: NoteInputView
) : Func1<Any, CartAction.ActionEditNote> {
    /**
     * Because the text is read at call time, two calls after further typing yield different notes
     * for the same position.
     */
    override fun call(it: Any?) = with(cartEntry) { CartAction.ActionEditNote(position, viewFinder.editNote.text.toString(), dish) }
}
