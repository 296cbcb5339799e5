/*
 * Shows a note editor with a live length counter and a Done button, and returns Done taps as
 * NoteChanged actions. bindNoteText fills the field, focuses it and opens the keyboard after a
 * delay. It also keeps a text-change subscription in s that updates the counter and the Done
 * state. That subscription is replaced on each bind and cancelled on detach.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.core.NoteInputAction.NoteChanged
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.keyboard.showKeyboard
import com.obrivia.app.R
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import kotlinx.android.synthetic.main.asphalt_food_note_input_view.view.*
import rx.Observable
import rx.Subscription

class NoteInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defaultStyleAttr: Int = 0
) :
  LinearLayout(context, attrs, defaultStyleAttr) {
  var s: Subscription? = null

  init {
    orientation = VERTICAL
    setPaddingInDp(16)
    setBackgroundColor(Color.WHITE)
    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    View.inflate(context, R.layout.asphalt_food_note_input_view, this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    s?.unsubscribe()
  }

  fun bindNoteText(text: String): Observable<ScreenAction> {
    // Cancels the previous binding's listener so that only the latest original text drives
    // updateState.
    s?.unsubscribe()
    val stateChanges = RxTextView
      .textChangeEvents(editNote)
      .doOnEach { state ->
        updateState(text, (state.value as TextViewTextChangeEvent).text().toString())
      }
    s = stateChanges.subscribe()

    editNote.setText(text)
    editNote.requestFocus()
    editNote.setSelection(text.length)
    editNote.postDelayed({
      showKeyboard(editNote.context, editNote)
    }, 300)

    val clickEvents: Observable<ScreenAction> = RxView
      .clicks(btnDone)
      .doOnNext { hideKeyboard(editNote) }
      .map { NoteChanged(editNote.text.toString()) }

    // The click stream is not subscribed here, so nothing is emitted until the caller subscribes.
    return clickEvents
  }

  @SuppressLint("SetTextI18n")
  private fun updateState(originalNote: String, currentNote: String) {
    txtLength.text = "${currentNote.length}/200"
    // With an empty original note, Done is enabled only once text is typed. With an existing note,
    // Done stays enabled, even after the field is cleared.
    btnDone.isEnabled = if (StringUtils.isEmpty(originalNote)) !StringUtils.isEmpty(currentNote) else true
  }

  class Dependencies(@JvmField var eventTracker: EventTracker)
}
