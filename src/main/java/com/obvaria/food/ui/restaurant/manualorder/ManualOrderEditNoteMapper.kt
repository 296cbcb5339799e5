/*
 * Turns any emission into a fresh ActionEditNote that keeps the stored entry's position and dish
 * but takes the note text now shown in the view's editNote field.
 */
package com.obvaria.food.ui.restaurant.manualorder

import app.core.CartAction
import app.core.NoteInputView
import kotlinx.android.synthetic.main.view_note_input.view.editNote
import rx.functions.Func1

class ManualOrderEditNoteMapper(private val cartEntry: CartAction.ActionEditNote,
                                private val viewFinder: NoteInputView) : Func1<Any, CartAction.ActionEditNote> {
    /**
     * The text is read on each call, so every emission captures whatever the user has typed by
     * then, and the emitted value itself is ignored.
     */
    override fun call(it: Any?) = with(cartEntry) { CartAction.ActionEditNote(position, viewFinder.editNote.text.toString(), dish) }
}
