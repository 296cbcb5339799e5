package app.core

import android.widget.EditText
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable

/**
 * Turns what the user types in a search field into actions: the field's current text first, then
 * one SearchAction per change, holding the whole text.
 */
object TextFieldState {

    @JvmStatic
    fun textEvents(editText: EditText): Observable<UserAction> =
        RxTextView.textChanges(editText).map { SearchAction(it.toString()) }
}
